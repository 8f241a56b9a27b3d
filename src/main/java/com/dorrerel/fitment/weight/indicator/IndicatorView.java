/*
 * A text view that marks a selection: its width is read once from its styled attributes, and
 * setChecked swaps its background between the accent color when checked and the transparent color
 * otherwise.
 */
package com.dorrerel.fitment.weight.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorrerel.fitment.R;

public class IndicatorView extends AppCompatTextView {

    public IndicatorView(Context context) {
        this(context, null);
    }

    private Context    mContext;
    public  IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
        // Index 2 of the IndicatorView styleable array; when the attribute is absent the width is
        // set to 0.
        float dimension = typedArray.getDimension(2, 0);
        typedArray.recycle();
        setWidth((int) dimension);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setChecked(boolean isChecked){
        if (!isChecked){
            setBackgroundColor(mContext.getResources().getColor(R.color.trans));
        }else {
            setBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
        }
    }
}
