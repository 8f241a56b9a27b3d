/*
 * Builds a filter bar. On inflation it takes its XML child as content and rebuilds itself as a
 * 44dp tab row above a frame that stacks the content, a dim mask and a popup holder.
 * setDropDownMenu adds one equal-width tab and one hidden panel per header, paired by index.
 * switchMenu shows a tab's panel together with the mask, and closeMenu hides both and reports the
 * closed index.
 */
package com.dorrerel.fitment.weight.drop;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 下拉筛选菜单：顶部一排标签，点标签在内容上方展开对应的面板，再点一次或点遮罩收起。
 * The single child declared in XML becomes the content view below the tabs.
 */
public class MyDropDownMenu extends LinearLayout {
    private final LinearLayout mTabLayout;
    private final FrameLayout mContainer;
    private final View mMaskView;
    private final FrameLayout mPopupLayout;
    private View mContentView;
    /**
     * -1 when no panel is open; otherwise the index of the visible child of mPopupLayout.
     */
    private int mCurrentIndex = -1;
    private OnDropClose mOnDropClose;

    public MyDropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTabLayout = new LinearLayout(context);
        mTabLayout.setBackgroundColor(Color.WHITE);
        mContainer = new FrameLayout(context);
        mMaskView = new View(context);
        mMaskView.setBackgroundColor(0x88000000);
        mMaskView.setVisibility(GONE);
        // Tapping the dim area outside the panel closes the menu.
        mMaskView.setOnClickListener(v -> closeMenu());
        mPopupLayout = new FrameLayout(context);
        mPopupLayout.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first XML child is kept; removeAllViews drops every child before the tab row
        // and frame are added.
        mContentView = getChildAt(0);
        removeAllViews();
        int tabHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, tabHeight));
        // Zero height with weight 1 makes the frame fill the space left below the tabs.
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        if (mContentView != null) {
            mContainer.addView(mContentView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Later children draw on top, so the mask covers the content and the panel lies above the
        // mask.
        mContainer.addView(mMaskView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The panel wraps its content, so the mask stays visible and tappable below it.
        mContainer.addView(mPopupLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * popupViews must hold at least headers.length views, or get(i) throws; extra views are
     * ignored.
     */
    public void setDropDownMenu(String[] headers, List<View> popupViews) {
        mTabLayout.removeAllViews();
        // Clears both rows, so a second call replaces the tabs and panels instead of appending to
        // them.
        mPopupLayout.removeAllViews();
        for (int i = 0; i < headers.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(headers[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(0xFF333333);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setOnClickListener(v -> switchMenu(index));
            mTabLayout.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            View popupView = popupViews.get(i);
            // Each panel starts hidden and appears only when its tab is tapped.
            popupView.setVisibility(GONE);
            mPopupLayout.addView(popupView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void switchMenu(int index) {
        // Tapping the open tab again closes it.
        if (mCurrentIndex == index) {
            closeMenu();
            return;
        }
        // Hides the previous panel so only one shows at a time.
        if (mCurrentIndex != -1) {
            mPopupLayout.getChildAt(mCurrentIndex).setVisibility(GONE);
        }
        mCurrentIndex = index;
        mPopupLayout.getChildAt(index).setVisibility(VISIBLE);
        mPopupLayout.setVisibility(VISIBLE);
        mMaskView.setVisibility(VISIBLE);
    }

    /** 收起菜单，并通知关闭的是第几个标签 */
    public void closeMenu() {
        if (mCurrentIndex == -1) return;
        // Saved before the reset so the listener gets the tab that was open; closing tab 2 calls
        // onClose(2).
        int index = mCurrentIndex;
        mPopupLayout.getChildAt(index).setVisibility(GONE);
        mPopupLayout.setVisibility(GONE);
        mMaskView.setVisibility(GONE);
        mCurrentIndex = -1;
        if (mOnDropClose != null) {
            mOnDropClose.onClose(index);
        }
    }

    /**
     * Returns the tab at index so callers can change its label; it returns null when index is past
     * the last tab.
     */
    public TextView getTextView(int index) {
        return (TextView) mTabLayout.getChildAt(index);
    }

    /**
     * Null when the layout declared no child.
     */
    public View getContentView() {
        return mContentView;
    }

    public void setOnDropClose(OnDropClose onDropClose) {
        mOnDropClose = onDropClose;
    }

    public interface OnDropClose {
        void onClose(int index);
    }
}
