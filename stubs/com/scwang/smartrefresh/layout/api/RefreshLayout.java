// Stand-in for SmartRefreshLayout 1.1's RefreshLayout (not served by any registry): the calls the
// app makes on its refresh layouts, plus autoRefresh/autoLoadMore to start either by code.
package com.scwang.smartrefresh.layout.api;

import android.view.animation.Interpolator;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {
    RefreshLayout setPrimaryColorsId(int... primaryColorId);

    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    RefreshLayout setEnableOverScrollBounce(boolean enabled);

    RefreshLayout setReboundInterpolator(Interpolator interpolator);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setReboundDuration(int duration);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout setNoMoreData(boolean noMoreData);

    /** Starts a refresh as a pull would; false when refresh is off or a refresh/load is running. */
    boolean autoRefresh();

    /** Starts a load-more; false when it is off, there is no more data, or a refresh/load is running. */
    boolean autoLoadMore();
}
