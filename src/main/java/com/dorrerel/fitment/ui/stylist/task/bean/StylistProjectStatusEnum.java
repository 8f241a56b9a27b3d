/*
 * Maps numeric project status codes to display texts: a status name, a details label and a button
 * label. Entries can be looked up by code, given either as an int or as a decimal string. Each
 * lookup scans values() in declaration order, so an entry's position also serves as its progress
 * step.
 */
package com.dorrerel.fitment.ui.stylist.task.bean;

public enum StylistProjectStatusEnum {
    RELEASE_WAIT_AUDIT(0, "抢单中", "已抢标", "上传图纸"),
    COSTING(1, "造价中", "已中标", "上传清单"),
    OFF_THE_STOCKS(3, "已完成", "项目完成", "查看详情"),
    /**
     * Declared after the status-3 entry, so getProgress puts code 2 at index 3 and code 3 at index
     * 2; this entry has no button text.
     */
    LOSE_A_BID(2, "未中标", "未中标", null);


    public int status;
    public String statusName;
    public String btnText;
    public String detailsName;

    /**
     * Compares the text of each code with status, so "1" matches COSTING but " 1" or "01" match
     * nothing and give null; a null status throws NullPointerException.
     */
    public static StylistProjectStatusEnum getEnum(String status) {
        for (StylistProjectStatusEnum anEnum : StylistProjectStatusEnum.values()) {
            if (status.equals(String.valueOf(anEnum.status))) {
                return anEnum;
            }
        }
        return null;
    }

    public static StylistProjectStatusEnum getEnum(int status) {
        for (StylistProjectStatusEnum anEnum : StylistProjectStatusEnum.values()) {
            if (status == anEnum.status) {
                return anEnum;
            }
        }
        return null;
    }

    /**
     * Returns the entry's position in declaration order, e.g. code 3 gives 2; a code that matches
     * nothing also gives 0, the same result as code 0.
     */
    public static int getProgress(int status) {
        for (int index = 0; index < StylistProjectStatusEnum.values().length; index++) {
            if (StylistProjectStatusEnum.values()[index].status == status) {
                return index;
            }
        }
        return 0;
    }

    public static int getCount() {
        return StylistProjectStatusEnum.values().length;
    }

    StylistProjectStatusEnum(int status, String statusName) {
        this.status = status;
        this.statusName = statusName;
    }

    /**
     * Arguments are taken as name, then details label, then button label, which is not the order
     * the fields are declared in.
     */
    StylistProjectStatusEnum(int status, String statusName, String detailsName, String btnText) {
        this.status = status;
        this.btnText = btnText;
        this.statusName = statusName;
        this.detailsName = detailsName;
    }

    /**
     * An unknown code gives an empty string, while code 2 gives its details label.
     */
    public static String getDetailsName(String status) {
        for (StylistProjectStatusEnum anEnum : StylistProjectStatusEnum.values()) {
            if (status.equals(String.valueOf(anEnum.status))) {
                return anEnum.detailsName;
            }
        }
        return "";
    }

    public static String getName(String status) {
        for (StylistProjectStatusEnum anEnum : StylistProjectStatusEnum.values()) {
            if (status.equals(String.valueOf(anEnum.status))) {
                return anEnum.statusName;
            }
        }
        return "";
    }

    public String getName() {
        return null;
    }
}
