/*
 * When ARouter injects LocationSelActivity, this copies the intent extras "location_city" and
 * "query_word" into its city and queryWord fields. A missing extra leaves the field null, because
 * getStringExtra returns null for an absent key.
 */
package com.dorrerel.fitment.ui.location;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LocationSelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LocationSelActivity substitute = (LocationSelActivity)target;
    substitute.city = substitute.getIntent().getStringExtra("location_city");
    substitute.queryWord = substitute.getIntent().getStringExtra("query_word");
  }
}
