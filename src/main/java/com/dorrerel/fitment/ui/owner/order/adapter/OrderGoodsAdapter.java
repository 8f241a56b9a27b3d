/*
 * Binds one order goods bean per row: its images go into the image view, and its title, bought
 * quantity and price go into text views. The quantity and price are formatted through the
 * number_format and money_format string resources, and the row layout gets a click listener for
 * the host.
 */
package com.dorrerel.fitment.ui.owner.order.adapter;

import android.content.Context;

import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.order.bean.OrderGoodsBean;

public class OrderGoodsAdapter extends CommonRvAdapter<OrderGoodsBean> {

    public OrderGoodsAdapter(Context context) {
        super(context, R.layout.item_rv_order_details_goods);
    }

    @Override
    protected void convert(final CommonViewHolder holder, OrderGoodsBean bean) {
        // String.format fills the resource patterns, so each pattern's placeholder must fit the
        // type returned by getBuy_number or getPrice, or formatting throws at bind time.
        holder.addOnClickListener(R.id.item_rv_order_goods_layout)
                .loadImageNotDefault(mContext, bean.getImages(), R.id.item_rv_my_order_goods_img)
                .setText(R.id.item_rv_my_order_goods_name, bean.getTitle())
                .setText(R.id.item_rv_my_order_goods_number, String.format(getString(R.string.number_format), bean.getBuy_number()))
                .setText(R.id.item_rv_my_order_goods_price, String.format(getString(R.string.money_format), bean.getPrice()));
    }
}
