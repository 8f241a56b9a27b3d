/*
 * Fills in worker project rows on top of BaseProjectAdapter's shared binding, adding the status
 * label and the action button. The adapter keeps the enum resolved from the list's constructor
 * status as a default. A row with its own non-empty status uses that status instead. Button taps
 * are reported through the item-child click listener, which the fragment handles.
 */
package com.dorrerel.fitment.ui.worker.peoject.adapter;

import android.content.Context;

import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.base.project.BaseProjectAdapter;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectItemBean;
import com.dorrerel.fitment.ui.worker.peoject.bean.WorkerProjectStatusEnum;

public class WorkerProjectAdapter extends BaseProjectAdapter {
    private String status;

    private WorkerProjectStatusEnum projectStatusEnum;


    public WorkerProjectAdapter(Context context, String status) {
        super(context);
        this.status = status;
        projectStatusEnum = WorkerProjectStatusEnum.getEnum(status);
    }


    @Override
    protected void convert(CommonViewHolder holder, ProjectItemBean item) {
        super.convert(holder, item);
        String status = item.getStatus();
        WorkerProjectStatusEnum statusEnum = projectStatusEnum;
        if (StringUtil.isNotEmpty(status)) {
            // An item with an empty status falls back to the enum of the constructor's status.
            statusEnum = WorkerProjectStatusEnum.getEnum(status);
        }
        // The button is hidden when the enum has empty btnText. For example, status "1"
        // (WAIT_GRAB) hides it. Status "3" shows "已完成" with the button text "查看详情".
        holder.setText(R.id.project_status, statusEnum.statusName)
                .setText(R.id.project_btn, statusEnum.btnText)
                .setVisible(R.id.project_btn, StringUtil.isNotEmpty(statusEnum.btnText))
                .addOnClickListener(R.id.project_btn);


        // Runs after the status-based setup, so a commented project always shows a visible
        // evaluation button, whatever its status.
        if (item.isComment()) {
            holder.setText(R.id.project_btn, "查看评价");
            holder.setVisible(R.id.project_btn, true);
        }

    }
}
