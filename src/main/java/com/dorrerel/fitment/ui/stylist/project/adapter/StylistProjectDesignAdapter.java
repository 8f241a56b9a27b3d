/*
 * Lists the designers who grabbed an order, one DesignItem per row in the
 * item_rv_stylist_task_pending layout. It shows head image, nickname, work years and grab time,
 * hides the checkbox and mobile views, and relabels the see view as a contact-customer-service
 * action.
 */
package com.dorrerel.fitment.ui.stylist.project.adapter;

import android.content.Context;
import android.view.View;

import com.dorrerel.base.common.UserUtils;
import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.date.DateUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.stylist.task.bean.DesignItem;

public class StylistProjectDesignAdapter extends CommonRvAdapter<DesignItem> {


    public StylistProjectDesignAdapter(Context mContext) {
        super(mContext, R.layout.item_rv_stylist_task_pending);
    }

    @Override
    protected void convert(CommonViewHolder holder, DesignItem item) {
        // Every row is rebound from scratch, so each visibility and text is set on every pass and
        // recycled rows keep no state from earlier items.
        holder.loadImage(mContext,item.getHeadpic(), R.id.item_rv_stylist_task_head)
                .setVisible(R.id.item_rv_stylist_task_cb,View.GONE)
                .setVisible(R.id.item_rv_stylist_task_mobile,View.GONE)
                .setText(R.id.item_rv_stylist_task_see, "联系客服")
                .setText(R.id.item_rv_stylist_task_name, StringUtil.checkNull(item.getNickname()))
                .setTextGoneNull(R.id.item_rv_stylist_task_age_limit,item.getWork_year(),getString(R.string.age_limit_format))
                .setText(R.id.item_rv_stylist_task_time, DateUtil.getStrTimeTm(item.getRob_time()))
                .setText(R.id.item_rv_stylist_task_message,
                        item.getDesign_id().equals(UserUtils.getUserId()) ? "恭喜您已成功抢到订单。"
                                : String.format(getString(R.string.stylist_task_message_format), StringUtil.checkNull(item.getNickname())))
                .addOnClickListener(R.id.item_rv_stylist_task_cb, R.id.item_rv_stylist_task_mobile, R.id.item_rv_stylist_task_see);
    }



}
