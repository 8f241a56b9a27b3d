/*
 * Binds each product to the item_shopping_product row: title, minimum price, image, monthly sales,
 * people browsing and coupon amount. Clicks on the image and on the add-to-cart button are
 * registered as child clicks, so the host's child-click listener receives them, while the
 * item-click override only passes its listener through to the base adapter.
 */
package com.dorrerel.fitment.ui.user.shopping.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.shopping.bean.ShoppingProductBean;

public class ShoppingProductAdapter extends CommonRvAdapter<ShoppingProductBean> {

    public ShoppingProductAdapter(Context context) {
        super(context, R.layout.item_shopping_product);
    }


    @Override
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    protected void convert(CommonViewHolder holder, ShoppingProductBean data) {
        // The coupon layout is shown only when the coupon amount parses to a number above zero,
        // and the special-offer label only when is_sale equals the string "1"; sales and access
        // counts go through StringUtil.formatSale before being placed in their format strings.
        holder.setText(R.id.product_title_id,data.getTitle())
                .setText(R.id.product_price_id,String.format(getString(R.string.money_format),data.getMin_price()))
                .loadImageNotDefault(mContext,data.getImages(),R.id.productImgView)
                .setText(R.id.product_sale,String.format(getString(R.string.format_monthly_sales)
                        ,StringUtil.formatSale(data.getSales_count())))
                .setText(R.id.product_page_view,String.format(getString(R.string.format_people_browsing)
                        ,StringUtil.formatSale(data.getAccess_count())))
                .setText(R.id.product_preferential_price_tv,String.format(getString(R.string.money_format),
                        data.getCoupon_amount()))
                .setVisible(R.id.product_preferential_layout,
                        StringUtil.getDoubleThrowErr(data.getCoupon_amount())>0?
                                View.VISIBLE:View.GONE)
                .setVisible(R.id.special_offer_tv,"1".equals(data.getIs_sale())
                        )
        .addOnClickListener(R.id.productImgView,R.id.add_shopping_trolley_btn)
        ;
    }
}
