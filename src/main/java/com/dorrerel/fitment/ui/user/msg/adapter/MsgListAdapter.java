/*
 * Fills one list row per AppMessageBean from the frg_common_msg_item layout: title, content and
 * time text, plus an unread marker.
 */
package com.dorrerel.fitment.ui.user.msg.adapter;

import android.content.Context;

import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.msg.bean.AppMessageBean;

public class MsgListAdapter extends CommonRvAdapter<AppMessageBean> {


    public MsgListAdapter(Context context) {
        super(context, R.layout.frg_common_msg_item);
    }

    @Override
    protected void convert(CommonViewHolder holder, AppMessageBean item) {
        // The marker shows only when is_read is 0, and any other value, such as the 1 set after
        // reading, hides it.
        holder
                .setText(R.id.msg_item_title_id, item.getTitle())
                .setText(R.id.msg_item_content_id, item.getContent())
                .setText(R.id.msg_item_time_id, item.getTime())
                .setVisible(R.id.msg_item_read_id, item.getIs_read() == 0);
    }

}
