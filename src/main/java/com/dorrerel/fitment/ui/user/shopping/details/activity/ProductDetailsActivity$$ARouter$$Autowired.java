/*
 * Copies the "goods_id" string extra from the launching Intent into the goodsId field of
 * ProductDetailsActivity when ARouter injects into that activity.
 */
package com.dorrerel.fitment.ui.user.shopping.details.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductDetailsActivity substitute = (ProductDetailsActivity)target;
    // The key must match the one written by ProductDetailsActivity.newBundle; a missing extra
    // leaves goodsId null.
    substitute.goodsId = substitute.getIntent().getStringExtra("goods_id");
  }
}
