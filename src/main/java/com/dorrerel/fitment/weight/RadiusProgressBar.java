/*
 * Draws a pill-shaped horizontal progress bar. onMeasure stores the view's width and height, and
 * setProgress stores the total and current amounts and requests a redraw. onDraw then paints three
 * rounded rectangles: the border, the interior inset by the border size, and a fill whose width is
 * proportional to current divided by total. All corner radii are half the height, so the ends are
 * semicircular.
 */
package com.dorrerel.fitment.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dorrerel.fitment.R;

public class RadiusProgressBar extends View {
    private Paint mPaint;
    /**
     * Never changed in this class, so the interior rectangle exactly covers the border rectangle.
     */
    private int mBorderSize = 0;
    private int mCurrentColor, mBorderColor, mInteriorColor;

    private int mWidth;
    private int mHeight;

    //总量
    private float maxCount;

    //当前量
    private float currentCount;

    public RadiusProgressBar(Context context, AttributeSet attrs, int def) {
        super(context, attrs, def);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusProgressBar);
        // Missing attributes fall back to yellow for progress, transparent for the border and
        // green for the interior.
        int currentColorId = typedArray.getResourceId(R.styleable.RadiusProgressBar_currentColor,
                R.color.color_yellow1);
        int borderColorId = typedArray.getResourceId(R.styleable.RadiusProgressBar_borderColor,
                R.color.trans);
        int interiorColorId = typedArray.getResourceId(R.styleable.RadiusProgressBar_interiorColor,
                R.color.color_green5);
        mCurrentColor = context.getResources().getColor(currentColorId);
        mBorderColor = context.getResources().getColor(borderColorId);
        mInteriorColor = context.getResources().getColor(interiorColorId);
        typedArray.recycle();
    }

    public RadiusProgressBar(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public RadiusProgressBar(Context context){
        this(context, null);
    }

    /**
     * Values are stored as given, with no clamping, and invalidate schedules onDraw to use them.
     */
    public void setProgress(float maxCount,float currentCount) {
        this.maxCount = maxCount;
        this.currentCount = currentCount;
        invalidate();
    }


    public double getMaxCount() {
        return maxCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mBorderColor);
        RectF border_rect = new RectF(0, 0, mWidth, mHeight);
        // mHeight / 2 is integer division; a height of 55 gives a radius of 27.
        canvas.drawRoundRect(border_rect, mHeight / 2, mHeight / 2, mPaint);
        mPaint.setColor(mInteriorColor);
        border_rect = new RectF(mBorderSize, mBorderSize, mWidth - mBorderSize, mHeight - mBorderSize);
        canvas.drawRoundRect(border_rect, mHeight / 2, mHeight / 2, mPaint);
        //current count
        float percent = currentCount / maxCount;
        // The right edge scales the inner width from zero, not from the left inset. For example,
        // with width 200, border 0, current 30 and max 120, the percent is 0.25 and the fill ends
        // at x = 50.
        RectF rect = new RectF(mBorderSize, mBorderSize, (mWidth - mBorderSize) * percent, mHeight - mBorderSize);

        // At zero progress the fill is painted in the interior colour, so it cannot be told apart
        // from the background bar.
        if(percent != 0){
            mPaint.setColor(mCurrentColor);
        }else{
            mPaint.setColor(mInteriorColor);
        }
        canvas.drawRoundRect(rect, mHeight / 2, mHeight / 2, mPaint);
    }

    /**
     * dp 转 px，四舍五入
     *
     * @param valueHeight
     * @return int
     */
    private int dipToPx(int valueHeight) {
        float density = this.getContext().getResources().getDisplayMetrics().density;
        // Adds 0.5 away from zero before truncating, which rounds to the nearest pixel. For
        // example, 20dp at density 2.625 is 52.5, plus 0.5 gives 53.
        return (int) (valueHeight * density + (valueHeight >= 0 ? 1 : -1) * 0.5f);
    }

    //测量到控件宽高
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // For match_parent or wrap_content the bar takes all the width offered; under UNSPECIFIED
        // it gets 0 width and draws nothing visible.
        if (widthSpecMode == MeasureSpec.EXACTLY
                || widthSpecMode == MeasureSpec.AT_MOST) {
            mWidth = widthSpecSize;
        } else {
            mWidth = 0;
        }
        // Only an exact height is honoured; wrap_content and unconstrained heights fall back to a
        // fixed 20dp.
        if (heightSpecMode == MeasureSpec.AT_MOST
                || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            mHeight = dipToPx(20);
        } else {
            mHeight = heightSpecSize;
        }
        // Replaces the dimensions chosen by super.onMeasure with the values stored for onDraw.
        setMeasuredDimension(mWidth, mHeight);
    }

}
