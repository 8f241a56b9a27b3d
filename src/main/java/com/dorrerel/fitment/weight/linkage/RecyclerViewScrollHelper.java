/*
 * Smooth-scrolls a RecyclerView to an adapter position and picks where the target ends up:
 * direction -1 aligns it with the start edge, 1 with the end edge, and any other value uses the
 * default LinearSmoothScroller. Linear managers, including GridLayoutManager as a subclass, and
 * staggered grid managers are handled the same way; any other layout manager is ignored.
 */
package com.dorrerel.fitment.weight.linkage;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerViewScrollHelper {

    public static void smoothScrollToPosition(RecyclerView recy, int direction, int position) {

        RecyclerView.LayoutManager layoutManager = recy.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {

            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

            LinearSmoothScroller linearSmoothScroller;
            if (direction == -1) {
                linearSmoothScroller = new TopSmoothScroller(recy.getContext());
            } else if (direction == 1) {
                linearSmoothScroller = new BottomSmoothScroller(recy.getContext());
            } else {
                linearSmoothScroller = new LinearSmoothScroller(recy.getContext());
            }
            // The scroller runs until the view at this position is laid out and aligned per its
            // snap preference.
            linearSmoothScroller.setTargetPosition(position);
            linearLayoutManager.startSmoothScroll(linearSmoothScroller);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;

            LinearSmoothScroller linearSmoothScroller;
            if (direction == -1) {
                linearSmoothScroller = new TopSmoothScroller(recy.getContext());
            } else if (direction == 1) {
                linearSmoothScroller = new BottomSmoothScroller(recy.getContext());
            } else {
                linearSmoothScroller = new LinearSmoothScroller(recy.getContext());
            }
            linearSmoothScroller.setTargetPosition(position);
            staggeredGridLayoutManager.startSmoothScroll(linearSmoothScroller);
        }
    }


    /**
     * Snaps the target to the top of a vertical list or the start of a horizontal one;
     * LinkageRecyclerView uses it to bring a category header to the top.
     */
    public static class TopSmoothScroller extends LinearSmoothScroller {
        /**
         * Package-private constructor, so only code in this package creates these scrollers.
         */
        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Keeps the default speed; this is the place to change scroll duration per pixel.
            return super.calculateSpeedPerPixel(displayMetrics); // 返回滚动一个像素所需要的时间
        }

        @Override
        protected int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START; // 对齐到顶部
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START; // 对齐到起始位置
        }
    }


    /**
     * 滚动到底部停止
     */
    public static class BottomSmoothScroller extends LinearSmoothScroller {

        /**
         * Package-private like TopSmoothScroller's, so only this package creates it.
         */
        BottomSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_END;// 对齐到底部
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_END; // 对齐到末尾位置
        }
    }

}
