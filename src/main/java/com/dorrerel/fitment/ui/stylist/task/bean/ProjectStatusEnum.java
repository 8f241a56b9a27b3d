/*
 * Project lifecycle codes 0 to 9, each with a display name, and a details-page name only for
 * WAIT_RECEIVING_ORDER. Static lookups match a string or int code against status by scanning
 * values() in declaration order. The string versions call equals on the argument, so they need a
 * non-null code.
 */
package com.dorrerel.fitment.ui.stylist.task.bean;

import com.dorrerel.base.utils.string.StringUtil;

/**
 * 项目状态
 */
public enum ProjectStatusEnum {
    RELEASE_WAIT_AUDIT(0,"待审核"),     //待审核
    WAIT_RECEIVING_ORDER(1,"待接单","已抢标"), //待接单
    RELEASE_FAILED_AUDIT(2,"审核不通过"),    //审核不通过
    ALREADY_RECEIVING_ORDER(3,"已接单"),      //已接单
    COSTING(4,"造价中"),              //造价中
    REVIEW_COMPLETED(5,"审核中"),      //审核中
    SEND_ORDERS(6,"派单中"),          //派单中
    SPLIT_ORDER(7,"拆单中"),          //拆单中
    UNDER_CONSTRUCTION(8,"施工中"),   //施工中
    COMPLETE(9,"项目完成");            //项目完成

    public int status;
    public String statusName;
    private String detailsName;  //订单详情页名称

    /**
     * Returns null when no constant has this code; status must be non-null because equals is
     * called on it.
     */
    public static ProjectStatusEnum getEnum(String status){
        for (ProjectStatusEnum dbs : ProjectStatusEnum.values()) {
            if(status.equals(String.valueOf(dbs.status))){
                return dbs;
            }
        }
        return null;
    }

    public static ProjectStatusEnum getEnum(int status){
        for (ProjectStatusEnum dbs : ProjectStatusEnum.values()) {
            if(status==dbs.status){
                return dbs;
            }
        }
        return null;
    }

    /**
     * 项目进度
     * @param status
     * @return
     */
    public static int getProgress(int status){
        // The result is the 1-based declaration position, with 0 for an unknown code; since codes
        // equal positions here, COSTING (4) gives 5.
        for(int i=0;i<ProjectStatusEnum.values().length;i++){
            if(ProjectStatusEnum.values()[i].status==status){
                return i+1;
            }
        }
        return 0;
    }

    public static int getCount(){
        return ProjectStatusEnum.values().length;
    }

    ProjectStatusEnum(int status, String statusName) {
        this.status = status;
        this.statusName = statusName;
    }

    ProjectStatusEnum(int status, String statusName,String detailsName) {
        this.status = status;
        this.statusName = statusName;
        this.detailsName = detailsName;
    }

    /**
     * Only WAIT_RECEIVING_ORDER sets detailsName, so every other matched code returns null, while
     * an unmatched code returns "".
     */
    public static String getDetailsName(String status){
        for (ProjectStatusEnum dbs : ProjectStatusEnum.values()) {
            if(status.equals(String.valueOf(dbs.status))){
                return dbs.detailsName;
            }
        }
        return "";
    }

    /**
     * Unmatched codes give "", which ProjectDetailsBean.getStatus passes on as the status text.
     */
    public static String getName(String status){
        for (ProjectStatusEnum dbs : ProjectStatusEnum.values()) {
            if(status.equals(String.valueOf(dbs.status))){
                return dbs.statusName;
            }
        }
        return "";
    }

    public String getName() {
        return null;
    }

    /**
     * 是否需要审核
     * @return
     */
    public static boolean isAudit(String status){
        // Any code whose parsed integer is greater than zero counts as needing audit; the result
        // depends on how getIntegerThrowErr handles text it cannot parse.
        if(StringUtil.getIntegerThrowErr(status) > 0){
            return true;
        }
        return false;
    }

}
