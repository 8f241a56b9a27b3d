/*
 * Shows decoration style tags as check boxes in a FlowTagLayout. The holder is the style_check box
 * found in each inflated item. A tap hands the bean, the box and the position to the listener, so
 * the caller decides what selection means.
 */
package com.dorrerel.fitment.ui.owner.release.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.release.bean.FitmentStyleBean;
import com.dorrerel.fitment.weight.taglayout.BaseTagAdapter;

/**
 * 装修风格标签
 */
public class StyleListAdapter extends BaseTagAdapter<FitmentStyleBean, CheckBox> {
    private OnItemClickListener onItemClickListener;

    public StyleListAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_owner_release_style;
    }

    @Override
    protected CheckBox newViewHolder(View baseView) {
        return baseView.findViewById(R.id.style_check);
    }

    @Override
    protected void convert(CheckBox holder, FitmentStyleBean bean, int position) {
        holder.setText(bean.getName());
        // The adapter keeps no checked state of its own; the listener gets the box to read or
        // reset it, and with no listener set a tap only toggles the box.
        holder.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean, holder, position);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(FitmentStyleBean bean, CheckBox checkBox, int position);
    }
}
