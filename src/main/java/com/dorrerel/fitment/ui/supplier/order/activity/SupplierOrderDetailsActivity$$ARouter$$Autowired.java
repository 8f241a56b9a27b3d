/*
 * When ARouter injects the activity, copies the "id" intent extra into its orderId field.
 */
package com.dorrerel.fitment.ui.supplier.order.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SupplierOrderDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SupplierOrderDetailsActivity substitute = (SupplierOrderDetailsActivity)target;
    // getStringExtra returns null when the extra is absent, so orderId is then null.
    substitute.orderId = substitute.getIntent().getStringExtra("id");
  }
}
