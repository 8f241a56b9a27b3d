/*
 * Supplies the layout, root view id and binding for rows of the left-hand category list in a
 * linked primary/secondary list, styling each row by whether it is the selected one.
 */
package com.dorrerel.fitment.ui.user.shopping.adapter;

import android.content.Context;

import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.shopping.bean.AShoppingCategoryItemBean;
import com.dorrerel.fitment.weight.linkage.contract.ILinkagePrimaryAdapterConfig;

public class ShoppingCategoryLeftListAdapter
        implements ILinkagePrimaryAdapterConfig<AShoppingCategoryItemBean> {

    /**
     * Filled by setContext; onBindViewHolder reads colours through it, so setContext has to run
     * before any row is bound.
     */
    private Context mContext;
    @Override
    public void setContext(Context context) {
        this.mContext=context;
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, AShoppingCategoryItemBean aShoppingCategoryItemBean, boolean b) {
        // The flag b marks the selected row: when true the title is 15 and main-font coloured, the
        // left bar accent coloured and the row background transparent; when false the title is 13
        // and grey, the bar transparent and the row white.
        holder.setText(R.id.item_shopping_category_left_title_id,aShoppingCategoryItemBean.getName())
                .setTextSize(R.id.item_shopping_category_left_title_id,b?15:13)
                .setTextColor(R.id.item_shopping_category_left_title_id,
                        mContext.getResources().getColor(b?
                                R.color.colorMainFont: R.color.color_font_grey))
                .setBackgroundColor(R.id.leftBar,mContext.getResources().getColor(b?
                        R.color.colorAccent:R.color.trans
                ))
                .setBackgroundColor(R.id.item_shopping_category_left_root_id,mContext.getResources().getColor(!b?
                        R.color.white: R.color.trans))
        ;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shopping_category_left;
    }

    @Override
    public int getRootViewId() {
        return R.id.item_shopping_category_left_root_id;
    }

}
