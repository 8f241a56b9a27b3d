/*
 * Fills OwnerOrderDetailsActivity.orderId from the launching Intent's "id" string extra, matching
 * the field's @Autowired(name = "id"). A plain String needs only getStringExtra, so the
 * SerializationService fetched here takes no part in the assignment.
 */
package com.dorrerel.fitment.ui.owner.order.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OwnerOrderDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OwnerOrderDetailsActivity substitute = (OwnerOrderDetailsActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("id");
  }
}
