/*
 * Base activity for screens that show a paged list inside a SmartRefreshLayout. onCreate sets the
 * layout, injects router parameters, creates the presenter and binds the refresh and empty-state
 * views, then calls initView and requestData. Pull-to-refresh resets to page 1 and load-more
 * advances the page; both call requestData, whose subclass reads getPage and getPageSize. The
 * subclass then reports the result through successAfter or failureAfter. Those calls stop the
 * loading animation, decide whether more pages exist, store the item count, and show or hide the
 * empty layout.
 */
package com.dorrerel.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorrerel.base.R;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.router.RouterUtils;

public abstract class BaseActivityRefresh<P extends BasePresenter,T>
        extends SuperActivity {

    // 提供子类使用
    private P mPresenter;

    protected RefreshLayout mRefreshLayout;

    /**
     * Found by the fixed id mRefreshView and cast unchecked to T. Because generics are erased, a
     * mismatched T fails with ClassCastException only where the field is used as its concrete
     * type.
     */
    protected T mRefreshView;

    // 设置视图
    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 父类
        super.onCreate(savedInstanceState);
        super.setLayoutResId(getLayoutId());
        RouterUtils.inject(this);

        // 子类唯一能够使用Presenter的地方
        mPresenter = initPresenter();

        // Refresh views are bound before initView, so subclasses can configure mRefreshLayout and
        // mRefreshView there. requestData then runs the first load with page 1 in refresh mode.
        initRefresh();

        initView();

        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mPresenter != null){
            mPresenter.onDestroy();
        }
    }

    public abstract void initView();

    public abstract void requestData();

    public abstract P initPresenter();

    //引入统一的获取P
    protected P getPresenter(){
        if (mPresenter == null)
            throw new NullPointerException("抽象方法(initPresenter)的实现中，未初始化 Presenter");
        return mPresenter;
    }

    /**
     * 分页start
     */
    private int what = 11;//11：下拉刷新 22：上拉加载更多
    private int pageSize = 20;//每页条数
    private int page = 1;//页码
    /**
     * Item count from the last successAfter or failureAfter call; the next load-more subtracts it
     * from the new total to get that page's size.
     */
    private int dataLength = 0;//数据长度

    public String getPageSize() {
        return String.valueOf(pageSize);
    }

    public Integer getPageSizeInt() {
        return pageSize;
    }

    /**
     * pageSize is also the no-more-data threshold in successAfter, so changing it changes when
     * paging stops.
     */
    protected void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getPage() {
        return String.valueOf(page);
    }

    public int getPageInt() {
        return page;
    }

    // 判断是不是刷新
    protected boolean isRefresh() {
        return what == 11;
    }

    protected void startRefresh(){
        what = 11;
        // Resets to the first page; the previous dataLength stays until the response calls
        // successAfter or failureAfter.
        page = 1;
        requestData();
    }

    protected void startLoadMore(){
        what = 22;
        // The page advances before the request, and failureAfter moves it back in load-more mode:
        // page 3 becomes 4, a failure returns it to 3, and a retry asks for page 4 again.
        page ++;
        requestData();
    }

    /**
     * When dataLength > 0, one more full page of pageSize is reported, which leaves more data
     * available. Otherwise size is reported.
     */
    protected void successAfter(int dataLength, int size) {
        // Here dataLength only decides the branch. With pageSize 20 and 40 items shown, a
        // load-more reports 60, so successAfter sees a full page of 20 and keeps loading enabled;
        // a refresh reports 20 with the same effect. With dataLength 0, size is passed on and
        // becomes the stored count.
        if(dataLength>0 ) {
            successAfter(what == 22 ? this.dataLength + pageSize : pageSize);
        } else {
            successAfter(size);
        }
    }

    /**
     * 初始化刷新组件 封装
     */
    protected View mDataEmptyLayout;
    private ImageView pull_empty_img;
    private TextView pull_empty_tv;
    private TextView pull_empty_btn;

    /**
     * Views are looked up by fixed ids in the activity layout, and mSmartRefreshLayout must exist
     * or the listener call throws. Only the empty-state button is null-checked; the setEmptyData
     * methods use the image, text and button views unchecked.
     */
    protected void initRefresh() {
        // 下拉刷新、上拉加载更多，加载时刷新数据
        mRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        mRefreshView = (T) findViewById(R.id.mRefreshView);
        pull_empty_img = findViewById(R.id.pull_empty_img);
        pull_empty_tv = findViewById(R.id.pull_empty_tv);
        pull_empty_btn = findViewById(R.id.pull_empty_btn);
        mDataEmptyLayout = findViewById(R.id.pull_empty_layout);
        // Both gestures go through startLoadMore or startRefresh, which set the mode and page
        // before calling requestData.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                startLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                startRefresh();
            }
        });
        if (pull_empty_btn != null) {
            pull_empty_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setEmptyBtnClick();
                }
            });
        }
    }

    /**
     * 初始化刷新组件 封装
     */
    protected void initRefresh(View currentView) {
        // 下拉刷新、上拉加载更多，加载时刷新数据
        mRefreshLayout = currentView.findViewById(R.id.mSmartRefreshLayout);
        // Same binding as initRefresh(), but the ids are searched under currentView instead of the
        // activity window.
        mRefreshView = (T) currentView.findViewById(R.id.mRefreshView);
        pull_empty_img = currentView.findViewById(R.id.pull_empty_img);
        pull_empty_tv = currentView.findViewById(R.id.pull_empty_tv);
        pull_empty_btn = currentView.findViewById(R.id.pull_empty_btn);
        mDataEmptyLayout = currentView.findViewById(R.id.pull_empty_layout);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                startLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                startRefresh();
            }
        });
        if (pull_empty_btn != null) {
            pull_empty_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setEmptyBtnClick();
                }
            });
        }
    }


    /**
     * dataLength is the total item count now shown. For a load-more, the new page's size is that
     * total minus the previous one: with pageSize 20, going from 40 to 53 gives 13, so no more
     * data. For a refresh, 15 items ends paging and 20 re-enables it. The count is stored and the
     * empty view updated even when mRefreshLayout is null.
     */
    protected void successAfter(int dataLength) {
        if (mRefreshLayout != null) {
            if (what == 22) {
                mRefreshLayout.finishLoadMore(true);
                int last = dataLength - this.dataLength;//当前页条数
                if (last < pageSize || dataLength < pageSize) {//当前页条数少于每页条数
                    mRefreshLayout.setNoMoreData(true);//没有更多数据
                }
            } else {
                mRefreshLayout.finishRefresh(true);
                if (dataLength < pageSize) {//数据少于每页条数
                    mRefreshLayout.setNoMoreData(true);//没有更多数据
                } else {
                    mRefreshLayout.setNoMoreData(false);//还有更多数据
                }
            }
        }
        this.dataLength = dataLength;
        setEmpty();
    }

    protected void failureAfter(int dataLength) {
        if (mRefreshLayout != null) {
            if (what == 22) {
                mRefreshLayout.finishLoadMore(false);
                // Undoes the increment from startLoadMore, so page again matches the last page
                // that loaded.
                page--;
            } else {
                mRefreshLayout.finishRefresh(false);
            }
        }
        // The caller's count still drives the empty view: passing the current list size keeps
        // existing rows visible, while passing 0 shows the empty layout.
        this.dataLength = dataLength;
        setEmpty();
    }

    /**
     * 分页end
     */
    private void setEmpty() {
        // Shown when the stored count is zero or negative and hidden otherwise; nothing happens
        // without the pull_empty_layout view.
        if (mDataEmptyLayout != null) {
            if (dataLength > 0) {//隐藏空白页
                mDataEmptyLayout.setVisibility(View.GONE);//隐藏空白页
            } else {
                mDataEmptyLayout.setVisibility(View.VISIBLE);//显示空白页
            }
        }
    }

    /**
     * 数据为空时显示的空白页自定义
     */
    // 背景颜色
    protected void setEmptyDataLayoutBg(int bg_res) {
        // bg_res is a colour resource id resolved with ContextCompat; the empty layout view must
        // exist.
        mDataEmptyLayout.setBackgroundColor(ContextCompat.getColor(mContext, bg_res));
    }

    // 背景图片
    protected void setEmptyDataLayoutIcon(int img_res) {
        pull_empty_img.setImageResource(img_res);
    }

    /**
     * 添加文本信息 start
     */
    protected void setEmptyDataLayoutText(int text_res) {
        pull_empty_tv.setText(text_res);
    }

    protected void setEmptyDataLayoutText(String text_res) {
        pull_empty_tv.setText(text_res);
    }

    protected void setEmptyDataBtnText(String text_res) {
        pull_empty_btn.setText(text_res);
    }

    protected void hideEmptyDataBtn(){
        pull_empty_btn.setVisibility(View.GONE);
    }

    /**
     * 添加文本信息 end
     */

    /**
     * 隐藏键盘接收
     * @param activity
     */
    public static void hideSoftKeyboard(AppCompatActivity activity) {
        // No-op for a null activity, a missing input service or when no view has focus.
        if(activity != null){
            // 隐藏键盘
            InputMethodManager imm = (InputMethodManager)
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            //隐藏键盘的关键代码
            if(imm != null && view != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Default action of the empty-state button reloads from page 1; subclasses can override it.
     */
    public void setEmptyBtnClick() {
        startRefresh();
    }
}
