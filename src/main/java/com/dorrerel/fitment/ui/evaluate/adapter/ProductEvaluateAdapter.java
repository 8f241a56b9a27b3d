/*
 * Binds each ordered goods item to an editable rating row and keeps the user's input per item in
 * inputDataMap, keyed by the item id. Rows are recycled, so on each bind convert restores the
 * stored text and ratings into the views and re-points the listeners at that item's entry. This
 * lets input survive scrolling. The activity reads the map through getInputDataMap when it
 * submits.
 */
package com.dorrerel.fitment.ui.evaluate.adapter;

import android.content.Context;

import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.evaluate.bean.UserInputData;
import com.dorrerel.fitment.ui.owner.order.bean.OrderGoodsBean;
import com.dorrerel.fitment.weight.imgselector.ImageSelectorView;
import com.dorrerel.fitment.weight.ratingbar.RatingBar;

import java.util.HashMap;
import java.util.Map;

public class ProductEvaluateAdapter extends CommonRvAdapter<OrderGoodsBean> {
    /**
     * Holds entries only for items that have been bound at least once. Items with the same id
     * share one entry.
     */
    private Map<String, UserInputData> inputDataMap = new HashMap<>();

    public ProductEvaluateAdapter(Context context) {
        super(context, R.layout.layout_product_evaluate);
    }

    @Override
    protected void convert(final CommonViewHolder holder, OrderGoodsBean item) {
        holder.loadImage(mContext, item.getImages(), R.id.product_items_rv)
                .setText(R.id.trolley_item_product_title_tv, item.getTitle())
                .setText(R.id.attr_list_layout, item.getSpec_text());

        ImageSelectorView imageSelectorView = holder.getView(R.id.image_selector_view);
        imageSelectorView.defaultImgId(R.mipmap.ico_square_photo)
                .maxNum(9)
                .needUpload().build();
        RatingBar productRatingBar = holder.getView(R.id.product_rating_bar);
        RatingBar logisticsRatingBar = holder.getView(R.id.logistics_rating_bar);

        // The entry is created on first bind and reused afterwards, so values entered earlier come
        // back when the row is shown again.
        String id = item.getId();
        UserInputData inputData = inputDataMap.get(id);
        if (inputData == null) {
            inputData = new UserInputData();
            inputDataMap.put(id, inputData);
        }
        inputData.setImageSelectorView(imageSelectorView);
        // Records the row's current adapter position, which the activity uses to scroll to a row
        // that fails validation.
        inputData.setIndex(holder.getAdapterPosition());
        holder.setText(R.id.descEdit, inputData.getDesc());
        productRatingBar.setRating(inputData.getProductScore());
        logisticsRatingBar.setRating(inputData.getLogisticsScore());
        inputData.setGoodsBean(item);


        // Listeners are attached after the stored values are written into the views, and they
        // write straight into this item's entry.
        holder.bindText(R.id.descEdit, inputData::setDesc);
        logisticsRatingBar.setOnRatingChangeListener(inputData::setLogisticsScore);
        productRatingBar.setOnRatingChangeListener(inputData::setProductScore);
    }


    /**
     * Returns the live map, not a copy.
     */
    public Map<String, UserInputData> getInputDataMap() {
        return inputDataMap;
    }


}
