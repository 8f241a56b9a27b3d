/*
 * Copies the "data" string extra of the launching intent into ConstructionDetailsActivity's
 * mJsonData when inject is called with that activity.
 */
package com.dorrerel.fitment.ui.owner.project.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConstructionDetailsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // Passing any other object as target throws ClassCastException.
        ConstructionDetailsActivity substitute = (ConstructionDetailsActivity)target;
        // If the intent has no "data" extra, mJsonData becomes null.
        substitute.mJsonData = substitute.getIntent().getStringExtra("data");
    }
}
