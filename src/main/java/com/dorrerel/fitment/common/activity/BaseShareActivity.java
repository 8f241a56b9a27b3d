/*
 * Forwards every activity result to UmengUtils after the normal handling. Gives onSucceed an empty
 * default, so subclasses implement only the share callbacks they need.
 */
package com.dorrerel.fitment.common.activity;

import android.content.Intent;

import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.fitment.umeng.Platform;
import com.dorrerel.fitment.umeng.UmengShare;
import com.dorrerel.fitment.umeng.UmengUtils;

/**
 * 带分享的页面：作为分享结果的监听，并把分享SDK拉起页面的返回结果交给UMShareAPI。
 */
public abstract class BaseShareActivity extends BaseActivity<BasePresenter> implements UmengShare.OnShareListener {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super, so the activity's own result handling comes first.
        UmengUtils.onActivityResult(this, requestCode, resultCode, data);
    }

    /** 分享成功的提示由UmengShare给出，子类需要时再处理 */
    @Override
    public void onSucceed(Platform platform) {
    }
}
