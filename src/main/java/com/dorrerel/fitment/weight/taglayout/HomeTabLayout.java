/*
 * Shows a horizontally scrolling strip of text tabs built from TabBean items, optionally kept in
 * step with a ViewPager. Each added bean gets a padded TextView inside one horizontal
 * LinearLayout, so beans, views and layout children share the same index order. Both tab clicks
 * and page scrolls set the current position, refresh selection backgrounds, notify the
 * OnTabChangeListener and post a scroll that brings the current tab toward the strip's middle.
 * Page-driven updates arrive only after setViewPager has attached its page listener.
 */
package com.dorrerel.fitment.weight.taglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorrerel.base.utils.display.DisplayUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.bean.TabBean;

import java.util.ArrayList;
import java.util.List;

public class HomeTabLayout extends HorizontalScrollView {

    private int mCurrentPosition = 0;
    /**
     * Fraction of the way from the current page to the next, as reported by onPageScrolled; clicks
     * leave it unchanged.
     */
    private float mCurrentOffset = 0;
    private Context mContext;
    /**
     * Index i here matches index i in mItemViews and the i-th child of mLinearLayout, because
     * addItem appends to all three together.
     */
    private List<TabBean>   mItems;
    private List<TextView>  mItemViews;
    private LinearLayout    mLinearLayout;
    private ViewPager       mViewPager;
    private int             mSelectBackRes   = R.drawable.shape_13dp_gray_eb;
    private int             mUnSelectBackRes = R.color.trans;
    /**
     * Last scroll target, so scrollTo runs only when the target actually changes.
     */
    private int             mLastScrollX;
    private OnTabChangeListener onTabChangeListener;

    public HomeTabLayout(Context context) {
        this(context, null);
    }

    public HomeTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mItems = new ArrayList<>();
        mItemViews = new ArrayList<>();
        mLinearLayout = new LinearLayout(context);
        addView(mLinearLayout);
    }

    private void scrollToCurrentTab() {
        // With no tabs, getChildAt would return null, so scrolling is skipped.
        if (mItems.size() <= 0) {
            return;
        }
        // Example: tab left 200, width 80, offset 0.5 gives 40, so the target is 240; with strip
        // width 400 and no padding it becomes 240 - 200 = 40.
        int offset = (int) (mCurrentOffset * mLinearLayout.getChildAt(mCurrentPosition).getWidth());
        int newScrollX = mLinearLayout.getChildAt(mCurrentPosition).getLeft() + offset;
        // The first tab at zero offset keeps its own left edge as the target, so the strip stays
        // at its start.
        if (mCurrentPosition > 0 || offset > 0) {
            newScrollX -= getWidth() / 2 - getPaddingLeft();
        }
        if (newScrollX != mLastScrollX) {
            mLastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    public void addItem(TabBean item) {
        TextView itemView = getItemView(item);
        mLinearLayout.addView(itemView);
        mItemViews.add(itemView);
        mItems.add(item);
        setOnItemClickListener(itemView);
    }

    public void addItem(List<TabBean> list) {
        for (TabBean item : list) {
            addItem(item);
        }
    }

    private TextView getItemView(TabBean item) {
        TextView tv = new TextView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(DisplayUtil.dpToPx(5), 0, DisplayUtil.dip2px(5.0F), 0);
        tv.setPadding(DisplayUtil.dpToPx(12), DisplayUtil.dpToPx(4), DisplayUtil.dpToPx(12), DisplayUtil.dpToPx(4));
        tv.setLayoutParams(params);
        tv.setText(item.getValue());
        tv.setTextSize(12);
        // The initial background follows the bean's own flag; other tabs are not cleared here.
        tv.setBackgroundResource(item.isSelect() ? mSelectBackRes : mUnSelectBackRes);
        return tv;
    }

    private void setOnItemClickListener(final View view) {
        view.setOnClickListener(v -> {
            for (int i = 0; i < mItems.size(); i++) {
                // The clicked tab's index is found by comparing views, so selection follows the
                // view's position in mItemViews.
                if (mItemViews.get(i).equals(view)) {
                    mCurrentPosition = i;
                    mItems.get(i).setSelect(true);
                    if (mViewPager != null) {
                        // Smooth scrolling only for the same or an adjacent page; jumping from
                        // page 0 to 3 gives a difference of 3 and switches instantly.
                        boolean smoothScroll = Math.abs(mCurrentPosition - mViewPager.getCurrentItem()) < 2;
                        mViewPager.setCurrentItem(i, smoothScroll);
                    }
                    if (onTabChangeListener != null) {
                        onTabChangeListener.onChange(i, mItems.get(i));
                    }
                    // Posted so the scroll is computed after pending layout, when child left and
                    // width values are current.
                    post(() -> scrollToCurrentTab());
                } else {
                    mItems.get(i).setSelect(false);
                }
                mItemViews.get(i).setBackgroundResource(mItems.get(i).isSelect() ? mSelectBackRes : mUnSelectBackRes);
            }
        });
    }

    /**
     * 监听tab滑动回调
     */
    public void onChange(int index, float offset) {
        // Runs on every onPageScrolled frame, so the listener fires repeatedly during a swipe, and
        // index must be below the number of tabs or the lookup fails.
        this.mCurrentPosition = index;
        this.mCurrentOffset = offset;
        post(() -> scrollToCurrentTab());
        if (onTabChangeListener != null) {
            onTabChangeListener.onChange(index, mItems.get(index));
        }
    }

    public void setViewPager(ViewPager viewPager) {
        this.mViewPager = viewPager;
        if (mViewPager != null) {
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    onChange(position, positionOffset);
                }

                @Override
                public void onPageSelected(int position) {
                    // The selected page becomes the current position before backgrounds are
                    // redrawn.
                    mCurrentPosition = position;
                    // Redraws backgrounds from the new position, so a swipe updates selection the
                    // same way a click does.
                    resetOtherItem();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * 重置其他单元
     */
    private void resetOtherItem() {
        for (int i = 0; i < mItems.size(); i++) {
            // Exactly one bean ends up selected, the one at mCurrentPosition.
            mItems.get(i).setSelect(i == mCurrentPosition);
            mItemViews.get(i).setBackgroundResource(mItems.get(i).isSelect() ? mSelectBackRes : mUnSelectBackRes);
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.onTabChangeListener = listener;
    }

    public interface OnTabChangeListener {
        void onChange(int index, TabBean tabBean);
    }


}
