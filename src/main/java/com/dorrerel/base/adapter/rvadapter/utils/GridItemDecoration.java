/*
 * Draws grid cell dividers for a RecyclerView that uses a grid or staggered-grid layout manager.
 * getItemOffsets reserves a gap of mDrawableHeight pixels below every cell, and to the right of
 * every cell not in the last column. onDraw fills those gaps with mPaint's colour before the items
 * themselves are drawn. Line thickness in dp and the colour resource are fixed at construction;
 * the defaults are 0.5 dp and a grey resource.
 */
package com.dorrerel.base.adapter.rvadapter.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorrerel.base.R;
import com.dorrerel.base.utils.system.DensityUtil;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int mDrawableHeight;
    private Paint mPaint;

    public GridItemDecoration(Context context, float lineHeight, int linerLayoutColorReside) {
        // Thickness is converted from dp to pixels once here, so onDraw and getItemOffsets work
        // only in pixels.
        mDrawableHeight = DensityUtil.dp2px(lineHeight);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor( ContextCompat.getColor(context, linerLayoutColorReside));
        mPaint.setStyle(Paint.Style.FILL);/*画笔属性是填充*/
    }

    public GridItemDecoration(Context context, int linerLayoutColorReside) {
        this(context,0.5f,linerLayoutColorReside);
    }

    public GridItemDecoration(Context context) {
        this(context,0.5f, R.color.gray_dd);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // The horizontal bar is extended right by one line thickness, so it also fills the
            // corner square where this cell's right gap and bottom gap meet.
            final int right = child.getRight() + params.rightMargin + mDrawableHeight;
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDrawableHeight;
            if (mPaint != null) {
                c.drawRect(left,top, right, bottom, mPaint);      /*根据传入的Rect绘制矩形*/
            }
        }

        // The second pass draws a vertical bar in each cell's right gap, spanning the cell's
        // height including its vertical margins.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDrawableHeight;
            if (mPaint != null) {
                c.drawRect(left,top, right, bottom, mPaint);      /*根据传入的Rect绘制矩形*/
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int spanCount = getSpanCount(parent);
        parent.getAdapter().getItemCount();
        // Columns are found by position modulo spanCount, which assumes every item takes one span.
        // With 3 columns, positions 2, 5 and 8 give (p+1)%3 == 0 and get no right gap. For any
        // other layout manager spanCount is -1, any int % -1 is 0, and so every item gets only a
        // bottom gap.
        if ((itemPosition + 1) % spanCount == 0) {//如果是最后一列，则不需要绘制右边
            outRect.set(0, 0, 0, mDrawableHeight);
        }else{
            outRect.set(0, 0, mDrawableHeight, mDrawableHeight);
        }
    }

    /**
     * Column count from the layout manager; -1 means neither grid type is in use.
     */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }
}
