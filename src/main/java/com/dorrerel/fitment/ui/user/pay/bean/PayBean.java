package com.dorrerel.fitment.ui.user.pay.bean;

/**
 * sign is the signed order string handed to the pay SDK.
 */
public class PayBean {
    private String sign;

    public String getSign() {
        return sign;
    }
}
