/*
 * Sets up Umeng's common SDK, push registration and social platform keys when the app starts, and
 * forwards activity results to the share API. init first runs the common SDK setup with the app
 * key, distribution channel and push secret. It then registers the push agent with a notification
 * click handler, and only after that sets the WeChat, QQ and Alipay platform credentials.
 * Activities that start share or login flows pass their results through onActivityResult.
 */
package com.dorrerel.fitment.umeng;

import android.app.Activity;
import android.content.Intent;

import com.dorrerel.base.utils.system.AppMarketUtils;
import com.dorrerel.fitment.app.MyApp;
import com.dorrerel.fitment.receiver.MyUmengNotificationClickHandler;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class UmengUtils {


    public static String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    public static String QQ_APP_ID = "QQ_APP_ID_PLACEHOLDER";
    public static String ALI_APP_ID = "ALI_APP_ID_PLACEHOLDER";
    public static String APP_SIGN = "APP_SIGN_PLACEHOLDER";
    public static String QQ_SIGN = "";
    public static final String ALI_PAY_SCHEME = "alipays://platformapi/startapp?";
    //小程序
    public static String MINI_PROGRAM_APP_ID = WX_APP_ID;
    public static String MINI_PROGRAM_ORIGINAL = "MINI_PROGRAM_ORIGINAL_PLACEHOLDER";
    public static String MINI_PROGRAM_PAY_PAGE = "/pages/pay/index";

    /**
     * Push setup runs before the platform keys are set, so the SDK is already set up when the
     * share configuration is given.
     */
    public static void init(MyApp app) {
        //初始化push
        initPush(app);
        //初始化 umeng 配置
        initPlatformConfig();
    }

    /**
     * 初始化普通push
     */
    private static void initPush(MyApp app) {
        // The channel name from AppMarketUtils tags this install's statistics. The common SDK must
        // be set up here before the push agent is fetched and registered below.
        UMConfigure.init(app, "UMENG_APP_KEY_PLACEHOLDER", AppMarketUtils.getChannelName(), UMConfigure.DEVICE_TYPE_PHONE, "UMENG_MESSAGE_SECRET_PLACEHOLDER");
        PushAgent mPushAgent = PushAgent.getInstance(app);
        mPushAgent.register(app);
        //消息处理
        mPushAgent.setNotificationClickHandler(new MyUmengNotificationClickHandler());
    }


    private static void initPlatformConfig() {

        PlatformConfig.setWeixin(WX_APP_ID, APP_SIGN);
        PlatformConfig.setQQZone(QQ_APP_ID, APP_SIGN);
        PlatformConfig.setAlipay(ALI_APP_ID);
    }

    /**
     * Host activities must call this from their own onActivityResult, or UMShareAPI never receives
     * the result of a share or third-party login.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }
}
