/*
 * Binds one product review per row: reviewer name, spec, text, date, avatar, star score and, when
 * there are photos, a nested grid of review photos that opens a large-photo viewer on tap. convert
 * fills the fixed fields, then either clears the grid or hands off to loadPhotos, which builds a
 * fresh inner adapter for that row. Two flags shape each row: isShowLine, fixed at construction,
 * and details, switched on by details() to widen the photo grid.
 */
package com.dorrerel.fitment.ui.user.shopping.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.bigphoto.BigPhotoUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.shopping.details.bean.ProductDetailsEvaluateBean;
import com.dorrerel.fitment.weight.ratingbar.RatingBar;

import java.util.ArrayList;

public class ProductDetailsEvaluateAdapter extends CommonRvAdapter<ProductDetailsEvaluateBean> {
    /**
     * Defaults to true; only the two-argument constructor changes it, and convert passes it
     * straight to setGone for view8.
     */
    private boolean isShowLine=true; //是否显示行
    private boolean details; //是商品详情 影响图片列表的数量

    private ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public ProductDetailsEvaluateAdapter(Context context) {
        super(context, R.layout.item_product_details_evaluate);
    }

    /**
     * Call before rows are bound: loadPhotos reads details each time it builds a grid, so rows
     * already on screen keep their old column count until they are rebound. No method sets it back
     * to false.
     */
    public void details() {
        details = true;
    }

     public ProductDetailsEvaluateAdapter(Context context, boolean isShowLine) {
     // Chains to the one-argument constructor so the item layout is set before isShowLine
     // overrides its default.
     this(context);
         this.isShowLine=isShowLine;
    }

    @Override
    protected void convert(CommonViewHolder holder, ProductDetailsEvaluateBean item) {
        holder.setGone(R.id.view8, isShowLine)
                .setText(R.id.user_name_tv, item.getName())//用户姓名
                .setText(R.id.spec_tv, item.getSpec())//用户购买的规格
                .setText(R.id.desc_tv, item.getDesc())//评论内容
                .setText(R.id.date_time_tv, item.getDate())//时间
                .loadImage(mContext, item.getPhoto(), R.id.user_photo_iv);
        RatingBar ratingBar = holder.getView(R.id.ratingBar);
        //设置评价分
        ratingBar.setRating(StringUtil.getFloatThrowErr(item.getScore()));

        //判断没有图片
        if (StringUtil.isListEmpty(item.getPhotos())) {
            // A missing or empty photo list clears the grid and ends binding here, so loadPhotos
            // runs only when there is at least one photo.
            RecyclerView photos = holder.getView(R.id.photos_rv);
            // Rows are recycled, so without this a review with no photos would still show the
            // previous review's photo grid.
            photos.setAdapter(null);
            return;
        }
        loadPhotos(holder, item);
    }

    private void loadPhotos(CommonViewHolder holder, ProductDetailsEvaluateBean item) {
        RecyclerView photos = holder.getView(R.id.photos_rv);
        //设置photos嵌套滚动不生效
        photos.setNestedScrollingEnabled(false);
        CommonRvAdapter<String> adapter = new CommonRvAdapter<String>(mContext, R.layout.view_photo_image) {
            @Override
            protected void convert(CommonViewHolder holder, String item) {
                holder.loadImage(mContext, item, R.id.view_selector_image_iv);
            }
        };
        // Four columns in details mode, three otherwise; for example six photos fill rows of 4 and
        // 2 in details mode, and 3 and 3 otherwise.
        photos.setLayoutManager(new GridLayoutManager(mContext, details ? 4 : 3));
        photos.setAdapter(adapter);
        adapter.addAllData(item.getPhotos());


        // Each inner grid routes taps to the outer onItemClick, which reads the tapped grid's own
        // data rather than the outer review list.
        adapter.setOnItemClickListener(this::onItemClick);
    }

    //点击浏览大图功能
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast requires the inner adapter's getData to return an ArrayList; that URL list and
        // the tapped index are then passed to showBigPhoto.
        ArrayList<String> data = (ArrayList<String>) adapter.getData();
        BigPhotoUtil.showBigPhoto(mContext, data, position);
    }
}
