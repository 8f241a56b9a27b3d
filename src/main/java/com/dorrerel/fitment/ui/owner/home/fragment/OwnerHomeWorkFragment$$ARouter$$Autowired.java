/*
 * ARouter injector that copies the type and data arguments of an OwnerHomeWorkFragment into its
 * autowired fields.
 */
package com.dorrerel.fitment.ui.owner.home.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class OwnerHomeWorkFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OwnerHomeWorkFragment substitute = (OwnerHomeWorkFragment)target;
    // Requires arguments to be set, as newInstance does; a fragment without them fails here.
    substitute.mType = substitute.getArguments().getString("type");
    substitute.mSubs = (ArrayList)substitute.getArguments().getSerializable("data");
  }
}
