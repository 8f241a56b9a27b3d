/*
 * Copies the launching Intent's "id" string extra into OwnerProjectScheduleActivity.id. The target
 * must be that activity or the cast throws ClassCastException, and an absent extra leaves id null.
 */
package com.dorrerel.fitment.ui.owner.project.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OwnerProjectScheduleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OwnerProjectScheduleActivity substitute = (OwnerProjectScheduleActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
