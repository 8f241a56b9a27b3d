/*
 * Lays children out in rows like a flow layout, but each child after the first in a row is pulled
 * left by pileWidth so neighbours overlap. onMeasure walks the visible children to size the rows
 * and wraps when the next overlapped child would exceed the width inside padding; onLayout repeats
 * the walk to place them. Rows are separated by vertivalSpace. Both dimensions come from the
 * styleable attributes at indices 0 and 1, with 10 and 4 dip defaults.
 */
package com.dorrerel.fitment.weight.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrerel.base.utils.display.DisplayUtil;
import com.dorrerel.fitment.R;

public class PileImageView extends LinearLayout {

    protected float vertivalSpace;//垂直间隔
    /**
     * Overwritten by initAttr in every constructor path; the initializer only matters before that
     * runs.
     */
    protected float pileWidth = DisplayUtil.dpToPx(10);//重叠宽度

    public PileImageView(Context context) {
        this(context, null);
    }

    public PileImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
    }


    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PileImageView);
        vertivalSpace = typedArray.getDimension(1, DisplayUtil.dip2px(4f));
        pileWidth = typedArray.getDimension(0, DisplayUtil.dip2px(10f));
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);

        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        //具体宽高数值
        int currentLine_width = 0; //当前行的宽
        int currentLine_height = 0;//当前行的高度

        //LinearLayout 的宽高
        int totalWidth = 0;
        int totalHeight = 0;

        int childCount = getChildCount();//子View个数
        //当前行已放置的子View个数
        int lineNum = 0;
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            // A GONE last child closes the current row here, since the row total at the end of the
            // loop body is skipped for it.
            if (view.getVisibility() == GONE) {//需要处理最后一个子View 的可见性
                if (i == childCount - 1) {
                    totalHeight += currentLine_height;
                    totalWidth = Math.max(totalWidth, currentLine_width);
                }
                continue;
            }
            //根据LayoutParams 测量 子View 的mWidthMeasureSpec mHeightMeasureSpec
            measureChildWithMargins(view, widthMeasureSpec, 0, heightMeasureSpec, 0);
            //measureChildWithMargins 计算了Margin和Padding
            MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
            int childViewWidth = view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childViewHeight = view.getMeasuredHeight() + params.topMargin + params.bottomMargin;

            //子View 重叠显示
            if (currentLine_width + childViewWidth - (lineNum > 0 ? pileWidth : 0) > wSize - getPaddingLeft() - getPaddingRight()) {
                //此View 需要另起一行
                totalWidth = Math.max(totalWidth, currentLine_width);//另起一行之前先换新LinearLayout宽高
                // vertivalSpace is a float, so the compound add truncates the sum to int.
                totalHeight += currentLine_height + vertivalSpace;

                // The wrapping child starts the new row with its full width, no overlap.
                currentLine_width = childViewWidth;
                currentLine_height = childViewHeight;
                lineNum = 0;
            } else {
                currentLine_width += lineNum > 0 ? childViewWidth - pileWidth : childViewWidth;//起始子View不进行重叠
                currentLine_height = Math.max(currentLine_height, childViewHeight);
            }
            // The last child adds the height of the row it ended up in, whether it wrapped or not.
            if (i == childCount - 1) {
                totalWidth = Math.max(currentLine_width, totalWidth);
                totalHeight += currentLine_height;
            }
            lineNum++;
        }
        // An EXACTLY spec keeps its size; otherwise the widest row and the summed row heights plus
        // padding are used.
        setMeasuredDimension((wMode == MeasureSpec.EXACTLY) ? wSize : totalWidth + getPaddingLeft() + getPaddingRight()
                , (hMode == MeasureSpec.EXACTLY) ? hSize : totalHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //流式布局 width
        int width = r - l;
        int childCount = getChildCount();
        int lineWidth = getPaddingLeft();
        int lineHeight = getPaddingTop();//默认pading top

        int totalHeight = 0;
        int lineNum = 0;
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
            int viewSizeWidth = view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            // The wrap test uses the full child width against the current x; on wrap, x returns to
            // the left padding and the row top moves down by the tallest child of the finished row
            // plus the gap.
            if (lineWidth + viewSizeWidth + getPaddingRight() > width) {
                lineWidth = getPaddingLeft();
                lineHeight = (int) (lineHeight + totalHeight + vertivalSpace);
                totalHeight = 0;
                lineNum = 0;
            }
            // The child box is offset by its left and top margins from the row cursor; right and
            // bottom margins only count toward the advance.
            view.layout(lineWidth + params.leftMargin, lineHeight + params.topMargin, lineWidth + params.leftMargin + view.getMeasuredWidth(),
                    lineHeight + params.topMargin + view.getMeasuredHeight());
            lineWidth = lineWidth + viewSizeWidth;
            int singleLineHeight = view.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            // lineNum counts within the row but is compared to the total child count, so after
            // nearly every child the next x is pulled back by pileWidth.
            if (lineNum != childCount - 1) {
                lineWidth = (int) (lineWidth - pileWidth);//重叠效果
            }
            totalHeight = Math.max(totalHeight, singleLineHeight);
            lineNum++;
        }
    }
}
