/*
 * Binds rows of the supplier order list by reusing BaseOrderAdapter's rendering and then labelling
 * each row's action button from the order's state.
 */
package com.dorrerel.fitment.ui.supplier.order.adapter;

import android.content.Context;

import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.base.order.BaseOrderAdapter;
import com.dorrerel.fitment.ui.owner.order.bean.OrderItemBean;

public class SupplierOrderAdapter extends BaseOrderAdapter {
    public SupplierOrderAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(CommonViewHolder holder, OrderItemBean bean) {
        super.convert(holder, bean);
        setBtnText(holder, bean);
    }

    /**
     * Precedence: awaiting shipment gives "一键发货" (one-click ship); otherwise needing evaluation
     * gives "待评价"; otherwise complete gives "查看评价"; anything else gives "查看详情".
     * SupplierOrderFragment picks its action by matching this exact text.
     */
    private void setBtnText(CommonViewHolder holder, OrderItemBean bean) {
        if (bean.isWaitShipments()) {
            holder.setText(R.id.item_rv_my_order_btn, "一键发货");
        } else {
            //待评价
            if (bean.isNeedEvaluation()) {
                holder.setText(R.id.item_rv_my_order_btn, "待评价");
            } else if (bean.isComplete() && !bean.isNeedEvaluation()) {
                holder.setText(R.id.item_rv_my_order_btn, "查看评价");
            }else {
                holder.setText(R.id.item_rv_my_order_btn, "查看详情");
            }
        }
    }
}
