/*
 * Fills the fragment's type field from its arguments bundle under the key "type", the same key
 * newInstance writes. inject expects a PageMessageFragment whose arguments are already set, and a
 * missing key reads as 0.
 */
package com.dorrerel.fitment.ui.user.msg.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PageMessageFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PageMessageFragment substitute = (PageMessageFragment)target;
    substitute.type = substitute.getArguments().getInt("type");
  }
}
