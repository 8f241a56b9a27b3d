/*
 * Renders stylist project list rows on top of BaseProjectAdapter, setting each row's status label
 * and the text and visibility of its project_btn. The button state is built in layers: the
 * list-wide status enum given at construction, then a comment override per item, then a
 * final-status enum parsed from the item. Each later layer overwrites the one before it.
 */
package com.dorrerel.fitment.ui.stylist.project.adapter;

import android.content.Context;

import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.base.project.BaseProjectAdapter;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectItemBean;
import com.dorrerel.fitment.ui.stylist.task.bean.StylistProjectFinalStatusEnum;
import com.dorrerel.fitment.ui.stylist.task.bean.StylistProjectStatusEnum;

public class StylistProjectAdapter extends BaseProjectAdapter {
    /**
     * List-wide status shared by every row. It may be null, and then rows get only the base
     * rendering and the click listener.
     */
    private StylistProjectStatusEnum mStatus;

    public StylistProjectAdapter(Context mContext, StylistProjectStatusEnum statusEnum) {
        super(mContext);
        this.mStatus = statusEnum;
    }

    @Override
    protected void convert(CommonViewHolder holder, ProjectItemBean item) {
        super.convert(holder, item);
        // Registered before the null check, so button taps still reach the fragment's item-child
        // listener even when no status is known.
        holder.addOnClickListener(R.id.project_btn);
        if (mStatus == null) {
            return;
        }
        holder.setText(R.id.project_status, mStatus.statusName)
                .setText(R.id.project_btn, mStatus.btnText);
        if (item.isComment()){
            holder.setText(R.id.project_btn, "查看评价");
        }
        // The second argument is true only when the status is not LOSE_A_BID and its btnText is
        // non-empty.
        holder.setGone(R.id.project_btn, mStatus != StylistProjectStatusEnum.LOSE_A_BID && !StringUtil.isEmpty(mStatus.btnText));
        // 待审核和竞标失败不按最终状态显示按钮
        if (mStatus == StylistProjectStatusEnum.RELEASE_WAIT_AUDIT || mStatus == StylistProjectStatusEnum.LOSE_A_BID){
            return;
        }
        String final_status = item.getFinal_status();
        if (StringUtil.isEmpty(final_status)) {
            return;
        }
        // A code that matches no enum gives null and keeps the text set above. A match replaces
        // the text, including the comment override, and btnName decides the visibility flag.
        StylistProjectFinalStatusEnum statusEnum = StylistProjectFinalStatusEnum.getEnum(final_status);
        if (statusEnum == null){
            return;
        }
        holder.setText(R.id.project_btn, statusEnum.btnName)
                .setGone(R.id.project_btn, statusEnum.btnName != null);
    }

}
