/*
 * Shows a horizontally scrolling row of text tabs built from a ViewPager's page titles, and draws
 * a coloured bar under the current tab. setViewPager fills the tab container and registers a page
 * listener. A tap goes through onTabClick, which either reports a reselect or calls setCurrentTab.
 * With a pager attached, setCurrentTab moves the pager, and the pager's onPageSelected callback
 * then calls selectTab. After setup, selectTab alone changes mCurrentTab, recolours the tabs,
 * scrolls the chosen tab to the centre and tells the OnTabSelectListener; onDraw reads mCurrentTab
 * to place the bar.
 */
package com.dorrerel.base.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrerel.base.R;
import com.dorrerel.base.tablayout.listener.OnTabSelectListener;
import com.dorrerel.base.utils.display.DisplayUtil;

/**
 * A scrollable row of title tabs with an underline under the current one. After
 * setViewPager it shows the pager adapter's page titles and follows the pager both ways.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * Holds one TextView per tab, and a child's index equals its page position; onTabClick,
     * selectTab, updateTabStyles and onDraw all rely on that match.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Converted once, with the system display density, into a pixel count used as the bar's
     * thickness.
     */
    private final int mIndicatorHeight = DisplayUtil.dip2px(2);
    private final int mTabPadding = DisplayUtil.dip2px(15);
    private final int mSelectColor, mUnselectColor;
    private ViewPager mViewPager;
    private int mCurrentTab;
    private OnTabSelectListener mListener;
    private OnItemSelected mOnItemSelected;

    /**
     * One shared listener instance lets setViewPager remove it before adding it, so repeated calls
     * on the same pager leave it registered only once.
     */
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab container to at least this view's width, so with each tab's weight of
        // 1 a short row of tabs spreads across the full width.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw by default; without this line the indicator bar would never be
        // painted.
        setWillNotDraw(false);
        mSelectColor = ContextCompat.getColor(context, R.color.theme_color);
        mUnselectColor = ContextCompat.getColor(context, R.color.light_black);
        mIndicatorPaint.setColor(mSelectColor);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Rebuilds the tabs from the pager's current adapter; call it again after replacing the
     * adapter.
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Removing first prevents a second registration, which would otherwise deliver each page
        // change twice.
        viewPager.removeOnPageChangeListener(mPageChangeListener);
        viewPager.addOnPageChangeListener(mPageChangeListener);
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter leaves the row empty, and then onDraw draws no bar.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null page title becomes an empty tab label.
            addTab(title == null ? "" : title);
        }
        // Set directly rather than through selectTab, so setup neither scrolls nor notifies the
        // listener.
        mCurrentTab = viewPager.getCurrentItem();
        updateTabStyles();
    }

    private void addTab(CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setPadding(mTabPadding, 0, mTabPadding, 0);
        tab.setOnClickListener(this::onTabClick);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        mTabsContainer.addView(tab, lp);
    }

    private void onTabClick(View tab) {
        // Because tabs are added in page order, the child index is the page position.
        int position = mTabsContainer.indexOfChild(tab);
        // When the veto hook returns false, the tap is dropped entirely: neither a selection nor a
        // reselect is reported.
        if (mOnItemSelected != null && !mOnItemSelected.OnSelect(position, (TextView) tab)) return;
        if (position == mCurrentTab) {
            if (mListener != null) mListener.onTabReselect(position);
        } else {
            setCurrentTab(position);
        }
    }

    public void setCurrentTab(int position) {
        if (mViewPager != null) {
            // The pager then fires onPageSelected, which calls selectTab; selecting the page
            // already shown triggers no change here.
            mViewPager.setCurrentItem(position);
        } else {
            selectTab(position);
        }
    }

    private void selectTab(int position) {
        // This early return means selecting the current index again neither scrolls nor notifies
        // the listener.
        if (position == mCurrentTab) return;
        mCurrentTab = position;
        updateTabStyles();
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab in the visible width. For example, with a width of 1080, a tab left
            // of 900 and a tab width of 200, the scroll x is 900 - 880/2 = 460, so the tab's
            // middle at 1000 sits at 460 + 540.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        if (mListener != null) mListener.onTabSelect(position);
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            ((TextView) mTabsContainer.getChildAt(i)).setTextColor(i == mCurrentTab ? mSelectColor : mUnselectColor);
        }
        // Forces onDraw to run again, so the bar moves to the new tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index out of range, for example when there are no tabs.
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) return;
        // The bar uses the scroll content's coordinates: the container offset plus the tab's
        // bounds, inset by the padding so it spans only the text area. For example, a tab spanning
        // 0..200 with 45px padding gives a bar from 45 to 155.
        int left = mTabsContainer.getLeft() + tab.getLeft() + mTabPadding;
        int right = mTabsContainer.getLeft() + tab.getRight() - mTabPadding;
        // Fills the bottom mIndicatorHeight pixels of this view.
        canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public int getTabCount() {
        return mTabsContainer.getChildCount();
    }

    /**
     * null when there is no tab at position.
     */
    public TextView getTitleView(int position) {
        return (TextView) mTabsContainer.getChildAt(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.mListener = listener;
    }

    public void setOnItemSelected(OnItemSelected onItemSelected) {
        this.mOnItemSelected = onItemSelected;
    }

    /**
     * Asked before a tapped tab is selected; false keeps the current tab.
     */
    public interface OnItemSelected {
        boolean OnSelect(int positon, TextView titleView);
    }
}
