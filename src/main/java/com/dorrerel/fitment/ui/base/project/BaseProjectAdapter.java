/*
 * Binds one project to each row of the project list, filling in its name, time, number and
 * attribute texts and loading its first picture.
 */
package com.dorrerel.fitment.ui.base.project;

import android.content.Context;

import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectItemBean;

import java.util.ArrayList;

public class BaseProjectAdapter extends CommonRvAdapter<ProjectItemBean> {

    public BaseProjectAdapter(Context context) {
        super(context, R.layout.item_rv_my_project);
    }

    @Override
    protected void convert(CommonViewHolder h, ProjectItemBean item) {
        h.setText(R.id.project_name, item.getShowName())
                .setText(R.id.project_time, item.getShowTime())
                .setText(R.id.project_sn, String.format(mContext.getString(R.string.project_sn_format), item.getShowPro_number()))
                .setVisible(R.id.project_btn2, StringUtil.isNotEmpty(item.getContract_id()))
                .setText(R.id.project_attr, item.getAttr())
                .addOnClickListener(R.id.project_btn2, R.id.project_btn, R.id.item_rv_project_layout);

        // The picture field is split into a list of addresses, and only the first is loaded; with
        // an empty list the image load is skipped.
        ArrayList<String> list = StringUtil.splitWithLine(item.getYzpicture());
        if (StringUtil.isListEmpty(list)) return;
        h.loadImage(mContext, list.get(0), R.id.project_img);
    }

}
