/*
 * Maps the numeric project status codes 0 to 7 to display names, declared in code order.
 */
package com.dorrerel.fitment.ui.owner.project.bean;

/**
 * 状态码
 */
public enum ProjectScheduleStatus {

    RELEASE_WAIT_AUDIT(0, "后台已审核"),
    ALREADY_RECEIVING_ORDER(1, "已接单"),
    COSTING(2, "造价已完成"),
    REVIEW_COMPLETED(3, "审核完成"),
    SEND_ORDERS(4, "派单已完成"),
    SPLIT_ORDER(5, "拆单已完成"),
    UNDER_CONSTRUCTION(6, "施工已完成"),
    COMPLETE(7, "项目已完结"),

    ;

    public int status;
    public String statusName;
    ProjectScheduleStatus(int status, String statusName) {
        this.status = status;
        this.statusName = statusName;
    }

    /**
     * Compares each code's decimal string with value, so "3" gives REVIEW_COMPLETED. Any value
     * that matches no code, including null or " 3", falls back to RELEASE_WAIT_AUDIT.
     */
    public static ProjectScheduleStatus getEnum(String value) {
        for (ProjectScheduleStatus status : ProjectScheduleStatus.values()) {
            if (String.valueOf(status.status).equals(value)) {
                return status;
            }
        }

        return RELEASE_WAIT_AUDIT;
    }

}
