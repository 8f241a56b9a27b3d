/*
 * Lists the payment methods, each with an integer code and a display name. Lookups go from a code
 * to a constant, or from a code string to a display name.
 */
package com.dorrerel.fitment.common.pay;

import com.dorrerel.base.base.BaseApp;
import com.dorrerel.fitment.R;

public enum PayTypeEnum {
    /**
     * Display names are read from string resources when the enum class first loads, so the app
     * context must already be available then, and the names keep the locale active at that moment.
     */
    ALI_PAY(2, BaseApp.getAppContext().getString(R.string.app_str_play_alipay)),
    WECHAT_PAY(1, BaseApp.getAppContext().getString(R.string.app_str_play_wechat)),
    BALANCE_PAY(3, BaseApp.getAppContext().getString(R.string.app_str_pay_balance));

    int payType;
    String payName;

    PayTypeEnum(int payType, String payName) {
        this.payType = payType;
        this.payName = payName;
    }

    /**
     * A code that matches no method, such as 5, returns ALI_PAY.
     */
    public static PayTypeEnum getPayType(int type) {
        for (PayTypeEnum pe : PayTypeEnum.values()) {
            if (type == pe.getPayType()) {
                return pe;
            }
        }
        return ALI_PAY;
    }

    public int getPayType() {
        return payType;
    }

    public String getPayName() {
        return payName;
    }

    /**
     * Matches the string form of each code, so "1" gives the WeChat name. Any other string returns
     * "", and value must be non-null.
     */
    public static String getPayName(String value) {
        for (PayTypeEnum pe : PayTypeEnum.values()) {
            if (value.equals(String.valueOf(pe.getPayType()))) {
                return pe.getPayName();
            }
        }
        return "";
    }
}
