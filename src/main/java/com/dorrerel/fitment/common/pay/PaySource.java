/*
 * Lists the payment sources other than ordinary order payment, each with an integer code. getEnum
 * maps a code back to its constant.
 */
package com.dorrerel.fitment.common.pay;

/**
 * Desc:支付类型,除去常规的订单支付
 */

public enum PaySource {
    OTHER(0),//其他
    MALL_ORDERS(1),//商城订单
    PROJECT_SPLIT(2),
    PROJECT_CONFIRM_BUDGET(3),
    CONFIRM_STYLIST(4);

    public int type;

    PaySource(int type) {
        this.type = type;
    }

    /**
     * Linear scan over the codes. A code that matches nothing, such as 9, returns MALL_ORDERS
     * rather than OTHER.
     */
    public static PaySource getEnum(int type) {
        for (PaySource ot : PaySource.values()) {
            if (ot.type == type) {
                return ot;
            }
        }
        return MALL_ORDERS;
    }
}
