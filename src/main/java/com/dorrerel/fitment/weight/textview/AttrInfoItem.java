/*
 * Builds a small grey text row that shows a spec pair as "type:value", taken either from a
 * SpecBean or from two strings; the one-argument constructor applies none of this styling.
 */
package com.dorrerel.fitment.weight.textview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.shopping.bean.SpecBean;

public class AttrInfoItem extends TextView {


    public AttrInfoItem(Context context) {
        super(context);

    }

    public AttrInfoItem(Context context, SpecBean specBean) {
        super(context);
        setTextSize(12f);

        // Full width and wrap-content height, with 4 pixel top and bottom margins, since
        // setMargins takes raw pixels, not dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(0, 4, 0, 4);
        setLayoutParams(layoutParams);
        setTextColor(context.getResources().getColor(R.color.color_trolley_grey));
        // For type "Size" and value "XL" the text reads "Size:XL"; a null part is printed as
        // "null" by String.format.
        setText(String.format("%s:%s", specBean.getType(), specBean.getValue()));
    }

    public AttrInfoItem(Context context, String type, String value) {
        super(context);
        setTextSize(12f);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(0, 4, 0, 4);
        setLayoutParams(layoutParams);
        setTextColor(context.getResources().getColor(R.color.color_trolley_grey));
        setText(String.format("%s:%s", type, value));

    }

}
