/*
 * Shows white text on one line with a toggle label beside it when the text needs more than one
 * line, and expands it to the full text with the label moved below when the label is tapped.
 * setText stores the text and calls initFold, which resets to the folded side-by-side layout and,
 * once the content view has been laid out, counts its lines to decide whether the label is shown
 * at all. Each tap on the label flips mIsFold and goes through setLayoutByFold, which rebuilds the
 * layout and reports the new state to the listener; close forces the folded state the same way.
 */
package com.dorrerel.fitment.weight.textview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrerel.base.utils.display.DisplayUtil;
import com.dorrerel.base.utils.text.TextViewUtils;

public class FoldTextView extends LinearLayout {
    /**
     * True means folded, with one line and the label beside the text; false means expanded, with
     * all lines and the label underneath.
     */
    private boolean mIsFold = true;

    private TextView mContentTv;

    private TextView mFoldTv;

    private LinearLayout mParentLayout;

    private OnFoldListener onFoldListener;


    public FoldTextView(Context mContext) {
        this(mContext, (AttributeSet) null);
    }

    public FoldTextView(Context mContext, AttributeSet attribute) {
        this(mContext, attribute, 0);
    }

    public FoldTextView(Context mContext, AttributeSet attribute, int defStyleAttr) {
        super(mContext, attribute, defStyleAttr);
        mParentLayout = new LinearLayout(mContext);
        addView(mParentLayout);
        LayoutParams parentParams = new LayoutParams(-1, -2);
        // 18dp on the left and right and 60dp at the bottom; these params are applied to
        // mParentLayout further down in the constructor.
        parentParams.setMargins(DisplayUtil.dpToPx(18), 0, DisplayUtil.dpToPx(18), DisplayUtil.dpToPx(60));
        mContentTv = new TextView(mContext);
        mContentTv.setEllipsize(TextUtils.TruncateAt.END);
        mContentTv.setTextColor(Color.WHITE);
        mContentTv.setTextSize(12.0f);
        mContentTv.setLineSpacing(0.0f, 1.5f);
        // consume clicks on the content so they don't reach views below
        mContentTv.setOnClickListener(v -> {

        });
        mFoldTv = new TextView(mContext);
        mFoldTv.setTextColor(Color.WHITE);
        mFoldTv.setPadding(DisplayUtil.dpToPx(10), 0, DisplayUtil.dpToPx(10), 0);
        mFoldTv.setLayoutParams(new LayoutParams(-2, -2));
        // The listener then receives the state after the flip, so a tap while folded reports
        // false.
        mFoldTv.setOnClickListener(v -> {
            mIsFold = !mIsFold;
            setLayoutByFold();
        });
        mParentLayout.setLayoutParams(parentParams);
        mParentLayout.addView(mContentTv);
        mParentLayout.addView(mFoldTv);
    }

    /**
     * Runs on every setText and always starts from the side-by-side layout. It resets
     * mIsFold to folded.
     */
    private void initFold() {
        mIsFold = true;
        //横向放置
        mParentLayout.setGravity(Gravity.LEFT);
        mParentLayout.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(0, -2);
        contentParams.weight = 1.0f;
        contentParams.setMargins(0, 0, DisplayUtil.dpToPx(10), 0);
        mContentTv.setLayoutParams(contentParams);
        // Deferred with post so the content view has a measured width; before its first layout the
        // measured width is still 0, which would give a wrong line count.
        mContentTv.post(() -> {
            final int measuredWidth = mContentTv.getMeasuredWidth();
            int textViewLines = TextViewUtils.getTextViewLines(mContentTv, measuredWidth);
            // Two or more lines show the label and cut the text to one line; a single line hides
            // the label and leaves maxLines as it was.
            boolean unFold = textViewLines > 1;
            mFoldTv.setVisibility(unFold ? View.VISIBLE : View.GONE);
            if (unFold) {
                mContentTv.setMaxLines(1);
            }
            mFoldTv.setText("展开");
        });
        setVisibility(View.VISIBLE);
    }

    /**
     * Reached only from a label tap and from close; initFold builds the folded layout on its own
     * and does not notify the listener.
     */
    private void setLayoutByFold() {
        if (onFoldListener != null) {
            onFoldListener.onFold(mIsFold);
        }
        // The content takes the remaining width through zero width and weight 1, keeps a 10dp gap
        // before the label, and is cut to one line.
        if (mIsFold) {
            //横向放置
            mParentLayout.setGravity(Gravity.LEFT);
            mParentLayout.setOrientation(HORIZONTAL);
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(0, -2);
            contentParams.weight = 1.0f;
            contentParams.setMargins(0, 0, DisplayUtil.dpToPx(10), 0);
            mContentTv.setLayoutParams(contentParams);
            mFoldTv.setText("展开");
            mContentTv.setMaxLines(1);
        } else {
            //纵向放置
            mParentLayout.setOrientation(LinearLayout.VERTICAL);
            mParentLayout.setGravity(Gravity.RIGHT);
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(-1, -2);
            contentParams.setMargins(0, 0, 0, DisplayUtil.dpToPx(4));
            mContentTv.setLayoutParams(contentParams);
            mContentTv.setMaxLines(Integer.MAX_VALUE);
            mFoldTv.setText("收起");
        }
    }

    public void setText(String text) {
        mContentTv.setText(text);
        initFold();
    }


    public interface OnFoldListener {
        void onFold(boolean isFold);
    }


    /**
     * 设置折叠改变时的回调监听
     */
    public void setOnFoldListener(OnFoldListener onFoldListener) {
        this.onFoldListener = onFoldListener;
    }

    /**
     * Notifies the listener with true even when the view is already folded.
     */
    public void close() {
        mIsFold = true;
        setLayoutByFold();
    }
}
