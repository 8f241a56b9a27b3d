/*
 * Offers three settings, all routed through one onClick: checking for an update, opening About Us,
 * and logging out after the user confirms. It has no presenter and requests no data. Logging out
 * clears the user and opens the login screen in a fresh task.
 */
package com.dorrerel.fitment.ui.owner.setting.activity;

import android.content.Intent;
import android.view.View;

import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.common.UserUtils;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.app.AppUpdateUtils;
import com.dorrerel.fitment.router.CommonPath;
import com.dorrerel.fitment.weight.textview.SettingGroupTextView;
import com.dorrerel.fitment.weight.title.TitleBarView;

/**
 * 系统设置：检查更新、关于我们、退出登录
 */
public class SystemSettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_system_setting;
    }

    @Override
    public BasePresenter initPresenter() {
        // There is no presenter because the screen loads nothing from the server.
        return null;
    }

    @Override
    public void initView() {
        ((TitleBarView) findViewById(R.id.common_title_bar_view)).replaceTitle("系统设置");
        SettingGroupTextView checkUpdate = findViewById(R.id.setting_check_update);
        SettingGroupTextView aboutUs = findViewById(R.id.setting_about_us);
        // Both rows and the logout button share onClick, which tells them apart by view id.
        checkUpdate.setLeftTitle("检查更新").setOnClickListener(this::onClick);
        aboutUs.setLeftTitle("关于我们").setOnClickListener(this::onClick);
        findViewById(R.id.setting_login_out).setOnClickListener(this::onClick);
    }

    @Override
    public void requestData() {
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_check_update:
                // 手动检查：没有新版本时提示
                AppUpdateUtils.CheckUpdate("当前已是最新版本");
                break;
            case R.id.setting_about_us:
                RouterUtils.start(CommonPath.ABOUT_US);
                break;
            case R.id.setting_login_out:
                // loginOut runs only when the user confirms the dialog.
                showDialog("确定退出登录吗？", this::loginOut);
                break;
        }
    }

    private void loginOut() {
        // User data is cleared before navigating, so the login screen starts logged out.
        UserUtils.loginOut();
        // NEW_TASK together with CLEAR_TASK drops every activity in the task, so Back from the
        // login screen cannot return to the settings or to any other logged-in screen.
        RouterUtils.build(CommonPath.LOGIN)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }
}
