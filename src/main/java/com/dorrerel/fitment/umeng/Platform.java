/*
 * Lists the share targets for the share panel. Each constant bundles a label, the name and package
 * of the app that must be installed, an icon resource, and the Umeng SHARE_MEDIA value used to
 * share. Two pairs of constants share one package, so one install check covers both targets of a
 * pair.
 */
package com.dorrerel.fitment.umeng;

import com.dorrerel.fitment.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Arrays;
import java.util.List;

/**
 * 分享平台。appName and packageName name the app that must be installed to share there.
 */
public enum Platform {
    WECHAT("微信", "微信", "com.tencent.mm", R.mipmap.ico_wechat, SHARE_MEDIA.WEIXIN),
    CIRCLE("朋友圈", "微信", "com.tencent.mm", R.mipmap.ico_wechat_circle, SHARE_MEDIA.WEIXIN_CIRCLE),
    QQ("QQ", "QQ", "com.tencent.mobileqq", R.mipmap.ico_qq, SHARE_MEDIA.QQ),
    QZONE("QQ空间", "QQ", "com.tencent.mobileqq", R.mipmap.ico_qzone, SHARE_MEDIA.QZONE);

    private final String platformName;
    private final String appName;
    private final String packageName;
    private final int imgId;
    private final SHARE_MEDIA thirdParty;

    Platform(String platformName, String appName, String packageName, int imgId, SHARE_MEDIA thirdParty) {
        this.platformName = platformName;
        this.appName = appName;
        this.packageName = packageName;
        this.imgId = imgId;
        this.thirdParty = thirdParty;
    }

    /** 分享面板中显示的平台 */
    public static List<Platform> getData() {
        // Returns a fixed-size list in declaration order; add or remove on it throws, so copy it
        // before changing it.
        return Arrays.asList(values());
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getImgId() {
        return imgId;
    }

    public SHARE_MEDIA getThirdParty() {
        return thirdParty;
    }
}
