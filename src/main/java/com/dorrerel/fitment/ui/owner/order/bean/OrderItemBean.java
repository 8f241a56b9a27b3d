package com.dorrerel.fitment.ui.owner.order.bean;

import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.common.pay.PayTypeEnum;
import com.dorrerel.fitment.ui.base.utils.BtnUtils;
import com.dorrerel.fitment.ui.base.utils.OrderStatus;

import java.util.List;

/**
 * Mall order row. status holds an OrderStatus code and pay_type a PayTypeEnum code; the state
 * checks and button labels are derived from them. is_comment is 1 once the goods are evaluated.
 */
public class OrderItemBean {
    private String id;
    private String order_no;
    private String status;
    private String status_name;
    private String describe;
    private String add_time;
    private String add_time_time;
    private String out_pay_time;
    private String pay_type;
    private String price;
    private String total_price;
    private String preferential_price;
    private int is_comment;
    private List<OrderGoodsBean> items;

    private boolean isStatus(OrderStatus orderStatus) {
        return orderStatus.status.equals(status);
    }

    public boolean isWaitPay() {
        return isStatus(OrderStatus.AWAIT_PAY);
    }

    /**
     * Waiting for shipment, shipped and complete orders are paid; waiting and closed ones are not.
     */
    public boolean isPay() {
        return isWaitShipments() || isShipments() || isComplete();
    }

    public boolean isWaitShipments() {
        return isStatus(OrderStatus.AWAIT_SHIPMENTS);
    }

    public boolean isShipments() {
        return isStatus(OrderStatus.AWAIT_TAKE_DELIVERY);
    }

    public boolean isComplete() {
        return isStatus(OrderStatus.COMPLETE);
    }

    public boolean isNeedEvaluation() {
        return isComplete() && is_comment != 1;
    }

    public String getPayTypeName() {
        return PayTypeEnum.getPayName(StringUtil.checkNull(pay_type));
    }

    /**
     * Same order of checks as OwnerOrderAdapter's button; other states show the status name.
     */
    public String getOwnerBtnShowName() {
        if (isWaitPay()) return BtnUtils.CONTINUE_PAY;
        if (isShipments()) return BtnUtils.CONFIRM_TAKE_DELIVERY;
        if (isNeedEvaluation()) return BtnUtils.EVALUATE;
        if (isComplete()) return BtnUtils.VIEW_EVALUATE;
        return StringUtil.checkNull(status_name);
    }

    /**
     * Label for states other than waiting for shipment, which the caller handles itself.
     */
    public String getSupplierBtnShowName() {
        if (isNeedEvaluation()) return BtnUtils.WAIT_EVALUATE;
        if (isComplete()) return BtnUtils.VIEW_EVALUATE;
        return StringUtil.checkNull(status_name);
    }

    public String getId() {
        return id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getDescribe() {
        return describe;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getAdd_time_time() {
        return add_time_time;
    }

    public String getOut_pay_time() {
        return out_pay_time;
    }

    public String getPrice() {
        return price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getPreferential_price() {
        return preferential_price;
    }

    public List<OrderGoodsBean> getItems() {
        return items;
    }
}
