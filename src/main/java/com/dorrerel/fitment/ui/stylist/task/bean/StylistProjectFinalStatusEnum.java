/*
 * Final states of a designer's cost-list work, each with a display name, a details message and an
 * optional button label. Constructors take index first and then status. The lookup methods match
 * the second number, status, not the first.
 */
package com.dorrerel.fitment.ui.stylist.task.bean;

/**
 * 设计师经手的最终状态
 */
public enum StylistProjectFinalStatusEnum {
    /**
     * Read each constant as (index, status, ...): COMPLETED has index 4 but status 1, so
     * getEnum(1) returns COMPLETED, not THE_CONST.
     */
    UNDERWAY(0,0,"进行中", null,"上传清单"),                                         //进行中
    THE_CONST(1,3,"造价中",     " 您已成功上传，待业主确认清单","重新上传"),         //造价中
    CHECK_COMPLETED(2,4,"审核完成", "平台已给出审核意见，待业主确认","重新上传"),   //审核完成
    OWNER_RIGHT(3,6,"业主确认","业主已确认，待平台结算该订单", null),       //业主确认
    COMPLETED(4,1,"平台结算完毕", "平台已结算完毕，至我的余额界面查收",null), //结算完毕
    CALLBACK_CONST(-1,5,"造价被驳回","造价被驳回，请重新造价","重新上传");     //造价被驳回

    public int status;
    public String statusName;
    public int index;
    public String detailsName;  //订单详情页名称
    public String btnName;

    /**
     * Returns null when nothing matches; status must be non-null because equals is called on it.
     */
    public static StylistProjectFinalStatusEnum getEnum(String status){
        for (StylistProjectFinalStatusEnum dbs : StylistProjectFinalStatusEnum.values()) {
            if(status.equals(String.valueOf(dbs.status))){
                return dbs;
            }
        }
        return null;
    }

    public static StylistProjectFinalStatusEnum getEnum(int status){
        for (StylistProjectFinalStatusEnum dbs : StylistProjectFinalStatusEnum.values()) {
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
        // Returns the 0-based declaration position of the matching status, e.g. status 4 gives
        // CHECK_COMPLETED's position 2; an unknown code also gives 0, the same as UNDERWAY.
        for(int i = 0; i< StylistProjectFinalStatusEnum.values().length; i++){
            if(StylistProjectFinalStatusEnum.values()[i].status==status){
                return i;
            }
        }
        return 0;
    }

    public static int getCount(){
        return StylistProjectFinalStatusEnum.values().length;
    }

    /**
     * This form leaves detailsName and btnName null.
     */
    StylistProjectFinalStatusEnum(int index,int status, String statusName) {
        this.status = status;
        this.statusName = statusName;
        this.index = index;
    }

    StylistProjectFinalStatusEnum(int index,int status, String statusName,String detailsName,String btnName) {
        this.status = status;
        this.statusName = statusName;
        this.detailsName = detailsName;
        this.index = index;
        this.btnName = btnName;
    }

    /**
     * UNDERWAY's detailsName is null, so its code returns null, while an unmatched code returns
     * "".
     */
    public static String getDetailsName(String status){
        for (StylistProjectFinalStatusEnum dbs : StylistProjectFinalStatusEnum.values()) {
            if(status.equals(String.valueOf(dbs.status))){
                return dbs.detailsName;
            }
        }
        return "";
    }

    /**
     * Matches on status, so "5" gives "造价被驳回" and "-1" gives "".
     */
    public static String getName(String status){
        for (StylistProjectFinalStatusEnum dbs : StylistProjectFinalStatusEnum.values()) {
            if(status.equals(String.valueOf(dbs.status))){
                return dbs.statusName;
            }
        }
        return "";
    }

    public String getName() {
        return null;
    }

}
