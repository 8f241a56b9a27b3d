/*
 * Lists the split-order status codes 1 to 5, each with its display label, and resolves a code to
 * its label by scanning the constants in declaration order, returning an empty string when no code
 * matches.
 */
package com.dorrerel.fitment.ui.owner.project.bean;

public enum SplitOrderStatus {

    WAIT_GRAB(1, "待接单"),
    GRAB(2, "已接单"),
    COMPLETE(3,"已确认"),
    CONSTRUCTION(4,"施工中"),
    ACCOUNT(5,"已结算");


    public int status;
    public String statusName;


    private SplitOrderStatus(int status, String statusName) {
        this.status = status;
        this.statusName = statusName;
    }

    public static String getName(Integer integer) {
        for (SplitOrderStatus ossta:SplitOrderStatus.values()){
            if (integer==ossta.status){
                return ossta.statusName;
            }
        }
        return "";
    }


}
