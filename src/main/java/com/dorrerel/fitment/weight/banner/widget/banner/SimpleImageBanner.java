/*
 * Fills each banner page with a center-cropped ImageView loaded through GlideUtil from the item's
 * imgUrl. Paging, auto-scroll and clicks come from BaseBanner.
 */
package com.dorrerel.fitment.weight.banner.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dorrerel.base.glide.GlideUtil;
import com.dorrerel.fitment.weight.banner.widget.banner.base.BaseBanner;

/**
 * 只显示图片的轮播图
 */
public class SimpleImageBanner extends BaseBanner<BannerItem, SimpleImageBanner> {

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View onCreateItemView(int position) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // position indexes mDatas directly, which the base adapter uses for its page count.
        GlideUtil.loadImg(getContext(), mDatas.get(position).getImgUrl(), imageView);
        return imageView;
    }
}
