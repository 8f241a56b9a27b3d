// Part of the SmartRefreshLayout 1.1 stand-in (not served by any registry): the text line with a
// spinner that ClassicsHeader and ClassicsFooter share. Hidden until the layout shows a state.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

@SuppressWarnings("unchecked")
public abstract class ClassicsView<T extends ClassicsView<T>> extends TextView {
    private final ProgressDrawable progress = new ProgressDrawable();
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    protected float mArrowSize = 20;
    protected int mFinishDuration = 500;
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            progress.stop();
            setVisibility(GONE);
        }
    };

    protected ClassicsView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);
        setDrawableProgressSize(20);
        setVisibility(GONE);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Shows the text; the spinner turns while busy. */
    public void showState(CharSequence text, boolean busy) {
        removeCallbacks(hide);
        setText(text);
        setVisibility(VISIBLE);
        if (busy) progress.start(); else progress.stop();
    }

    /** Shows the closing text, then hides after the finish duration. */
    public void finishState(CharSequence text) {
        showState(text, false);
        postDelayed(hide, mFinishDuration);
    }

    public T setSpinnerStyle(SpinnerStyle style) {
        mSpinnerStyle = style;
        return (T) this;
    }

    /**
     * Only stores the size, which nothing here reads; in the library this resizes the header's or
     * footer's arrow image, and this stub draws no arrow at all.
     */
    public T setDrawableArrowSize(float dp) {
        mArrowSize = dp;
        return (T) this;
    }

    public T setDrawableMarginRight(float dp) {
        setCompoundDrawablePadding(dp(dp));
        return (T) this;
    }

    public T setDrawableProgressSize(float dp) {
        progress.setBounds(0, 0, dp(dp), dp(dp));
        setCompoundDrawables(progress, null, null, null);
        return (T) this;
    }

    public T setFinishDuration(int delay) {
        mFinishDuration = delay;
        return (T) this;
    }

    public T setTextSizeTitle(float sp) {
        setTextSize(sp);
        return (T) this;
    }

    public T setPrimaryColor(int color) {
        setBackgroundColor(color);
        return (T) this;
    }

    public T setAccentColor(int color) {
        setTextColor(color);
        progress.setColor(color);
        return (T) this;
    }
}
