/*
 * Binds each split-order entry to a construction-details row. The heading is the entry's name plus
 * a status suffix that depends on its position, and the amount gets a currency unit appended. A
 * web view is loaded with the order details. The suffix helper reads the adapter's own data list
 * by position, so adapter position and list index must line up.
 */
package com.dorrerel.fitment.ui.owner.project.adapter;

import android.content.Context;

import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.widgets.CustomWebView;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectSplitOrderBean;

/**
 * 我的项目
 */
public class ConstructionDetailsAdapter extends CommonRvAdapter<ProjectSplitOrderBean> {

    public ConstructionDetailsAdapter(Context context) {
        super(context, R.layout.item_rv_construction_details);
    }

    @Override
    protected void convert(CommonViewHolder holder, ProjectSplitOrderBean item) {
        holder.setText(R.id.construction_details_type, item.getName() + getStringName(holder.getAdapterPosition()))
                .setText(R.id.construction_details_amount, item.getOrder_amount() + getString(R.string.app_yuan))
                .<CustomWebView>getView(R.id.construction_details_content)
                .loadContent(item.getOrder_details(), null);
    }

    /**
     * Type "-1" gets no suffix. The last entry uses getStatusName2 and every other entry uses
     * getStatusName: with three items, positions 0 and 1 use getStatusName and position 2 uses
     * getStatusName2. No header is added, so adapter position equals list index. getType must be
     * non-null, since equals is called on it.
     */
    private String getStringName(int adapterPosition) {
        if (mData.get(adapterPosition).getType().equals("-1")) return "";
        if (adapterPosition == mData.size() - 1)
            return mData.get(adapterPosition).getStatusName2();
        else
            return mData.get(adapterPosition).getStatusName();
    }
}
