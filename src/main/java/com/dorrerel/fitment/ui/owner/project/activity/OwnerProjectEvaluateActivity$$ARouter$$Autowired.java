/*
 * Fills the evaluate activity's fields from its launch intent: project id from "id", delivery data
 * from the parcelable "data" extra, and mode from "type".
 */
package com.dorrerel.fitment.ui.owner.project.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectEvaluationDeliveryBean;

public class OwnerProjectEvaluateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OwnerProjectEvaluateActivity substitute = (OwnerProjectEvaluateActivity)target;
    substitute.projectId = substitute.getIntent().getStringExtra("id");
    substitute.deliveryBean = (ProjectEvaluationDeliveryBean) substitute.getIntent().getParcelableExtra("data");
    // When "type" is missing, mType keeps the value it already holds, because that value is passed
    // as the default.
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
  }
}
