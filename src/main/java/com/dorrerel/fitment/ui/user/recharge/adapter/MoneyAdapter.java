/*
 * Lists recharge amounts as checkable items with single selection: a click marks only the clicked
 * item selected, redraws every row, then passes its key to the optional OnItemClick listener.
 */
package com.dorrerel.fitment.ui.user.recharge.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.bean.CommonBean;

public class MoneyAdapter extends CommonRvAdapter<CommonBean> {


    public MoneyAdapter(Context context) {
        super(context, R.layout.item_rv_money);
        setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // For three items and a click at position 1 the flags become false, true, false.
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelect(position == i);
            }
            notifyDataSetChanged();
            if (null != mOnItemClick) {
                mOnItemClick.onChange(mData.get(position).getKey());
            }

        });
    }

    @Override
    protected void convert(CommonViewHolder helper, CommonBean item) {
        // The row's root view is cast to CheckBox, so item_rv_money must have a CheckBox as its
        // root.
        CheckBox item_money = (CheckBox) helper.itemView;
        item_money.setChecked(item.isSelect());
        // A key of "0" is labelled "自定义" (custom) instead of its number.
        item_money.setText("0".equals(item.getKey()) ? "自定义" : item.getKey());
    }


    private OnItemClick mOnItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onChange(String key);
    }


}
