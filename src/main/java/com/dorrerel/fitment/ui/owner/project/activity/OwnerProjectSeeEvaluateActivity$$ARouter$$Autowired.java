/*
 * Copies two Intent extras into OwnerProjectSeeEvaluateActivity. The "id" string extra goes to
 * projectId, and the "data" Parcelable extra is cast to ProjectEvaluationDeliveryBean and stored
 * in deliveryBean. An extra that is absent leaves its field null. A Parcelable of another type
 * makes the cast throw ClassCastException.
 */
package com.dorrerel.fitment.ui.owner.project.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectEvaluationDeliveryBean;

public class OwnerProjectSeeEvaluateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OwnerProjectSeeEvaluateActivity substitute = (OwnerProjectSeeEvaluateActivity)target;
    substitute.projectId = substitute.getIntent().getStringExtra("id");
    substitute.deliveryBean = (ProjectEvaluationDeliveryBean) substitute.getIntent().getParcelableExtra("data");
  }
}
