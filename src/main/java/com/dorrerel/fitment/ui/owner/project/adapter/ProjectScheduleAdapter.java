/*
 * Shows a project's progress log as a timeline under a header that carries a title, a progress bar
 * and an "x/y" ratio. The constructor inflates the header and keeps references to its three views,
 * so setProgress and setHeadTitle can update it later. Each log row fills its texts and button
 * state from the item. When the item has designers, the row also hosts a nested horizontal list
 * backed by a new ScheduleStylistAdapter.
 */
package com.dorrerel.fitment.ui.owner.project.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.date.DateUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectScheduleItemBean;
import com.dorrerel.fitment.weight.RadiusProgressBar;

/**
 * 项目列表
 */
public class ProjectScheduleAdapter extends CommonRvAdapter<ProjectScheduleItemBean> {
    /**
     * Header views, looked up once in setHeadView and kept so the header can be changed after
     * construction.
     */
    private TextView mHeadTitleView;
    private TextView mHeadRatio;
    private RadiusProgressBar mProgressView;

    public ProjectScheduleAdapter(Context context) {
        super(context, R.layout.item_rv_project_schedule);

        setHeadView();
    }

    private void setHeadView() {
        View headView = View.inflate(mContext, R.layout.item_rv_project_schedule_head, null);
        mProgressView = headView.findViewById(R.id.project_schedule_head_progress);
        mHeadTitleView = headView.findViewById(R.id.project_schedule_head);
        mHeadRatio = headView.findViewById(R.id.project_schedule_head_ratio);

        addHeaderView(headView);
    }


    @Override
    protected void convert(CommonViewHolder holder, ProjectScheduleItemBean item) {
        // The header at adapter position 0 shifts rows by one, so position == mData.size() marks
        // the last row and hides its connecting line view2. title1 and title2 go through
        // setTextGoneNull. An enabled button shows white text on green, and a disabled one shows
        // red text on white.
        holder.setText(R.id.project_schedule_time, DateUtil.getStrTime(item.getTime()))
                .setText(R.id.project_schedule_title, item.getTitle())
                .setVisible(R.id.view2, (holder.getAdapterPosition() != mData.size()))
                .setTextGoneNull(R.id.project_schedule_title1, item.getTitle1())
                .setTextGoneNull(R.id.project_schedule_title2, item.getTitle2())
                .setText(R.id.project_schedule_btn, item.getBtnText())
                .setEnabled(R.id.project_schedule_btn, item.isBtn())
                .setBackgroundRes(R.id.project_schedule_btn, item.isBtn() ? R.drawable.shape_green3_2dp : R.color.white)
                .setTextColor(R.id.project_schedule_btn, item.isBtn() ? Color.WHITE : mContext.getResources().getColor(R.color.color_E40808))
        ;
        // The nested list gets a new adapter and layout manager on every bind, so a recycled row
        // shows only the current item's designers. With no designers, the list is hidden rather
        // than emptied.
        RecyclerView recyclerView = holder.getView(R.id.project_schedule_rv);
        if (StringUtil.isListNotEmpty(item.getDesigns())) {
            ScheduleStylistAdapter adapter = new ScheduleStylistAdapter(mContext);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(RvUtil.getHorizontalListMode(mContext));
            adapter.replaceData(item.getDesigns());
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The ratio shows progress before max: setProgress(8, 3) shows "3/8". The check is made on the
     * progress bar only, but all three header views are looked up together in the constructor.
     */
    public void setProgress(int max, int progress) {
        if (mProgressView != null) {
            mProgressView.setProgress(max, progress);
            mHeadRatio.setText(progress + "/" + max);
        }
    }

    public void setHeadTitle(String title) {
        if (mHeadTitleView != null)
            mHeadTitleView.setText(title);
    }
}
