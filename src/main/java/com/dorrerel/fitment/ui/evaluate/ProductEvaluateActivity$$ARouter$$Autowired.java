/*
 * When inject is called with a ProductEvaluateActivity, copies the intent extras "id" and "READ"
 * into that activity's id and readOnly fields.
 */
package com.dorrerel.fitment.ui.evaluate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductEvaluateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductEvaluateActivity substitute = (ProductEvaluateActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    // When "READ" is absent, the field keeps its current value, which is false unless set earlier.
    substitute.readOnly = substitute.getIntent().getBooleanExtra("READ", substitute.readOnly);
  }
}
