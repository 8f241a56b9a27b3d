package com.dorrerel.fitment.ui.user.order.bean;

import com.dorrerel.fitment.ui.owner.order.bean.OrderItemBean;

import java.util.List;

/**
 * The orders made by a submit; they are then paid together.
 */
public class SubmitOrderResult {
    private List<OrderItemBean> orders;

    public List<OrderItemBean> getOrders() {
        return orders;
    }
}
