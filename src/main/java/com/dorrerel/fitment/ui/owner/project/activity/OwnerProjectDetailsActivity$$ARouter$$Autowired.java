/*
 * Copies the intent string extras "id", "title" and "data" into the projectId, title and dataJson
 * fields of the OwnerProjectDetailsActivity passed to inject, so the activity can read them later.
 */
package com.dorrerel.fitment.ui.owner.project.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OwnerProjectDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires target to be an OwnerProjectDetailsActivity; any other object throws
    // ClassCastException here.
    OwnerProjectDetailsActivity substitute = (OwnerProjectDetailsActivity)target;
    // getStringExtra returns null when an extra is absent, so each field may end up null.
    substitute.projectId = substitute.getIntent().getStringExtra("id");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.dataJson = substitute.getIntent().getStringExtra("data");
  }
}
