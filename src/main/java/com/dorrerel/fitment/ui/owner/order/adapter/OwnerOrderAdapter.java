/*
 * Extends the shared order list adapter by setting each row's action button label after the base
 * binding, picking one label from the order's state flags. OwnerOrderFragment reads that label
 * back to decide what the button does, so the labels here and the switch cases there must stay
 * identical.
 */
package com.dorrerel.fitment.ui.owner.order.adapter;

import android.content.Context;

import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.base.order.BaseOrderAdapter;
import com.dorrerel.fitment.ui.owner.order.bean.OrderItemBean;

public class OwnerOrderAdapter extends BaseOrderAdapter {

    private String orderStatus;

    public OwnerOrderAdapter(Context context, String orderStatus) {
        super(context);
        this.orderStatus = orderStatus;
    }

    @Override
    protected void convert(CommonViewHolder holder, OrderItemBean bean) {
        super.convert(holder, bean);
        // Runs after the base binding, so this label is the last text set on the button in this
        // call.
        setBtnText(holder, bean);
    }

    /**
     * 设置按钮的文字
     *
     * @param holder
     * @param bean
     */
    private void setBtnText(CommonViewHolder holder, OrderItemBean bean) {
        // Order of checks decides ties: an unpaid waiting order wins over a shipped one, and
        // shipped wins over needing evaluation; any state matching no branch falls back to the
        // details label.
        if (!bean.isPay() && bean.isWaitPay()) {
            holder.setText(R.id.item_rv_my_order_btn, "继续支付");
        } else if (bean.isShipments()) {
            holder.setText(R.id.item_rv_my_order_btn, "确认收货");
        } else if (bean.isNeedEvaluation()) {
            holder.setText(R.id.item_rv_my_order_btn, "评价");
        } else if (bean.isComplete() && !bean.isNeedEvaluation()) {
            holder.setText(R.id.item_rv_my_order_btn, "查看评价");
        } else {
            holder.setText(R.id.item_rv_my_order_btn, "查看详情");
        }
    }
}
