/*
 * Maps worker project status codes to the list label, the details label and the bottom button
 * text. Lookups compare the code, or its decimal string form, against each constant's status
 * field. When nothing matches, getEnum falls back to STARTED, while getName and getDetailsName
 * return "". The String lookups call equals on the argument, so the argument must be non-null.
 */
package com.dorrerel.fitment.ui.worker.peoject.bean;

/**
 * 项目状态
 */

public enum WorkerProjectStatusEnum {
    /**
     * WAIT_GRAB has empty btnText, so the adapter hides the row button for it.
     */
    WAIT_GRAB(1, "待抢单", "", ""),
    STARTED(2, "已抢单", "已抢单", "查看详情"),
    UNDER_CONSTRUCTION(4, "施工中", "施工中", "确认完成"),
    OFF_THE_STOCKS(3, "已完成", "项目完成", "查看详情"),
    HAVE_ALREADY_SETTLED(5, "已结算", "项目完成", "查看详情"),
    ;
    public int status;
    public String statusName;
    // 底部按钮状态
    public String btnText;
    //详情显示状态
    public String detailsName;


    WorkerProjectStatusEnum(int status, String statusName) {
        this.status = status;
        this.statusName = statusName;
    }

    public static String getName(String status) {
        WorkerProjectStatusEnum[] values = values();
        for (WorkerProjectStatusEnum statusEnum : values) {
            // The match is on the exact decimal string, so "02" matches no constant.
            if (status.equals(String.valueOf(statusEnum.status))) {
                return statusEnum.statusName;
            }
        }
        return "";
    }


    /**
     * The parameter order is detailsName before btnText, unlike the field order. For STARTED, this
     * makes "已抢单" the details label and "查看详情" the button text.
     */
    WorkerProjectStatusEnum(int status, String statusName, String detailsName, String btnText) {
        this.status = status;
        this.btnText = btnText;
        this.statusName = statusName;
        this.detailsName = detailsName;
    }


    public static WorkerProjectStatusEnum getEnum(String status) {
        WorkerProjectStatusEnum[] values = values();
        for (WorkerProjectStatusEnum statusEnum : values) {
            if (status.equals(String.valueOf(statusEnum.status))) {
                return statusEnum;
            }
        }
        // An unknown code such as "9" is treated as STARTED, so callers get labels and a button
        // rather than null.
        return STARTED;
    }

    public static WorkerProjectStatusEnum getEnum(int status) {
        WorkerProjectStatusEnum[] values = values();
        for (WorkerProjectStatusEnum statusEnum : values) {
            if (status == statusEnum.status) {
                return statusEnum;
            }
        }
        return STARTED;
    }

    /**
     * Returns a position in declaration order, not the code itself. Because the constants run 1,
     * 2, 4, 3, 5, code 4 gives 2 and code 3 gives 3. An unknown code gives 0, the same as code 1.
     */
    public static int getProgress(int status) {
        for (int i = 0; i < values().length; i++) {
            if (values()[i].status == status) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Counts the declared constants, currently five.
     */
    public static int getCount() {
        return values().length;
    }


    /**
     * 获取详情状态
     */
    public static String getDetailsName(String status) {
        WorkerProjectStatusEnum[] values = values();
        for (WorkerProjectStatusEnum statusEnum : values) {
            if (status.equals(String.valueOf(statusEnum.status))) {
                return statusEnum.detailsName;
            }
        }
        return "";
    }

    public String getName() {
        return null;
    }

}
