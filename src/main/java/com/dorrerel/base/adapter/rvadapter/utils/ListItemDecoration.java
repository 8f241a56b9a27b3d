/*
 * Draws a horizontal divider under each row of a vertical RecyclerView list. Instances come only
 * from Builder, which holds the height in pixels, a colour resource id, an alpha fraction and
 * whether the last row gets a divider. The private constructor turns these settings into a filled
 * Paint. getItemOffsets reserves the gap below each row, and onDraw paints a bar of that height
 * across the list's inner width under every attached child.
 */
package com.dorrerel.base.adapter.rvadapter.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrerel.base.R;
import com.dorrerel.base.utils.display.DisplayUtil;

public class ListItemDecoration extends RecyclerView.ItemDecoration {
    // 1.自定义列表的item之间的分割线

    // 2.自定义item之间分割线的颜色
    private Paint mPaint;

    // 3.自定义item之间分割线的高度
    private int mDrawableHeight;

    private boolean isDrawLast; //是否绘制最后一条分割线

    /**
     * Private, so Builder.build is the only way to create one; the colour resource is resolved
     * here, which is why build needs a Context.
     */
    private ListItemDecoration(Context mContext, Builder builder) {
        mDrawableHeight = builder.dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(mContext, builder.dividerColor));
        // alpha runs from 0 to 1 and is scaled to 0–255. For example, 0.5f becomes 127 after the
        // int cast. Set after the colour, which would replace it.
        mPaint.setAlpha((int) (builder.alpha * 255));
        mPaint.setStyle(Paint.Style.FILL);/*画笔属性是填充*/
        isDrawLast = builder.isDrawLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Compares the adapter position with the last index. With 5 items, position 4 gets no
        // bottom gap unless addDrawLast was called. A view being removed can report -1, which only
        // matches this test when the adapter is empty.
        if ((parent.getChildAdapterPosition(view) == (parent.getAdapter().getItemCount() - 1)) && !isDrawLast) {
            outRect.set(0, 0, 0, 0);
        }else{
            outRect.set(0, 0, 0, mDrawableHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Left and right come from the RecyclerView's padding, so the bar spans the content width
        // rather than each child's own width or margins.
        final int left = parent.getPaddingLeft();

        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {

            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts at the bottom edge of the child's margin box, which is where the
            // space from getItemOffsets begins.
            final int top = child.getBottom() + params.bottomMargin;

            final int bottom = top + mDrawableHeight;
            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);      /*根据传入的Rect绘制矩形*/
            }
        }
    }

    public static class Builder {


        private int dividerHeight;//2.高度
        private boolean isDrawLast;//3.是否绘制最后一条

        private int dividerColor;
        private float alpha;

        public Builder() {
            // Default thickness is 0.5 dp converted to pixels; setHeight takes pixels and stores
            // them without conversion.
            dividerHeight = DisplayUtil.dip2px(0.5f);
            isDrawLast = false;
            // A colour resource id, not a colour value; ContextCompat.getColor resolves it in the
            // constructor.
            dividerColor =  R.color.cut_off_color;
            // 1.0 keeps the colour fully opaque, since it scales to 255.
            alpha = 1.0f;
        }


        /**
         * 设置分割线的高度
         *
         * @param height 分割线的高度
         * @return 返回Builder对象
         */
        public Builder setHeight(int height) {
            dividerHeight = height;
            return this;
        }

        /**
         * 绘制最后一条
         */
        public Builder addDrawLast() {
            isDrawLast = true;
            return this;
        }

        /**
         * 设置颜色
         */
        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        /**
         * 设置alpha
         */
        public Builder setAlpha(float dAlpha) {
            alpha = dAlpha;
            return this;
        }

        /**
         * 创建出Divider对象
         *
         * @param context 上下文来自RecyclerView
         * @return 初始化好的ListItemDecoration对象
         */
        public ListItemDecoration build(Context context) {
            return new ListItemDecoration(context, this);
        }
    }

}
