/*
 * Displays a price as three side-by-side text views: a currency symbol from a string resource, the
 * integer part, and the decimal part with its leading dot. Sizes, colors, the starting price and
 * bold style come from the PriceTextView styleable in the XML attributes, read once in the
 * constructor through initView. Later calls to setPrice and setTextColor only change the text or
 * color of those three parts.
 */
package com.dorrerel.fitment.weight.textview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrerel.fitment.R;

import java.util.Locale;

public class PriceTextView extends LinearLayout {

    /**
     * Fallback passed to getDimensionPixelSize, so when a size attribute is absent it is used as a
     * pixel size.
     */
    private static int defaultSize = 14;

    private TextView tv1;
    private TextView tv2;
    private TextView tv3;

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout.LayoutParams priceLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        priceLayoutParams.setMargins(0, 0, 0, 0);

        this.setOrientation(HORIZONTAL);
        this.setLayoutParams(priceLayoutParams);

        // The TypedArray is only valid until recycle, so initView has to read every attribute
        // before the next line runs.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PriceTextView);
        initView(typedArray);
        typedArray.recycle();
    }

    static public int px2sp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }

    private void initView(TypedArray typedArray) {
        tv1 = new TextView(getContext());
        tv2 = new TextView(getContext());

        tv3 = new TextView(getContext());

        addView(tv1);
        addView(tv2);
        addView(tv3);

        tv1.setText(getContext().getResources().getString(R.string.app_rmb));

        int rmb_textsize = typedArray.getDimensionPixelSize(6, defaultSize);
        int integer_textsize = typedArray.getDimensionPixelSize(3, defaultSize);
        int decimal_textsize = typedArray.getDimensionPixelSize(8, defaultSize);

        tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, rmb_textsize);
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, integer_textsize);
        tv3.setTextSize(TypedValue.COMPLEX_UNIT_PX, decimal_textsize);

        int common_textcolor = typedArray.getColor(4, Color.BLACK);
        // Each part falls back to the common color, which itself falls back to black when it is
        // not set either.
        int rmb_textcolor = typedArray.getColor(5, common_textcolor);
        int integer_textcolor = typedArray.getColor(2, common_textcolor);
        int decimal_textcolor = typedArray.getColor(7, common_textcolor);

        tv1.setTextColor(rmb_textcolor);
        tv2.setTextColor(integer_textcolor);
        tv3.setTextColor(decimal_textcolor);

        // The starting price defaults to 0, which setPrice shows as "0" and ".00".
        float price = typedArray.getFloat(1, 0f);
        setPrice(price);

        boolean bold = typedArray.getBoolean(0, false);
        if (bold) {
            tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /**
     * Takes a color resource id rather than a color value, and applies the resolved color to all
     * three parts, replacing any per-part colors read from XML.
     */
    public void setTextColor(int resourceId) {
        Resources resource = getContext().getResources();
        int color = resource.getColor(resourceId);

        tv1.setTextColor(color);
        tv2.setTextColor(color);
        tv3.setTextColor(color);

    }


    public void setPrice(float price) {
        // Locale.US keeps a dot as the separator so indexOf finds it; for 3.5 the string is
        // "3.50", the index is 1, and the parts are "3" and ".50", the dot staying with the
        // decimal part.
        String str_price = String.format(Locale.US, "%.2f", price);

        int index = str_price.indexOf(".");

        String integer = str_price.substring(0, index);
        String decimal = str_price.substring(index, index + 3);

        tv2.setText(integer);
        tv3.setText(decimal);
    }

    /**
     * Same split as the float overload, formatted from the double value.
     */
    public void setPrice(double price) {
        String str_price = String.format(Locale.US, "%.2f", price);

        int index = str_price.indexOf(".");

        String integer = str_price.substring(0, index);
        String decimal = str_price.substring(index, index + 3);

        tv2.setText(integer);
        tv3.setText(decimal);
    }

    /**
     * Shows the string as given in the integer view and clears the decimal view, so no rounding or
     * dot split is applied.
     */
    public void setPrice(String price) {
        tv2.setText(price);
        tv3.setText("");
    }

}
