/*
 * Fills UploadDrawingActivity's routed argument when ARouter calls inject with the activity. It
 * casts the target and reads the "url" string extra into url, which is null when the extra is
 * absent.
 */
package com.dorrerel.fitment.ui.stylist.task.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UploadDrawingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UploadDrawingActivity substitute = (UploadDrawingActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
