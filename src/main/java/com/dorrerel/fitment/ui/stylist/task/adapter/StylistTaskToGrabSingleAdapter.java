/*
 * Recycler adapter that shows a list of CommonBean key–value pairs as attribute rows.
 */
package com.dorrerel.fitment.ui.stylist.task.adapter;

import android.content.Context;

import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.bean.CommonBean;

public class StylistTaskToGrabSingleAdapter extends CommonRvAdapter<CommonBean> {

    public StylistTaskToGrabSingleAdapter(Context context) {
        super(context, R.layout.item_rv_task_details_attr);
    }

    /**
     * Each row shows only the bean's key and value, with no click handling.
     */
    @Override
    protected void convert(CommonViewHolder holder, CommonBean item) {
        holder.setText(R.id.item_rv_key, item.getKey())
                .setText(R.id.item_rv_value, item.getValue());
    }
}
