/*
 * Application class. On the main thread it sets Glide's view tag id, initializes SPUtil and
 * creates the notification channel. It then runs Bugly crash reporting and Umeng setup on a
 * ThreadPoolUtil thread to shorten startup. It also acts as the Umeng registration callback,
 * storing the device token in UserUtils.
 */
package com.dorrerel.fitment.app;

import com.bumptech.glide.request.target.ViewTarget;
import com.tencent.bugly.crashreport.CrashReport;
import com.dorrerel.base.base.BaseApp;
import com.dorrerel.base.common.UserUtils;
import com.dorrerel.base.utils.log.LogUtil;
import com.dorrerel.base.utils.system.AppMarketUtils;
import com.dorrerel.base.utils.system.SPUtil;
import com.dorrerel.base.utils.thread.ThreadPoolUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.notification.NotificationUtils;
import com.dorrerel.fitment.umeng.UmengUtils;
import com.umeng.message.IUmengRegisterCallback;

public class MyApp extends BaseApp implements IUmengRegisterCallback {

    @Override
    public void onCreate() {
        super.onCreate();
        //设置tag
        ViewTarget.setTagId(R.id.tag_glide);
        SPUtil.initialize(this);
        NotificationUtils.setNotificationChannel(this);

        ThreadPoolUtil.execute(() -> {
            asynchronousInitialization();
        });

    }

    /** 异步初始化，为了减少应用启动时间 */
    private void asynchronousInitialization() {
        //Bugly和友盟相关
        initBugly();
        UmengUtils.init(this);

    }

    private void initBugly() {
        // The last argument turns off Bugly's debug mode.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // 获取当前用户 id
        CrashReport.setUserId(UserUtils.getUserId());
        CrashReport.setAppChannel(getAppContext(), AppMarketUtils.getChannelName());
    }

    @Override
    public void onSuccess(String deviceToken) {
        UserUtils.setUmengToken(deviceToken);
        LogUtil.e("UMENG_TOKEN:" + deviceToken);
    }

    @Override
    public void onFailure(String s, String s1) {
        // On failure, any earlier stored token is replaced with an empty string.
        UserUtils.setUmengToken("");
        LogUtil.e("UMENG_TOKEN:" + "失败" + s + "\t" + s1);
    }
}
