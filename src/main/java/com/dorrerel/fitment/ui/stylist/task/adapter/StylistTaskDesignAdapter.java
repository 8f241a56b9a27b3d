/*
 * Recycler adapter that binds each DesignItem (a designer attached to a project) into one row:
 * avatar, name, work years, grab time, selection checkbox, drawing upload status, unit price and a
 * message line. It does not handle clicks itself. It only registers child view ids so that
 * whatever item child click listener the owning screen sets receives them.
 */
package com.dorrerel.fitment.ui.stylist.task.adapter;

import android.content.Context;

import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.date.DateUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.stylist.task.bean.DesignItem;

public class StylistTaskDesignAdapter extends CommonRvAdapter<DesignItem> {

    public StylistTaskDesignAdapter(Context context) {
        super(context, R.layout.item_rv_owner_project_task_pending);
    }

    @Override
    protected void convert(CommonViewHolder holder, DesignItem item) {
        // Calls are chained on the holder, so every setter here acts on the same row; the name is
        // passed through checkNull again even though getNickname already does it.
        holder.loadImage(mContext, item.getHeadpic(), R.id.item_rv_stylist_task_head)
                .setText(R.id.item_rv_stylist_task_name, StringUtil.checkNull(item.getNickname()))                                    //设计师名字
                .setTextGoneNull(R.id.item_rv_stylist_task_age_limit, item.getWork_year(), getString(R.string.age_limit_format))      //工作年限
                .setText(R.id.item_rv_stylist_task_time, DateUtil.getStrTimeTm(item.getRob_time()))                                   //抢单时间

                .setChecked(R.id.item_rv_stylist_task_cb, item.isSelect())
                .setVisible(R.id.item_rv_stylist_task_cb, item.isShow())

                .setText(R.id.item_rv_stylist_upload_status, item.getDesignStatus())
                .setGone(R.id.item_rv_stylist_task_see, StringUtil.isNotEmpty(item.getDesign_pic()))

                .setText(R.id.item_rv_stylist_task_unit_price, String.format(getString(R.string.stylist_unit_price_format), item.getDesign_price()))
                .setGone(R.id.item_rv_stylist_task_unit_price, StringUtil.getDoubleThrowErr(item.getDesign_price()) > 0)

                .setText(R.id.item_rv_stylist_task_message, String.format(getString(R.string.stylist_task_message_format), StringUtil.checkNull(item.getNickname())))

                .addOnClickListener(R.id.item_rv_stylist_task_cb, R.id.item_rv_stylist_task_mobile, R.id.item_rv_stylist_task_see, R.id.item_rv_stylist_task_head);
    }
}
