/*
 * Fills WorkerProjectDetailsActivity's taskId and status from the string extras "id" and "status"
 * of its launch intent. An absent extra leaves the field null, and a target of any other type
 * fails the cast.
 */
package com.dorrerel.fitment.ui.worker.peoject.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WorkerProjectDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WorkerProjectDetailsActivity substitute = (WorkerProjectDetailsActivity)target;
    substitute.taskId = substitute.getIntent().getStringExtra("id");
    substitute.status = substitute.getIntent().getStringExtra("status");
  }
}
