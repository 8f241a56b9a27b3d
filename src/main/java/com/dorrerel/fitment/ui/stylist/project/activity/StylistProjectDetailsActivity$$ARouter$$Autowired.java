/*
 * Copies the intent's id, title, status and final_status string extras into the matching fields of
 * a StylistProjectDetailsActivity passed in as target.
 */
package com.dorrerel.fitment.ui.stylist.project.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StylistProjectDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target type. An extra missing from the
    // intent leaves its field null.
    StylistProjectDetailsActivity substitute = (StylistProjectDetailsActivity)target;
    substitute.taskId = substitute.getIntent().getStringExtra("id");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.status = substitute.getIntent().getStringExtra("status");
    substitute.finalStatus = substitute.getIntent().getStringExtra("final_status");
  }
}
