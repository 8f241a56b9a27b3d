/*
 * Recycler adapter over plain strings that renders rows with the schedule item layout and puts one
 * inflated schedule header view above every row.
 */
package com.dorrerel.fitment.ui.stylist.task.adapter;

import android.content.Context;
import android.view.View;

import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.fitment.R;

/**
 * 项目待审核
 */
public class StylistTaskAuditAdapter extends CommonRvAdapter<String> {
    public StylistTaskAuditAdapter(Context context){
        super(context, R.layout.item_rv_stylist_task_schedule);
        // The header is inflated with a null parent, so it takes no layout params from a container
        // until addHeaderView attaches it to the list.
        View headerChild = View.inflate(context, R.layout.item_rv_stylist_task_schedule_head, null);
        addHeaderView(headerChild);
    }

    @Override
    protected void convert(CommonViewHolder holder, String s) {

    }
}
