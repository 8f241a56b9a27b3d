/*
 * Maps order status codes, held as strings, to enum constants and their display names by scanning
 * values() in order.
 */
package com.dorrerel.fitment.ui.base.utils;

/**
 * 1:待付款；2：待发货；3：待收货；4：已完成；6：已关闭
 */

public enum OrderStatus {
    AWAIT_PAY("1", "待付款"),
    AWAIT_SHIPMENTS("2", "待发货"),
    AWAIT_TAKE_DELIVERY("3", "待收货"),
    COMPLETE("4", "已完成"),
    ORDER_CLOSE("6", "已关闭");

    public String status;
    public String statusName;

    OrderStatus(String status, String statusName) {
        this.status = status;
        this.statusName = statusName;
    }

    /**
     * Matches by code text, so "2" gives AWAIT_SHIPMENTS, while "5" or any other unlisted code
     * gives null. A null argument throws NullPointerException because equals is called on it.
     */
    public static OrderStatus getStatus(String status) {
        for (OrderStatus orderStatus : OrderStatus.values()) {
            if (status.equals(orderStatus.status)) {
                return orderStatus;
            }
        }
        return null;
    }

    /**
     * Uses the same scan as getStatus, but an unmatched code yields an empty string instead of
     * null.
     */
    public static String getName(String status) {
        for (OrderStatus orderStatus : OrderStatus.values()) {
            if (status.equals(orderStatus.status)) {
                return orderStatus.statusName;
            }
        }
        return "";
    }
}
