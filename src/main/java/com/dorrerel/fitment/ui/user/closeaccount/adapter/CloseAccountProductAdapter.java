/*
 * Renders a two-level checkout product list in a RecyclerView, where each outer row is one
 * TrolleyProductListResult.ListBean showing its getMname text above a nested list of its goods.
 * convert builds a TrolleyProductItemAdapter for the row, fills it from the group's getGoods, and
 * routes that adapter's child clicks to the child-click listener set on this outer adapter. The
 * inner adapter binds each TrolleyProductBean's attribute text, title, image, id label and total
 * price, and registers clicks on the image view and the attribute panel so the outer listener
 * receives them.
 */
package com.dorrerel.fitment.ui.user.closeaccount.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.shopping.trolley.bean.TrolleyProductBean;
import com.dorrerel.fitment.ui.user.shopping.trolley.bean.TrolleyProductListResult;
import com.dorrerel.fitment.weight.textview.PriceTextView;

public class CloseAccountProductAdapter extends CommonRvAdapter<TrolleyProductListResult.ListBean> {

    public CloseAccountProductAdapter(Context context) {
        super(context, R.layout.item_shopping_close_account_product);
    }

    @Override
    protected void convert(CommonViewHolder holder, TrolleyProductListResult.ListBean item) {
        // A new inner adapter is built on every bind, so no inner state carries over when an outer
        // row is recycled.
        final TrolleyProductItemAdapter productItemAdapter = new TrolleyProductItemAdapter(mContext, item);
        holder.setText(R.id.trolley_supper_name_tv, item.getMname())
                .setAdapter(R.id.product_items_rv, productItemAdapter, RvUtil.getListMode(mContext));

        // The outer listener is looked up at click time, so one set after binding still gets
        // clicks; the adapter and position passed on belong to the inner adapter, so position
        // indexes the group's goods, not the outer list.
        productItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (getOnItemChildClickListener() == null)
                    return;
                getOnItemChildClickListener().onItemChildClick(adapter, view, position);
            }
        });
    }

    public static class TrolleyProductItemAdapter extends CommonRvAdapter<TrolleyProductBean> {

        TrolleyProductItemAdapter(Context context, TrolleyProductListResult.ListBean supper) {
            super(context, R.layout.item_shopping_close_account_product_item);
            // Goods are added once here; convert never reloads them from the group.
            addAllData(supper.getGoods());
        }

        @Override
        protected void convert(CommonViewHolder holder, TrolleyProductBean item) {
            // Hides the divider under the last goods entry. indexOf uses equals and returns the
            // first match, so if the last entry equals an earlier one, it yields the earlier index
            // and the divider stays visible.
            if (getAllData().indexOf(item) == getAllData().size() - 1) {
                holder.getView(R.id.bottom_line).setVisibility(View.GONE);
            }

            // The image and its click target share the id product_items_rv inside this item
            // layout; an empty attribute text makes the attribute panel INVISIBLE, which keeps its
            // space in the row.
            holder.setText(R.id.attr_list_layout, item.getAttrText())
                    .setText(R.id.trolley_item_product_title_tv, item.getTitle())
                    .loadImageNotDefault(mContext, item.getImages(), R.id.product_items_rv)
                    .addOnClickListener(R.id.product_items_rv)
                    .addOnClickListener(R.id.product_attr_panel)
                    .setText(R.id.trolley_id_tv, String.format("商品编号：%s", item.getId()))
            .setVisible(R.id.product_attr_panel, StringUtil.isEmpty(item.getAttrText()) ? View.INVISIBLE : View.VISIBLE);

            ((PriceTextView) holder.getView(R.id.item_trolley_price_tv)).setPrice(item.getTotal_price());
        }

    }

}
