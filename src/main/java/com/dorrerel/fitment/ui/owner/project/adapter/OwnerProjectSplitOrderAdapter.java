/*
 * Lists split orders below a fixed header that is inflated once in the constructor. Each row shows
 * name plus status, and an action button whose text color, background and enabled state all follow
 * isBtn. An active button gets white text on the green shape, while an inactive one gets
 * accent-colored text on a transparent background.
 */
package com.dorrerel.fitment.ui.owner.project.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectSplitOrderBean;

/**
 * 我的项目
 */
public class OwnerProjectSplitOrderAdapter extends CommonRvAdapter<ProjectSplitOrderBean> {

    public OwnerProjectSplitOrderAdapter(Context context) {
        super(context, R.layout.item_rv_project_split_order);

        // Inflated with a null parent and added once. Because the header takes adapter position 0,
        // data rows start at adapter position 1.
        View headView = View.inflate(mContext, R.layout.item_rv_project_split_order_head, null);

        addHeaderView(headView);

    }


    @Override
    protected void convert(CommonViewHolder holder, ProjectSplitOrderBean item) {
        // The divider view2 is hidden on the last row. With the header at position 0 and 4 items,
        // the last row sits at adapter position 4, which equals mData.size(). Both the button and
        // the details view are registered for clicks.
        holder.setText(R.id.project_schedule_time, item.getName() + item.getStatusName())
                .setText(R.id.project_schedule_btn, item.getBtnText())
                .setTextColor(R.id.project_schedule_btn, item.isBtn() ? Color.WHITE : mContext.getResources().getColor(R.color.colorAccent))
                .setEnabled(R.id.project_schedule_btn, item.isBtn())
                .setBackgroundRes(R.id.project_schedule_btn, item.isBtn() ? R.drawable.shape_green3_2dp : R.color.transparent)
                .setVisible(R.id.view2, (holder.getAdapterPosition() != mData.size()))
                .addOnClickListener(R.id.project_schedule_btn,R.id.project_schedule_details)
        ;

    }
}
