/*
 * Holds the router path strings for pages shared across user roles, such as launch, login,
 * settings, address, messages, wallet, web view, cart, payment, goods, search, evaluation and city
 * selection.
 */
package com.dorrerel.fitment.router;

/**
 * Most values use the /common group, but the withdraw result page uses /withdraw and the project
 * evaluation view uses /owner; with ARouter the first segment is the group, so a value must match
 * the route declared on its target page exactly. COMMON_WEBVIEW equals the literal that
 * ADUtils.start builds, so changing one without the other splits the web view route.
 */
public class CommonPath {
    /**
     * 启动页
     */
    public static final String LAUNCH = "/common/lunch";

    /***************登陆注册*********************/
    /**
     * 登陆注册
     */
    public static final String LOGIN="/common/login";


    /***************用户*********************/
    /**
     * 设置
     */
    public static final String SYSTEM_SETTING = "/common/systemSetting";
    /**
     * 收货地址
     */
    public static final String SHIPPING_ADDRESS = "/common/shippingAddress";
    /**
     * 系统消息
     */
    public static final String COMMON_NOTICE = "/common/notice";
    /**
     * 通知详情
     */
    public static final String NOTICE_DETAILS = "/common/noticeDetails";

    /**
     * 银行卡列表
     */
    public static final String BANK_CARD = "/common/bankCard";

    /**
     * 余额
     */
    public static final String BALANCE = "/common/balance";

    /**
     * 充值
     */
    public static final String RECHARGE = "/common/recharge";

    /**
     * 提现
     */
    public static final String WITHDRAW = "/common/withdraw";

    /**
     * 上传地址
     */
    public static final String UPLOAD_URL = "/common/uploadUrl";

    /***************webView*********************/

    /**
     * 通用webView
     */
    public static final String COMMON_WEBVIEW = "/common/webView";

    /***************购物车*********************************/

    /**
     * 购物车
     */
    public static final String COMMON_CART="/common/cart";


    /***************通用支付*********************/

    /**
     * 通用支付页面
     */
    public static final String COMMON_PAY="/common/pay";


    /***************已有产品*********************/

    /**
     * 家居产品
     */
    public static final String GOODS_LIST = "/common/goodsList";

    /***************关于*********************/
    /**
     * 关于我们页面
     */
    public static final String ABOUT_US = "/common/aboutUs";

    /**
     * 提现完成
     */
    public static final String WITHDRAW_SUC = "/withdraw/suc";


    /**
     * 搜索页
     */
    public static final String HOME_SEARCH = "/common/homeSearch";

    /** 评价 */
    public static final String PRODUCT_EVALUATE = "/common/productEvaluate";
    /** 所有评价 */
    public static final String PRODUCT_ALL_EVALUATE = "/common/allEvaluate";
    /** 查看项目评价 */
    public static final String VIEW_PROJECT_EVALUATE = "/owner/viewProjectEvaluate";
    /** 评价成功 */
    public static final String EVALUATE_SUC = "/common/evaluateSuccess";


    /** 定位设置城市列表 */
    public static final String LOCATION_SEL = "/common/location_sel";
}
