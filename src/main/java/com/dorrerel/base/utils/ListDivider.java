/*
 * Draws a horizontal line of fixed thickness under each item of a vertical RecyclerView list.
 * getItemOffsets reserves mHeight below each item and onDraw fills that strip across the list's
 * padded width; unless mIsLast is set, the final adapter item gets neither space nor a visible
 * line.
 */
package com.dorrerel.base.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrerel.base.R;
import com.dorrerel.base.utils.system.DensityUtil;

/**
 * 线性分隔线
 */
public class ListDivider extends RecyclerView.ItemDecoration {
    private int mHeight;
    private Paint mPaint;
    private boolean mIsLast;//末尾是否包含分割线


    /**
     * Defaults are 0.5 dp, the cut_off_color resource and no line after the last item; the getLast
     * variants keep that line.
     */
    public static ListDivider get(Context context) {
        return new ListDivider(context, 0.5F, R.color.cut_off_color,false);
    }

    public static ListDivider get(Context context,int color) {
        return new ListDivider(context, 0.5F, color,false);
    }

    public static ListDivider get(Context context,float height,int color) {
        return new ListDivider(context, height, color,false);
    }

    public static ListDivider getLast(Context context,int color) {
        return new ListDivider(context, 0.5F, color,true);
    }

    public static ListDivider getLast(Context context,float height,int color) {
        return new ListDivider(context, height, color,true);
    }

    public ListDivider(Context context, float height, int color, boolean isLast) {
        mHeight = DensityUtil.dp2px(height);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(ContextCompat.getColor(context, color));
        mIsLast = isLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int index = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // getAdapter() is dereferenced here and in onDraw, so an adapter must be set before
        // layout.
        int count = parent.getAdapter().getItemCount();
        // Only the last adapter position is special; with 5 items that is index 4.
        if (index == count - 1 && !mIsLast) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, mHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int count = parent.getAdapter().getItemCount();

        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        for (int index = 0; index < childCount; index++) {
            final View view = parent.getChildAt(index);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            final int top = view.getBottom() + params.bottomMargin;
            final int bottom = top + mHeight;
            if (params.getViewLayoutPosition() == count - 1 && !mIsLast) {
                // top to top is a zero-height rectangle, so nothing shows under the last item,
                // matching its zero offset.
                c.drawRect(left, top, right, top, mPaint);
            } else {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
}
