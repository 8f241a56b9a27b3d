/*
 * Produces a Bitmap in one of two ways and hands it to the one stored listener: by loading an
 * image through Glide with memory and disk caches bypassed, or by drawing a View onto a new
 * canvas. The Glide path reports later from Glide's callback, while the View path reports during
 * the call, so the listener must be set before getBitmap(View).
 */
package com.dorrerel.base.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorrerel.base.utils.html.HtmlUtil;

public class BitmapUtils {

    public BitmapUtils getBitmap(Context context, Object glideUrl) {
        Object formattedUrl = HtmlUtil.formatUrl(glideUrl);
        // Both caches are skipped, so every call fetches the image again; onLoadCleared reports
        // null, so listeners must accept a null bitmap.
        GlideApp.with(context).asBitmap().load(formattedUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (onBitmapLoadListener != null) {
                    onBitmapLoadListener.onEnd(resource);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                if (onBitmapLoadListener != null) {
                    onBitmapLoadListener.onEnd(null);
                }
            }
        });
        return this;
    }

    private OnBitmapLoadListener onBitmapLoadListener;

    public BitmapUtils setOnBitmapLoadListener(OnBitmapLoadListener onBitmapLoadListener) {
        this.onBitmapLoadListener = onBitmapLoadListener;
        return this;
    }

    public void getBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.invalidate();
        // Uses the view's laid-out size; createBitmap throws for a zero width or height, so call
        // this only after layout.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        if (onBitmapLoadListener != null) {
            onBitmapLoadListener.onEnd(bitmap);
        }
        view.setDrawingCacheEnabled(false);
    }

    public interface OnBitmapLoadListener {
        void onEnd(Bitmap bitmap);
    }
}
