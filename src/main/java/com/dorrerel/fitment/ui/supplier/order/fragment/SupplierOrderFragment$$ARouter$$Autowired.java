/*
 * Copies the "status" and "title" strings from SupplierOrderFragment's argument bundle into its
 * autowired fields. These are the keys newInstance writes, so inject must run after the arguments
 * are set.
 */
package com.dorrerel.fitment.ui.supplier.order.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SupplierOrderFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SupplierOrderFragment substitute = (SupplierOrderFragment)target;
    substitute.status = substitute.getArguments().getString("status");
    substitute.title = substitute.getArguments().getString("title");
  }
}
