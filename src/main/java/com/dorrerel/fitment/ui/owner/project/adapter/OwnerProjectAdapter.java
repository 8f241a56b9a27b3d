/*
 * Renders one row per owner project: cover image, display name, time, status, formatted project
 * number, attribute text, and the action buttons. Each button's visibility and label come from
 * flags and getters on the item. Clicks on the whole row and on each button are only registered on
 * the holder, not handled here, so the code that owns the adapter tells them apart by view id.
 */
package com.dorrerel.fitment.ui.owner.project.adapter;

import android.content.Context;

import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.bean.OwnerProjectItemBean;

/**
 * 我的项目
 */
public class OwnerProjectAdapter extends CommonRvAdapter<OwnerProjectItemBean> {

    public OwnerProjectAdapter(Context context) {
        super(context, R.layout.item_rv_my_project);
    }

    @Override
    protected void convert(CommonViewHolder holder, OwnerProjectItemBean item) {
        // The share button's visibility is driven by the project being complete and not yet
        // published. The second button follows isHaveContract, and the main button's label comes
        // from getEvaluateText. The row layout and the three buttons each get a click
        // registration, so any new button also needs its id added to this chain.
        holder.loadImage(mContext, item.getMasterImg(), R.id.project_img)
                .setText(R.id.project_name, item.getShowName())
                .setText(R.id.project_time, item.getShowTime())
                .setText(R.id.project_status, item.getStatusName())
                .setText(R.id.project_sn, String.format(mContext.getString(R.string.project_sn_format),
                        StringUtil.checkNull(item.getPro_number())))
                .setText(R.id.project_attr, item.getAttr())
                //右侧按钮
                .setGone(R.id.project_share, item.isComplete() && !item.isPublish())
                .setText(R.id.project_btn, item.getEvaluateText())
                .setVisible(R.id.project_btn2, item.isHaveContract())
                //条目点击
                .addOnClickListener(R.id.item_rv_project_layout)
                //按钮
                .addOnClickListener(R.id.project_btn)
                //分享项目
                .addOnClickListener(R.id.project_share)
                .addOnClickListener(R.id.project_btn2)
        ;
    }
}
