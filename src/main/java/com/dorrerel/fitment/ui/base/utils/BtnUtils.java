/*
 * Holds the Chinese labels used as action-button texts, plus a check that tells whether a given
 * text is one of the labels treated as a button. isBtn compares by string content through a
 * switch, so callers pass the label text itself.
 */
package com.dorrerel.fitment.ui.base.utils;

public class BtnUtils {
    public static final String SHIPMENTS = "一键发货";
    //查看图纸
    public static final String LOOK_DRAWINGS = "查看图纸";
    public static final String CONFIRM_TAKE_DELIVERY = "确认收货";
    public static final String EVALUATE = "评价";
    public static final String CONFIRM_PAY = "确认支付";
    public static final String VIEW_DETAILS = "查看详情";
    public static final String CONFIRM_COMPLETE = "确认完成";
    //查看效果图
    public static final String LOOK_EFFECT = "查看效果图";
    //签订合同
    public static final String SIGN_CONTRACT = "签订合同";
    //查看评价
    public static final String VIEW_EVALUATE = "查看评价";
    //待评价
    public static final String WAIT_EVALUATE = "待评价";
    //抢单
    public static final String GRAB_ORDER = "抢单";
    //下载清单
    public static final String DOWNLOAD_DESIGNER_LIST = "下载清单";
    //驳回清单
    public static final String DISMISS_LISTING = "驳回清单";
    //确认清单
    public static final String CONFIRM_LISTING = "确认清单";
    //确认设计师
    public static final String CONFIRM_STYLIST = "确认设计师";
    //继续支付
    public static final String CONTINUE_PAY = "继续支付";

    /**
     * Returns true only for the thirteen labels listed in the cases. EVALUATE, SIGN_CONTRACT,
     * VIEW_EVALUATE and WAIT_EVALUATE fall to default and give false. A null text throws
     * NullPointerException, since a Java string switch calls hashCode on it.
     */
    public static boolean isBtn(String text) {
        switch (text) {
            case SHIPMENTS:
            case LOOK_DRAWINGS:
            case CONFIRM_TAKE_DELIVERY:
            case CONFIRM_PAY:
            case VIEW_DETAILS:
            case CONFIRM_COMPLETE:
            case LOOK_EFFECT:
            case GRAB_ORDER:
            case DOWNLOAD_DESIGNER_LIST:
            case CONFIRM_STYLIST:
            case CONFIRM_LISTING:
            case DISMISS_LISTING:
            case CONTINUE_PAY:
                return true;
            default:
                return false;
        }
    }
}
