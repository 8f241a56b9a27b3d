/*
 * On injection, copies the "id" and "content" string extras of the launching intent into
 * ProductListActivity's categoryId and categoryName.
 */
package com.dorrerel.fitment.ui.user.shopping.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductListActivity substitute = (ProductListActivity)target;
    // getStringExtra returns null when an extra is absent, so either field can end up null.
    substitute.categoryId = substitute.getIntent().getStringExtra("id");
    substitute.categoryName = substitute.getIntent().getStringExtra("content");
  }
}
