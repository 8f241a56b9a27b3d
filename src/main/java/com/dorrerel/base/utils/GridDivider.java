/*
 * Draws dividers between the cells of a RecyclerView grid with equal-width columns. getItemOffsets
 * reserves a horizontal gap split across each row and a bottom strip on every row but the last,
 * and onDraw fills that space with rectangles in one Paint. Both take the column count from
 * getSpanCount and use getHeight to drop the last row's bottom line.
 */
package com.dorrerel.base.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorrerel.base.utils.system.DensityUtil;

/**
 * 针对Grid等比宽度情况下的格子分隔线
 */
public class GridDivider extends RecyclerView.ItemDecoration {

    /**
     * Divider thickness in px. The gap between cells is twice its rounded-up half, so with an odd value
     * such as 3 px the gap between cells is 4 px, and a 1 px line still gets a gap.
     */
    private int mHeight;
    /**
     * Rounded-up half of mHeight; getItemOffsets doubles it for the total horizontal gap of a row.
     */
    private int mHalfHeight;
    private Paint mPaint;


    /**
     * Default thickness 0.5 dp; color is a color resource id resolved through ContextCompat.
     */
    public static GridDivider get(Context context,int color){
        return new GridDivider(context,0.5f,color);
    }

    public static GridDivider get(Context context,float height,int color){
        return new GridDivider(context,height,color);
    }

    public GridDivider(Context context,float height,int color) {
        mHeight = DensityUtil.dp2px(height);
        mHalfHeight=(mHeight+1)/2;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(ContextCompat.getColor(context,color));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter=parent.getAdapter();
        if (adapter != null) {
            int index = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            // The gaps are spread so that every column loses the same width; the first column
            // has no left gap and the last no right gap. The column comes from adapter position,
            // so each item is assumed to take one span.
            int spanCount = getSpanCount(parent);
            int gap = mHalfHeight*2;
            // With spanCount 3 and gap 4, integer division gives column 0 left 0 right 3, column 1
            // left 1 right 2, column 2 left 2 right 0, so every column gives up 3 px.
            int left = (index%spanCount)*gap/spanCount;
            int right = gap-((index%spanCount)+1)*gap/spanCount;
            outRect.set(left, 0, right, getHeight(adapter.getItemCount(),spanCount,index));
        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getAdapter().getItemCount();

        int spanCount=getSpanCount(parent);
        int childCount = parent.getChildCount();
        // Loops over attached children, so the end-of-row test uses the child's index among
        // visible children plus one, not its adapter position.
        for (int index = 0; index < childCount; index++) {
            final View view = parent.getChildAt(index);
            //获取view的布局属性
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            //获取到View的边距和Margin
            final int left = view.getLeft() - params.leftMargin;
            final int bottom = view.getBottom() + params.bottomMargin;
            int index2=index+1;
            if (index2%spanCount==0) {
                //每行最后一个item，只画底边
                if (mPaint != null) {
                    // Last cell in a row gets only a bottom strip, zero tall on the last row.
                    c.drawRect(left, bottom, view.getRight() + params.rightMargin, bottom+getHeight(count,spanCount,params.getViewLayoutPosition()), mPaint);
                }
            }else{
                //不是每行最后一个item，画底边和右边
                if (mPaint != null) {
                    // Bottom strip widened by mHeight so it meets the vertical line at the cell's
                    // right.
                    c.drawRect(left, bottom, view.getRight() + params.rightMargin+mHeight, bottom+getHeight(count,spanCount,params.getViewLayoutPosition()), mPaint);
                }
                final int top2 = view.getTop() - params.topMargin;
                final int bottom2 = view.getBottom() + params.bottomMargin;
                final int right2 = view.getRight() + params.rightMargin;
                final int right3 = view.getRight() + params.rightMargin+mHeight;
                if (mPaint != null) {
                    // Vertical line of width mHeight along the cell's right edge, over its full
                    // height.
                    c.drawRect(right2,top2,right3,bottom2,mPaint);
                }

            }
        }
    }

    //获取列数，非网格布局返回-1
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any other layout manager, or none, leaves -1.
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount;
    }

    /**
     * Returns 0 for cells on the last row, else mHeight. With count 7 and spanCount 3, 7%3 is 1 so
     * there are 3 rows; index 6 falls in row 3 and gets 0, index 5 in row 2 gets mHeight.
     */
    private  int getHeight(int count,int spanCount,int index2){
        //最后一行不需要底部分隔线
        int height=mHeight;
        int fromCount=0;
        if (count%spanCount!=0) {
            //最后一行不满时行数加一
            fromCount=(count/spanCount)+1;
        } else {
            fromCount=(count/spanCount);
        }
        int currentCount=(index2/spanCount)+1;
        if (currentCount==fromCount) {
            height=0;
        }
        return height;
    }

}
