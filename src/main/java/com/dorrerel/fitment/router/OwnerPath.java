/*
 * Holds the router path strings for the owner role's pages: releasing and tracking projects,
 * payment, mall orders, construction, product details and evaluation.
 */
package com.dorrerel.fitment.router;

/**
 * Every value here starts with the /owner group, which CommonPath's project evaluation view also
 * uses.
 */
public class OwnerPath {

    /** 发布项目 */
    public static final String RELEASE_PROJECT = "/owner/releaseProject";

    /** 我的项目 */
    public static final String PROJECT = "/owner/project";

    /** 项目详情页 */
    public static final String PROJECT_DETAILS = "/owner/projectDetails";

    /** 项目进度 */
    public static final String PROJECT_SCHEDULE="/owner/projectSchedule";

    /** 完成订单 */
    public static final String CLOSE_ACCOUNT="/owner/closeAccount";

    /** 项目支付 */
    public static final String PROJECT_PAY="/owner/projectPay";

    /** 业主商城订单列表 */
    public static final String MALL_ORDERS = "/owner/order";

    /** 施工列表详情 */
    public static final String CONSTRUCTION_DETAILS = "/owner/constructionDetails";

    /** 订单详情 */
    public static final String ORDER_DETAILS = "/owner/orderDetails";

    /** 产品详情 */
    public static final String PRODUCT_DETAILS = "/owner/product_details";

    /** 评价 */
    public static final String PROJECT_EVALUATE = "/owner/projectEvaluate";
}
