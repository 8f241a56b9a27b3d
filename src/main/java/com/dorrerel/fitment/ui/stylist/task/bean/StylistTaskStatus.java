/*
 * Pairs string status codes with display names, using the same codes as StylistProjectStatusEnum
 * but with some names differing; getName returns an empty string when no code matches.
 */
package com.dorrerel.fitment.ui.stylist.task.bean;

public enum StylistTaskStatus {
    STATUS_0("0", "抢单中"),
    STATUS_1("1", "造价中"),
    STATUS_3("3", "项目完成"),
    STATUS_2("2", "抢单失败"),
    ;
    public final String status;
    public String statusName;

    StylistTaskStatus(String status, String statusName) {
        this.status = status;
        this.statusName = statusName;
    }

    public static String getName(String code) {
        for (StylistTaskStatus renderOrderStatus : StylistTaskStatus.values()) {
            // equals is called on code, so a null code throws NullPointerException.
            if (code.equals(renderOrderStatus.status)) {
                return renderOrderStatus.statusName;
            }
        }
        return "";
    }
}
