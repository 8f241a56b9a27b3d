/*
 * Binds each design sample into one row of a timeline list: description text, main image, and day
 * and month labels. Each bind first decides which of three connector-line views to show, so the
 * first row, middle rows and last row draw the line differently. The choice depends on the row's
 * adapter position and the current size of mData. addData refreshes the old last row before
 * appending, so that row can lose its end style once it is no longer last.
 */
package com.dorrerel.fitment.ui.stylist.main.adapter;

import android.content.Context;

import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.stylist.main.bean.SampleListBean;

/**
 * 功能描述 个人主页-设计作品
 * <p>
 */
public class StylistProductionAdapter extends CommonRvAdapter<SampleListBean> {

    public StylistProductionAdapter(Context context) {
        super(context, R.layout.item_rv_stylist_production);
    }

    @Override
    protected void convert(CommonViewHolder holder, SampleListBean item) {
        // The line style is set before the content on every bind, because recycled holders keep
        // the visibility left by their previous row.
        setLineStyle(holder);

        holder.setText(R.id.item_rv_stylist_production_content, item.getDescription())
                .loadImage(mContext,item.getMasterImg(),R.id.item_rv_stylist_production_img)
                .setText(R.id.item_rv_stylist_production_day,item.getDay())
                .setText(R.id.item_rv_stylist_production_month,item.getMonth());
    }

    /**
     * Marks the current last row for rebinding before the item is appended; when it binds again
     * the list is longer, so it takes the first or middle style instead of the end style.
     */
    @Override
    public void addData(SampleListBean data) {
        notifyItemChanged(mData.size() - 1);
        super.addData(data);
    }

    /**
     * A single row takes the end style, not the first style. With two rows, row 0 goes through
     * setStyle and gets the first style, and row 1 gets the end style.
     */
    private void setLineStyle(CommonViewHolder holder){
        if (mData.size() == 1){
            setLastStyle(holder);
        } else if ( mData.size() == 2 && holder.getAdapterPosition() == 1 ){
            setLastStyle(holder);
        } else {
            setStyle(holder);
        }
    }

    /**
     * Runs for lists of three or more and for row 0 of a two-row list. With five rows: position 0
     * gets first, 4 gets last, and 1 to 3 get the common style.
     */
    private void setStyle(CommonViewHolder holder){
        if ( holder.getAdapterPosition() == 0 ){
            setFirstStyle(holder);
        } else if (holder.getAdapterPosition() == mData.size() -1 ){
            setLastStyle(holder);
        } else {
            setCommonStyle(holder);
        }
    }

    private void setFirstStyle(CommonViewHolder holder){
        holder.setVisible(R.id.item_rv_stylist_production_line,false)
                .setVisible(R.id.item_rv_stylist_production_line_first,true)
                .setVisible(R.id.item_rv_stylist_production_line_end,false);
    }

    private void setCommonStyle(CommonViewHolder holder){
        holder.setVisible(R.id.item_rv_stylist_production_line,true)
                .setVisible(R.id.item_rv_stylist_production_line_first,false)
                .setVisible(R.id.item_rv_stylist_production_line_end,false);
    }

    private void setLastStyle(CommonViewHolder holder){
        holder.setVisible(R.id.item_rv_stylist_production_line,false)
                .setVisible(R.id.item_rv_stylist_production_line_first,false)
                .setVisible(R.id.item_rv_stylist_production_line_end,true);
    }
}
