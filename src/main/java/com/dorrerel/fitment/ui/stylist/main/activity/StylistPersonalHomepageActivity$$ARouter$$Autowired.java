/*
 * Copies the "id" string extra from the launching Intent into StylistPersonalHomepageActivity's id
 * field when ARouter autowiring calls inject on that activity.
 */
package com.dorrerel.fitment.ui.stylist.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StylistPersonalHomepageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StylistPersonalHomepageActivity substitute = (StylistPersonalHomepageActivity)target;
    // getStringExtra returns null when no "id" extra was supplied, so the activity must handle a
    // null id.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
