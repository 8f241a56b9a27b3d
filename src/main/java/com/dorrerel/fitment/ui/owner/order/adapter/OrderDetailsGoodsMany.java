/*
 * Binds each order goods bean to one row, showing the goods image or a separate "more" view
 * depending on the bean's isMore flag. It also puts a click listener on the row layout so the
 * host's child-click handler receives taps.
 */
package com.dorrerel.fitment.ui.owner.order.adapter;

import android.content.Context;

import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.order.bean.OrderGoodsBean;

public class OrderDetailsGoodsMany extends CommonRvAdapter<OrderGoodsBean> {

    public OrderDetailsGoodsMany(Context context) {
        super(context, R.layout.item_rv_order_details_goods_many);
    }

    @Override
    protected void convert(final CommonViewHolder holder, OrderGoodsBean bean) {
        // The image is loaded even when isMore is true, which is when the image view is set
        // invisible.
        holder.addOnClickListener(R.id.item_rv_order_goods_layout)
                // 需要注意商品多个显示的logo
                .setVisible(R.id.item_rv_my_order_goods_img, !bean.isMore())
                .setGone(R.id.item_rv_my_order_goods_more, bean.isMore())
                .loadImageNotDefault(mContext, bean.getImages(), R.id.item_rv_my_order_goods_img);
    }
}
