/*
 * Fills NoticeDetailsActivity's id field from the launching intent's "id" string extra, the key
 * NoticeActivity sets when it routes here. If the extra is absent, getStringExtra leaves id null.
 */
package com.dorrerel.fitment.ui.user.notice.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NoticeDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NoticeDetailsActivity substitute = (NoticeDetailsActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
