/*
 * When ARouter injects a StylistProjectFragment, copies the "status" and "title" strings from its
 * arguments bundle into its autowired fields. Arguments must be set first, as newInstance does, or
 * getArguments() returns null and injection fails.
 */
package com.dorrerel.fitment.ui.stylist.project.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StylistProjectFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StylistProjectFragment substitute = (StylistProjectFragment)target;
    substitute.status = substitute.getArguments().getString("status");
    substitute.title = substitute.getArguments().getString("title");
  }
}
