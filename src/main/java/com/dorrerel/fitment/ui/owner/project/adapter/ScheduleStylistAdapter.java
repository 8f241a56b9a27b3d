/*
 * Shows designers as an avatar plus a nickname, for the nested horizontal list inside a schedule
 * row.
 */
package com.dorrerel.fitment.ui.owner.project.adapter;

import android.content.Context;

import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.stylist.task.bean.DesignItem;

/**
 * 项目列表
 */
public class ScheduleStylistAdapter extends CommonRvAdapter<DesignItem> {


    public ScheduleStylistAdapter(Context context) {
        super(context, R.layout.item_rv_schedule_stylist);
    }


    @Override
    protected void convert(CommonViewHolder holder, DesignItem item) {
        // The nickname's visibility depends on whether the whole list holds exactly one designer,
        // and this is checked again on each bind.
        holder.loadImage(mContext, item.getHeadpic(), R.id.iv)
                .setText(R.id.tv, item.getNickname())
                .setGone(R.id.tv, mData.size() == 1)
        ;

    }


}
