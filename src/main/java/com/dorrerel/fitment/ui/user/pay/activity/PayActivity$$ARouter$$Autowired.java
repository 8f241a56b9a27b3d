/*
 * Copies intent extras into PayActivity's package-visible fields when ARouter injects it. "ids",
 * "total_price" and "data" are read as strings, "pay_source" as an int and "balance_pay" as a
 * boolean. For the int and the boolean, a missing extra keeps the field's current value, so the
 * field initializer acts as the default.
 */
package com.dorrerel.fitment.ui.user.pay.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayActivity substitute = (PayActivity)target;
    substitute.ids = substitute.getIntent().getStringExtra("ids");
    substitute.mTotalPrice = substitute.getIntent().getStringExtra("total_price");
    substitute.mPayEnum = substitute.getIntent().getIntExtra("pay_source", substitute.mPayEnum);
    substitute.jsonMap = substitute.getIntent().getStringExtra("data");
    substitute.openBalancePay = substitute.getIntent().getBooleanExtra("balance_pay", substitute.openBalancePay);
  }
}
