/*
 * Shows a single title text from a layout: the only constructor inflates view_common_title_bar
 * into this LinearLayout, reads the title from the XML attributes and puts it into the inner
 * TextView, and setTitle can change that text later.
 */
package com.dorrerel.fitment.weight.title;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorrerel.fitment.R;

public class CommonTitleBarView extends LinearLayout {

    private Context mContext;
    private TextView textView;

    public CommonTitleBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // This must run before setTitle below, because textView is only assigned in initView.
        initView();
        TypedArray rArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBarView);
        String text = rArray.getString(0);
        rArray.recycle();
        setTitle(text);
    }

    public void setTitle(String title) {
        textView.setText(title);
    }

    private void initView() {
        View rootView = inflate(mContext, R.layout.view_common_title_bar, this);
        textView = rootView.findViewById(R.id.title_tv);
    }
}
