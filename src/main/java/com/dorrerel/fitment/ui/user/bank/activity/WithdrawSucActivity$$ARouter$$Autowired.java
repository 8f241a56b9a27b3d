/*
 * Copies the "bank_number" and "total_price" intent extras into WithdrawSucActivity's fields when
 * ARouter calls inject with that activity as the target.
 */
package com.dorrerel.fitment.ui.user.bank.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithdrawSucActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws if the target is not a WithdrawSucActivity.
    WithdrawSucActivity substitute = (WithdrawSucActivity)target;
    // getStringExtra returns null for a missing extra, so either field can end up null.
    substitute.bankNumber = substitute.getIntent().getStringExtra("bank_number");
    substitute.totalPrice = substitute.getIntent().getStringExtra("total_price");
  }
}
