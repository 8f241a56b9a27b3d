/*
 * Joins cart item ids or order ids into comma-separated request values and sums order totals. Both
 * join methods use the same loop, which writes a comma before every id except the first.
 */
package com.dorrerel.fitment.ui.user.shopping.util;

import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.ui.owner.order.bean.OrderItemBean;
import com.dorrerel.fitment.ui.user.shopping.trolley.bean.TrolleyProductBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 把多条商品或订单拼成接口需要的参数，id之间用逗号分隔
 */
public class PidUtil {

    /** 购物车商品id */
    public static String getIds(List<TrolleyProductBean> list) {
        StringBuilder builder = new StringBuilder();
        for (TrolleyProductBean bean : list) {
            // A comma is added only once the builder has content, so ids 3, 5 and 8 give "3,5,8",
            // and an empty list gives an empty string.
            if (builder.length() > 0) builder.append(",");
            builder.append(bean.getId());
        }
        return builder.toString();
    }

    /** 订单id */
    public static String getOids(List<OrderItemBean> list) {
        StringBuilder builder = new StringBuilder();
        for (OrderItemBean bean : list) {
            if (builder.length() > 0) builder.append(",");
            builder.append(bean.getId());
        }
        return builder.toString();
    }

    /** 订单总价之和，保留两位小数 */
    public static String getTotalPrice(List<OrderItemBean> list) {
        BigDecimal total = BigDecimal.ZERO;
        for (OrderItemBean bean : list) {
            // Each total_price is parsed through StringUtil.getDouble and added as a BigDecimal,
            // so no binary rounding builds up across the sum.
            total = total.add(BigDecimal.valueOf(StringUtil.getDouble(bean.getTotal_price())));
        }
        // Rounds half up to two places, so totals 10.005 and 2 give "12.01"; toPlainString keeps
        // exponent notation out of the result.
        return total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
