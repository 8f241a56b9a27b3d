/*
 * Lists search results as one text row each, showing the item's description. Tapping a row opens
 * the work-details route with that item's id.
 */
package com.dorrerel.fitment.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.search.bean.SearItemBean;

/**
 *
 * 搜索adapter
 */
public class SearchAdapter extends CommonRvAdapter<SearItemBean> {


    public SearchAdapter(Context context) {
        super(context, R.layout.item_rv_search_result);
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes mData directly, so it must match the data index. For
                // example, a tap on the third row sends the id from mData.get(2).
                RouterUtils.build("/stylist/workDetails")
                .withString("id", mData.get(position).getId())
                .navigation();
            }
        });

    }

    @Override
    protected void convert(CommonViewHolder holder, SearItemBean item) {
        ((TextView) holder.itemView).setText(item.getDescription());
    }
}
