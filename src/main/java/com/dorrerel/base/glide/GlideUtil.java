/*
 * Every public overload builds its request through the private request method. It then adds at
 * most a thumbnail, a listener, a transform or a cache bypass before into starts the load, so
 * behaviour that all loads share lives in one place. The request manager comes from GlideApp.with,
 * so each load follows the lifecycle of the Context it was given.
 */
package com.dorrerel.base.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.dorrerel.base.R;
import com.dorrerel.base.utils.html.HtmlUtil;

/**
 * Image loading on top of GlideApp. Relative paths are completed with HtmlUtil.formatUrl. The
 * default image is the placeholder and error image; 0 means none.
 */
public class GlideUtil {
    private static final int DEFAULT_IMG = R.mipmap.default_gray_img;

    public static void loadImg(Context context, Object url, ImageView imageView) {
        loadImg(context, url, imageView, DEFAULT_IMG);
    }

    public static void loadImg(Context context, Object url, ImageView imageView, int defaultImg) {
        request(context, url, defaultImg).into(imageView);
    }

    public static void loadImg(Context context, Object url, ImageView imageView, RequestListener<Drawable> listener) {
        request(context, url, DEFAULT_IMG).listener(listener).into(imageView);
    }

    public static void loadImgNotDefault(Context context, Object url, ImageView imageView) {
        // Passing 0 skips both the placeholder and the error image, so the view shows nothing
        // while the image loads or after a failure.
        request(context, url, 0).into(imageView);
    }

    /**
     * 先显示十分之一大小的缩略图
     */
    public static void loadImgThumbnail(Context context, Object url, ImageView imageView) {
        loadImgThumbnail(context, url, imageView, DEFAULT_IMG);
    }

    public static void loadImgThumbnail(Context context, Object url, ImageView imageView, int defaultImg) {
        // The thumbnail request runs in parallel with the full request and is replaced once the
        // full image is ready.
        request(context, url, defaultImg).thumbnail(0.1f).into(imageView);
    }

    public static void loadImgThumbnail(Context context, Object url, ImageView imageView, RequestListener<Drawable> listener) {
        loadImgThumbnail(context, url, imageView, DEFAULT_IMG, listener);
    }

    public static void loadImgThumbnail(Context context, Object url, ImageView imageView, int defaultImg, RequestListener<Drawable> listener) {
        request(context, url, defaultImg).thumbnail(0.1f).listener(listener).into(imageView);
    }

    /**
     * radius 为圆角大小，单位 dp
     */
    public static void loadRoundImg(Context context, String url, int radius, ImageView imageView) {
        loadRoundImg(context, url, radius, imageView, null);
    }

    public static void loadRoundImg(Context context, String url, int radius, ImageView imageView, RequestListener<Drawable> listener) {
        // Converts dp to px with rounding, to at least 1 px, because RoundedCorners needs a
        // positive radius. Example: radius 8 at density 2.75 gives 8*2.75+0.5=22.5, which the cast
        // makes 22 px. Radius 0 gives 1 px.
        int radiusPx = Math.max(1, (int) (radius * context.getResources().getDisplayMetrics().density + 0.5f));
        request(context, url, DEFAULT_IMG).transform(new RoundedCorners(radiusPx)).listener(listener).into(imageView);
    }

    public static void loadCircle(Context context, String url, ImageView imageView, int defaultImg) {
        request(context, url, defaultImg).circleCrop().into(imageView);
    }

    /**
     * 不使用内存和磁盘缓存，每次重新加载
     */
    public static void loadImgNoCache(Context context, String url, ImageView imageView, int defaultImg, RequestListener<Drawable> listener) {
        request(context, url, defaultImg).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .listener(listener).into(imageView);
    }

    private static GlideRequest<Drawable> request(Context context, Object url, int defaultImg) {
        GlideRequest<Drawable> request = GlideApp.with(context).load(HtmlUtil.formatUrl(url));
        // The placeholder and the error image use the same id, so a failed load looks the same as
        // one that is still loading.
        return defaultImg == 0 ? request : request.placeholder(defaultImg).error(defaultImg);
    }
}
