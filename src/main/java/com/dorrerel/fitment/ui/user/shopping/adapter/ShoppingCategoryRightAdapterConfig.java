/*
 * Configures the right-hand list of the linked category view, with one layout for group titles and
 * one for leaf items. onBindViewHolder picks its branch from isRoot, so entries with children show
 * only their name as a heading, while leaves show name and image and pass clicks to the
 * OnItemClick callback. That callback can come from the constructor or be replaced later through
 * the setter.
 */
package com.dorrerel.fitment.ui.user.shopping.adapter;

import android.content.Context;

import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.shopping.bean.AShoppingCategoryItemBean;
import com.dorrerel.fitment.weight.linkage.contract.ILinkageSecondaryAdapterConfig;

public class ShoppingCategoryRightAdapterConfig
        implements ILinkageSecondaryAdapterConfig<AShoppingCategoryItemBean> {

    private Context mContext;
    /**
     * May be null; the click lambda reads this field at click time, so a callback set after
     * binding still receives clicks.
     */
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void setContext(Context context) {
        mContext=context;
    }

    public ShoppingCategoryRightAdapterConfig(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick{
        void onClick(AShoppingCategoryItemBean bean);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, AShoppingCategoryItemBean data) {
        // Leaf items load their image with a grey default placeholder and get a click listener;
        // heading rows get neither, so tapping a heading does nothing.
        if(!data.isRoot()) {
            holder.setText(R.id.item_shopping_category_three_level_head_title,
                    data.getName());
            holder.loadImage(mContext,data.getImgUrl(),
                    R.id.item_shopping_category_three_level_head_img,R.mipmap.default_gray_img);

            holder.itemView.setOnClickListener(view->{
                if(onItemClick!=null){
                    onItemClick.onClick(data);
                }
            });
        }else{
            holder.setText(R.id.category_title,data.getName());
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_shopping_category_three_level;
    }

    @Override
    public int getTitleLayoutId() {
        return R.layout.item_shopping_category_title;
    }

}
