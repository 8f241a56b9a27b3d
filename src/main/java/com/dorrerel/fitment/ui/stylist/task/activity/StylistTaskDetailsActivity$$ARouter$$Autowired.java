/*
 * Fills StylistTaskDetailsActivity's routed argument when ARouter calls inject with the activity.
 * It casts the target and copies the "id" string extra from the launching intent into taskId.
 */
package com.dorrerel.fitment.ui.stylist.task.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StylistTaskDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StylistTaskDetailsActivity substitute = (StylistTaskDetailsActivity)target;
    substitute.taskId = substitute.getIntent().getStringExtra("id");
  }
}
