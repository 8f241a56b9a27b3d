/*
 * Shows evaluations already submitted for an order's goods, reusing the editable row layout but
 * locking every input. Each bind takes the image, title and spec from the nested goods bean, and
 * takes the saved text, photos and both ratings from the evaluation itself.
 */
package com.dorrerel.fitment.ui.evaluate.adapter;

import android.content.Context;
import android.widget.EditText;

import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.order.bean.OrderGoodsBean;
import com.dorrerel.fitment.ui.user.shopping.details.bean.ProductDetailsEvaluateBean;
import com.dorrerel.fitment.weight.imgselector.ImageSelectorView;
import com.dorrerel.fitment.weight.ratingbar.RatingBar;

public class ProductEvaluateDetailsAdapter extends CommonRvAdapter<ProductDetailsEvaluateBean> {
    public ProductEvaluateDetailsAdapter(Context context) {
        super(context, R.layout.layout_product_evaluate);
    }

    @Override
    protected void convert(final CommonViewHolder holder, ProductDetailsEvaluateBean item) {
        // getGoods supplies the product fields; the evaluation bean supplies the text, photos and
        // scores.
        OrderGoodsBean orderGoodsBean = item.getGoods();

        holder.loadImage(mContext, orderGoodsBean.getImages(), R.id.product_items_rv)
                .setText(R.id.descEdit, item.getDesc())
                .setText(R.id.trolley_item_product_title_tv, orderGoodsBean.getTitle())
                .setText(R.id.product_pic_title_tv, "商品照片")
                .setText(R.id.attr_list_layout, orderGoodsBean.getSpec_text());

        ImageSelectorView imageSelectorView = holder.getView(R.id.image_selector_view);
        // The photo limit equals the number of saved photos, or 0 when there are none, and
        // readOnly blocks adding more, so the selector shows only the saved images.
        imageSelectorView.defaultImgId(R.mipmap.ico_square_photo)
                .maxNum(StringUtil.isListEmpty(item.getPhotos()) ? 0 : item.getPhotos().size())
                .needUpload().readOnly().build();
        imageSelectorView.addUrlList(item.getPhotos());
        RatingBar productRatingBar = holder.getView(R.id.product_rating_bar);
        RatingBar logisticsRatingBar = holder.getView(R.id.logistics_rating_bar);
        // Both rating bars are made neither scrollable nor clickable and the text box is disabled,
        // so the shared layout cannot be edited here.
        productRatingBar.setScrollable(false);
        productRatingBar.setClickable(false);
        logisticsRatingBar.setClickable(false);
        logisticsRatingBar.setScrollable(false);
        EditText editText = holder.getView(R.id.descEdit);
        editText.setEnabled(false);
        // Scores arrive as strings and are converted to floats for the rating bars.
        productRatingBar.setRating(StringUtil.getFloatThrowErr(item.getScore()));
        logisticsRatingBar.setRating(StringUtil.getFloatThrowErr(item.getDeliveryStar()));

    }


}
