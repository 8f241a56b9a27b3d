/*
 * Draws one rounded rectangle whose Paint carries a shadow layer, so the shadow is rendered
 * together with the shape. setShadowDrawable is the only way to build one: it switches the view to
 * a software layer and installs the drawable as the view's background. Each bounds change
 * recomputes the inset rectangle that draw uses.
 */
package com.dorrerel.base.widgets.shadow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Rounded rectangle in bgColor with a blurred shadow around it. The shape is inset by
 * shadowRadius on every side, so the shadow stays inside the view's bounds.
 */
public class ShadowDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both in pixels. shapeRadius is used for both corner radii; shadowRadius is both the blur
     * radius and the inset.
     */
    private final int mShapeRadius, mShadowRadius;
    private final RectF mRect = new RectF();

    private ShadowDrawable(int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        mShapeRadius = shapeRadius;
        mShadowRadius = shadowRadius;
        mPaint.setColor(bgColor);
        // offsetX and offsetY only move the shadow and are not part of the inset, so a large
        // offset can carry the shadow past the inset margin.
        mPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
    }

    public static void setShadowDrawable(View view, int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        // setShadowLayer is only drawn in software on shapes.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Replaces any background the view already had.
        view.setBackground(new ShadowDrawable(bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Example: bounds 0,0,200,100 with shadowRadius 10 give a rectangle of 10,10,190,90.
        mRect.set(bounds.left + mShadowRadius, bounds.top + mShadowRadius,
                bounds.right - mShadowRadius, bounds.bottom - mShadowRadius);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the corners and the shadow leave see-through pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
