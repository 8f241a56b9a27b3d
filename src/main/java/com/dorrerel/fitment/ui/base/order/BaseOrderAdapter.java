/*
 * Binds one order to each row of the order list. The row's header texts and click targets are set
 * first. The order's goods then go to a nested goods view, which reports any click inside it with
 * this row's position.
 */
package com.dorrerel.fitment.ui.base.order;

import android.content.Context;

import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.order.bean.OrderGoodsBean;
import com.dorrerel.fitment.ui.owner.order.bean.OrderItemBean;

import java.util.List;

public class BaseOrderAdapter extends CommonRvAdapter<OrderItemBean> {

    public BaseOrderAdapter(Context context) {
        super(context, R.layout.item_rv_my_order);
    }

    @Override
    protected void convert(CommonViewHolder h, OrderItemBean item) {
        // Clicks on the row layout and its button reach the adapter's item child listener, and the
        // order number fills the order_sn_format string.
        h.addOnClickListener(R.id.item_rv_my_order_layout)
                .addOnClickListener(R.id.item_rv_my_order_btn)
                .setText(R.id.item_rv_my_order_sn, String.format(getString(R.string.order_sn_format), item.getOrder_no()))
                .setText(R.id.item_rv_my_order_amount, item.getDescribe())
                .setText(R.id.item_rv_my_order_status, item.getStatus_name())
                .setText(R.id.item_rv_my_order_time, item.getAdd_time_time());
        initGoodsRv(item.getItems(), h);
    }

    /** 初始化商品Rv */
    private void initGoodsRv(List<OrderGoodsBean> itemsBeans, CommonViewHolder h) {
        OrderListGoodsView rv = (OrderListGoodsView) h.getView(R.id.item_rv_my_order_rv);
        // Passing the adapter position lets clicks inside the nested list be reported as clicks on
        // this order row.
        rv.addData(itemsBeans, h.getAdapterPosition());
        // Must follow addData, since the goods view binds the listener only to the adapter that
        // addData built.
        rv.setOnItemChildClickListener(getOnItemChildClickListener());
    }

}
