/*
 * Maps status codes to authentication states, each with its display label.
 */
package com.dorrerel.fitment.ui.owner.authentication.bean;

public enum PlumberStatus {
    //0审核中 1认证完成 2认证失败 3待认证

    NOT_CERTIFIED(3,"身份认证"),
    UNDER_REVIEW(0,"审核中"),
    COMPLETE(1,"认证完成"),
    DESTRUCTION(2,"认证失败");

    public String name;
    public int status;

    PlumberStatus(int status, String name) {
        this.name = name;
        this.status = status;
    }

    /**
     * Compares against each code's decimal text, so "1" gives COMPLETE. Null, "01" or any unknown
     * text falls back to NOT_CERTIFIED.
     */
    public static PlumberStatus getEnum(String status){
        for (PlumberStatus eEnmu : PlumberStatus.values()) {
            if (String.valueOf(eEnmu.status).equals(status))
                return eEnmu;
        }
        return NOT_CERTIFIED;
    }

}
