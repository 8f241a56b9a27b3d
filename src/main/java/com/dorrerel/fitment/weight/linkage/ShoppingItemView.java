/*
 * A custom view that draws a linkage item's name as a single line of text in the main font color.
 * setData stores the item and redraws; until then onDraw draws nothing. The paint is created
 * lazily on the first draw with a non-null item.
 */
package com.dorrerel.fitment.weight.linkage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.linkage.bean.LinkageBaseBean;

public class ShoppingItemView extends View {

    private LinkageBaseBean baseBean;
    private Paint textPaint = null;
    private Context mContext;

    public ShoppingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Makes sure onDraw is called for this view.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (null == baseBean)
            return ;
        if (null == textPaint)
            initPaint();
        drawTitle(canvas);
    }

    public void setData(LinkageBaseBean baseBean) {
        this.baseBean = baseBean;
        invalidate();//会调用draw
        requestLayout();// onMeasure
    }

    public void initPaint(){
         // Uses the default text size; only the color is set.
         textPaint = new Paint();
        textPaint.setColor(mContext.getResources().getColor(R.color.colorMainFont));
    }

    private void drawTitle(Canvas canvas) {
        // Text is drawn at x 0 with its baseline one ascent below the top edge.
        canvas.drawText(baseBean.getName(),
                0,
                -textPaint.ascent(), textPaint);
    }
}
