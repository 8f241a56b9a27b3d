/*
 * Fills PublishedWorksActivity's mProjectId from the launching intent's "id" string extra when
 * inject is called with that activity. The cast requires that target type. getStringExtra yields
 * null when the extra is absent, which leaves mProjectId null.
 */
package com.dorrerel.fitment.ui.stylist.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishedWorksActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PublishedWorksActivity substitute = (PublishedWorksActivity) target;
        substitute.mProjectId = substitute.getIntent().getStringExtra("id");
    }
}
