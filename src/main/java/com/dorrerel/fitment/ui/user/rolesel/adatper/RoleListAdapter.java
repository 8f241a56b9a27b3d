/*
 * Binds each RoleTypeBean to a reg_role_item row, filling its title, its description and its
 * photo.
 */
package com.dorrerel.fitment.ui.user.rolesel.adatper;

import android.content.Context;

import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.rolesel.bean.RoleTypeBean;

public class RoleListAdapter extends CommonRvAdapter<RoleTypeBean> {

    public RoleListAdapter(Context context) {
        super(context, R.layout.reg_role_item);
    }

    @Override
    protected void convert(CommonViewHolder holder, RoleTypeBean bean) {
        holder.setText(R.id.item_tv_title, bean.getName());
        holder.setText(R.id.item_tv_info, bean.getInfo());
        // getImg returns a drawable resource id: the bundled one for known role ids, or the bean's
        // own value otherwise.
        holder.setImageResource(R.id.item_img_photo, bean.getImg());
    }
}
