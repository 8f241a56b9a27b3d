/*
 * Copies the "id" string extra from the launching Intent into the id field of
 * ProductAllEvaluateActivity when ARouter injects into that activity.
 */
package com.dorrerel.fitment.ui.user.shopping.details.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductAllEvaluateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductAllEvaluateActivity substitute = (ProductAllEvaluateActivity)target;
    // getStringExtra returns null when the extra is absent, and id then stays null for the review
    // request.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
