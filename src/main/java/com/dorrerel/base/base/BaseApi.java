/*
 * Holds the server addresses the app uses. The API host comes from the system property
 * fitment.api, with a built-in default. The H5 page base, invite link, discount page link, image
 * base and captcha-image URL are built from that host, while the PC host is fixed.
 */
package com.dorrerel.base.base;

public class BaseApi {
    /**
     * 项目的根网址
     */
    public static final String WELCOME_URL = "https://m.shop.example/uploads/config/reg_welcome.png";

    /**
     * Static fields are computed once when the class loads. Changing fitment.api afterwards
     * affects later getApi and getH5Api calls but not BASE_URL, IMG_URL, INVITE_URL or
     * DISCOUNT_RULE_URL.
     */
    public static String BASE_URL = getApi();

    /**
     * 验证码的拼接地址
     */
     private static String CHECK_IMG_CODE_URL = "/api/util/get_verify_img?sign=";

    //邀请好友的链接
    public static String INVITE_URL = getInviteUrl();
    /**
     * The link ends with "id=", so the caller appends the id value.
     */
    private static String getInviteUrl() {
        return getH5Api() + "index.html?id=";
    }
    //优惠规则的链接
    public static String DISCOUNT_RULE_URL = getH5Api() + "/discount.html";

    //用户上传图片的地址
    public static String IMG_URL = BASE_URL;

    // 动态获取验证码
    public static String getCheckImgCode(String sign) {return BASE_URL + CHECK_IMG_CODE_URL + sign; }
    // 接口域名（系统属性 fitment.api 可指向别的服务器，如本机的后端替身）
    public static String getApi() { return System.getProperty("fitment.api", "https://m.shop.example"); }
    // H5域名
    public static String getH5Api() { return getApi() + "/static/staticpage/"; }
    // PC域名
    public static String getPCApi() { return "https://app.shop.example"; }

    // PC登录地址
    public static final String STYLIST_UPLOAD_URL = getPCApi() + "/login";
}
