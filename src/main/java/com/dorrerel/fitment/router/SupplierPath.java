/*
 * Holds the router path strings for the supplier role's project and order pages, all under the
 * /supplier group.
 */
package com.dorrerel.fitment.router;

public class SupplierPath {
    /** 项目详情 */
    public static final String PROJECT_DETAILS = "/supplier/projectDetails";

    /** 订单列表 */
    public static final String ORDER = "/supplier/order";

    /** 订单详情页 */
    public static final String ORDER_DETAILS = "/supplier/orderDetails";
}
