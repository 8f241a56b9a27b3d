/*
 * Base for list fragments that pair a SmartRefreshLayout with paged loading through a presenter.
 * The view is built once and reused, and pull to refresh, load more and the empty-layout button
 * all lead to startRefresh or startLoadMore, which set the mode and page and then call the
 * subclass's requestData. The subclass reports each result through successAfter or failureAfter,
 * which end the animation, decide whether more data exists and show the empty layout when the last
 * count is zero. The first refresh waits until the fragment is both created and visible.
 */
package com.dorrerel.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorrerel.base.R;
import com.dorrerel.base.annotation.BindEventBus;
import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.base.mvp.BasePresenter;

public abstract class BaseFragmentRefresh<P extends BasePresenter, T> extends SuperFragment {
    private P mPresenter;
    protected RefreshLayout mRefreshLayout;

    protected T mRefreshView;
    private ViewGroup mDataEmptyLayout;
    private ImageView pull_empty_img;
    private TextView pull_empty_tv;
    private TextView pull_empty_btn;
    protected boolean isVisible = false;
    protected boolean isFirst = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView and returned again on later calls, so setup,
        // presenter creation and EventBus registration happen once per fragment instance.
        if (rootView == null) {
            mContext = getActivity();
            rootView = inflater.inflate(getLayoutId(), container, false);
            mUnbinder = ButterKnife.bind(this, rootView);
            mPresenter = initPresenter();
            initRefresh();

            initView();

            //setUserVisibleHint() 可能在 rootView 创建前调用,此时等 rootView 创建完后再加载
            isLoad();
            if (getClass().isAnnotationPresent(BindEventBus.class)) {
                EventBusUtils.register(this);
            }
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A reused view may still sit in its old container, and Android will not add a view that
        // already has a parent, so it is detached first.
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    private void isLoad() {
        // Does not check isFirst; onCreateView calls it once, and setUserVisibleHint only while
        // isFirst is still true.
        if (isVisible) {
            isFirst = false;
            startRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;

        //这里为什么要进行判空呢,因为可能我们没有进行预加载,这时候rootView有可能还没创建出来,如果
        //不判空的话,会报空指针
        if (isVisible && isFirst && rootView != null) {
            isLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }

        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtils.unregister(this);
        }
    }

    public abstract int getLayoutId();

    /**
     * 实例化 Presenter
     */
    public abstract P initPresenter();

    public abstract void initView();

    public abstract void requestData();

    public P getPresenter() {
        if (mPresenter == null) {
            throw new NullPointerException("抽象方法(initPresenter)的实现中，未初始化 Presenter");
        }
        return mPresenter;
    }

    public boolean notPresenter() {
        return mPresenter == null ? true : false;
    }

    // 11 表示刷新，22 表示加载更多
    private int what = 11;
    /**
     * Serves as the request's page size and as the threshold for ending paging: any page shorter
     * than this means no more data.
     */
    private int pageSize = 20;
    private int page = 1;
    /**
     * Item count from the latest success or failure report; load more subtracts it to find how
     * many items the last page added, and setEmpty shows the empty layout when it is 0 or less.
     */
    private int dataLength = 0;

    public String getPageSize() {
        return String.valueOf(pageSize);
    }

    public Integer getPageSizeInt() {
        return pageSize;
    }

    public String getPage() {
        return String.valueOf(page);
    }

    protected void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    protected boolean isRefresh() {
        return what == 11 ? true : false;

    }

    protected void startRefresh() {
        what = 11;
        page = 1;
        requestData();
    }

    protected void startLoadMore() {
        what = 22;
        page += 1;
        requestData();
    }


    protected void initRefresh() {
        // The layout must contain mSmartRefreshLayout, since the listener below is set without a
        // null check; the empty-layout views are only null-checked where used here.
        mRefreshLayout = (RefreshLayout) findViewById(R.id.mSmartRefreshLayout);
        try {
            mRefreshView = (T) findViewById(R.id.mRefreshView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mDataEmptyLayout = (ViewGroup) findViewById(R.id.pull_empty_layout);
        pull_empty_img = (ImageView) findViewById(R.id.pull_empty_img);
        pull_empty_tv = (TextView) findViewById(R.id.pull_empty_tv);
        pull_empty_btn = (TextView) findViewById(R.id.pull_empty_btn);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                startLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                startRefresh();
            }
        });
        mRefreshLayout.setEnableOverScrollBounce(true);

        mRefreshLayout.setReboundDuration(100);

        if (pull_empty_btn != null) {
            pull_empty_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setEmptyBtnClick();
                }
            });
        }
    }


    protected void successAfter(int totalPage, int dataCount) {
        // With a known page count, pageSize is passed so the count check cannot end paging by
        // itself and the page test below has the last word. Example: a load more of page 2 of 3
        // first gets no-more set by the count check (20 - 20 = 0 < 20), then 2 >= 3 is false and
        // clears it; at page 3 it stays set.
        successAfter(totalPage > 0 ? pageSize : dataCount);
        if (totalPage > 0 && mRefreshLayout != null) {
            mRefreshLayout.setNoMoreData(page >= totalPage);
        }
    }

    protected void successAfter(int dataCount) {
        if (mRefreshLayout != null) {
            if (what == 22) {
                mRefreshLayout.finishLoadMore(true);
                // dataCount is taken as the total shown so far, so the difference is the size of
                // the page just added. Example: pageSize 20, previous total 40, new total 55 gives
                // 15, under 20, so no more data is set.
                int s = dataCount - this.dataLength;
                if (s < pageSize || dataCount < pageSize) {
                    mRefreshLayout.setNoMoreData(true);
                }
            } else {
                mRefreshLayout.finishRefresh(true);

                // A refresh always resets the flag: a first page of 12 with pageSize 20 ends
                // paging, a full page of 20 reopens it.
                if (dataCount < pageSize) {
                    mRefreshLayout.setNoMoreData(true);
                } else {
                    mRefreshLayout.setNoMoreData(false);
                }
            }
        }
        this.dataLength = dataCount;
        setEmpty();
    }

    protected void failureAfter(int dataCount) {
        if (mRefreshLayout != null) {
            if (what == 22) {
                mRefreshLayout.finishLoadMore(false);
                // Undoes the increment from startLoadMore, so the next load more asks for the same
                // page again.
                page -= 1;
            } else {
                mRefreshLayout.finishRefresh(false);
            }
        }
        this.dataLength = dataCount;
        setEmpty();
    }

    private void setEmpty() {
        if (mDataEmptyLayout != null) {
            if (dataLength > 0) {
                mDataEmptyLayout.setVisibility(View.GONE);
            } else {
                mDataEmptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void setEmptyDataLayoutBg(int resId) {
        mDataEmptyLayout.setBackgroundColor(ContextCompat.getColor(mContext,resId));
    }

    protected void setEmptyDataLayoutIcon(int resId) {
        pull_empty_img.setImageResource(resId);
    }

    protected void setEmptyDataLayoutText(int resId) {
        pull_empty_tv.setText(resId);
    }

    protected void setEmptyDataLayoutTextColor(int resId) {
        pull_empty_tv.setTextColor(resId);
    }


    protected void setEmptyDataBtnText(String str) {
        pull_empty_btn.setText(str);
    }

    protected void hideEmptyDataBtn() {
        pull_empty_btn.setVisibility(View.GONE);
    }

    protected void setEmptyDataLayoutText(String str) {
        pull_empty_tv.setText(str);
    }

    public void setEmptyBtnClick() {
        startRefresh();
    }

}
