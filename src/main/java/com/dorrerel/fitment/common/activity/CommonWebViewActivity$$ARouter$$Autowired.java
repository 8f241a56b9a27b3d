/*
 * Copies the web page's launch extras from the target's Intent into CommonWebViewActivity's
 * fields: "url" goes to content, "title" to mTitle, and "immerse", "openShare" and "titleColor" to
 * their matching fields. The target must be a CommonWebViewActivity, or the cast fails.
 */
package com.dorrerel.fitment.common.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonWebViewActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CommonWebViewActivity substitute = (CommonWebViewActivity)target;
        substitute.content = substitute.getIntent().getStringExtra("url");
        substitute.mTitle = substitute.getIntent().getStringExtra("title");
        // For each primitive extra, the field's current value is the default, so a missing extra
        // keeps the field initializer. For example, with no "openShare" extra, mOpenShare stays
        // false.
        substitute.immerse = substitute.getIntent().getIntExtra("immerse", substitute.immerse);
        substitute.mOpenShare = substitute.getIntent().getBooleanExtra("openShare", substitute.mOpenShare);
        substitute.titleColor = substitute.getIntent().getIntExtra("titleColor", substitute.titleColor);
    }
}
