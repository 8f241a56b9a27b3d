/*
 * Wraps a full-size ViewPager in a FrameLayout. setSource copies the items into mDatas and
 * installs a fresh adapter, whose pages come from the subclass's onCreateItemView. startScroll
 * posts a task on this view that turns one page each SCROLL_DELAY ms and wraps to the first page;
 * pauseScroll and recycle cancel it. The self-bound type T lets setSource return the subclass for
 * chaining.
 */
package com.dorrerel.fitment.weight.banner.widget.banner.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图基类：ViewPager翻页，startScroll后每隔几秒自动切到下一页，最后一页之后回到第一页。
 */
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends FrameLayout {
    /**
     * Milliseconds between automatic page turns, and also before the first one.
     */
    private static final long SCROLL_DELAY = 5000;

    protected List<E> mDatas = new ArrayList<>();
    private final ViewPager mViewPager;
    private OnItemClickListener<E> mOnItemClickListener;
    /**
     * The task checks this flag, so a run that is already due does nothing once scrolling is
     * paused.
     */
    private boolean mScrolling;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            // Ends the chain without reposting when paused or when there are fewer than two pages;
            // a later startScroll begins it again.
            if (!mScrolling || mDatas.size() < 2) return;
            // With 3 pages, page 2 moves to (2 + 1) % 3 = 0.
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDatas.size());
            postDelayed(this, SCROLL_DELAY);
        }
    };

    public BaseBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 创建第position页的视图 */
    public abstract View onCreateItemView(int position);

    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        // Refills the same list object that the adapter reads; a null list leaves the banner
        // empty.
        mDatas.clear();
        if (list != null) mDatas.addAll(list);
        mViewPager.setAdapter(new BannerAdapter());
        return (T) this;
    }

    public void startScroll() {
        // Cancels any queued run first, so repeated calls never stack two chains.
        pauseScroll();
        mScrolling = true;
        postDelayed(mScrollTask, SCROLL_DELAY);
    }

    public void pauseScroll() {
        mScrolling = false;
        removeCallbacks(mScrollTask);
    }

    /** 停止轮播并释放数据，页面销毁时调用 */
    public void recycle() {
        pauseScroll();
        mDatas.clear();
        mViewPager.setAdapter(null);
    }

    public void setOnItemClickListener(OnItemClickListener<E> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<E> {
        void onItemClick(View view, E item, int position);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = onCreateItemView(position);
            // The click captures position and looks up mDatas at that index when tapped.
            view.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, mDatas.get(position), position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
