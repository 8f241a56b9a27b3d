/*
 * Holds app-wide constants as interface fields, which are implicitly public static final: keys for
 * intent extras and stored values, list refresh and load-more codes, and separator strings.
 */
package com.dorrerel.base.utils.constant;

public interface ConstantUtil {
    /*******************************
     * 程序常量
     *********************************/
    boolean DEBUG = false;

    long CLICK_INTERVAL = 200;

    String APP_NAME = "DorreRelFitment";//应用名

    String ID = "id";

    String IDS = "ids";

    String ACTION_CLICK = "action.click";


    String SPLIT_APPEND = "|";

    String SPLIT_APPEND2 = ",";

    /**
     * String.split takes a regex, where a bare "|" means alternation of empty patterns; escaping
     * it gives a literal pipe, so "a|b" splits into "a" and "b".
     */
    String SPLIT_STR = "\\" + SPLIT_APPEND;

    /**
     * The escaped comma also matches a literal comma, so it splits "a,b" into "a" and "b" just as
     * a bare "," would.
     */
    String SPLIT_STR2 = "\\" + SPLIT_APPEND2;

    String QUERY_WORD = "query_word";//历史记录

    String CITY = "location_city";

    String READ = "READ";

    /**
     * REFRESH and LOADING must stay distinct, since they tell replacing a list's content apart
     * from appending more to it.
     */
    int REFRESH = 11;//刷新

    int LOADING = 22;//加载更多

    String BANK_NUM = "bank_number";

    String TITLE = "title";

    String TITLE_COLOR = "titleColor";

    String URL = "url";//地址

    String IMG = "img";//地址

    String IMMERSE = "immerse";

    String KEY = "REPLACE_WITH_24_CHAR_KEY";//key

    String CONTENT = "content";

    String TYPE = "type";//类型

    String OPEN_SHARE = "openShare";//是否开启分享

    String PAY_SOURCE = "pay_source";

    String GOODS_ID = "goods_id";//商品ID

    String APP_UPDATE_ = "app_update_";//app升级

    String IS_CART = "isCar";//判断是否是购物车或者立即购买

    String STATUS = "status";

    String IS_SEE_MEMBER_CONTRACT = "IS_SEE_MEMBER_CONTRACT";//是否阅读过成为会员合同

    String STYLIST_FINAL_STATUS = "final_status";

    String SERVICE_MOBILE = "service_mobile";//客服电话

    String DATA = "data";//结果集

    String TOTAL_PRICE = "total_price";

    String BALANCE_PAY = "balance_pay";
}
