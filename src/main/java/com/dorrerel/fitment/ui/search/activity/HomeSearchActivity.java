/*
 * Shows search results as a list for the text typed in the search bar. Each text change stores the
 * keyword, then either asks HomeSearchPresenter to search or clears the adapter. Pull-to-refresh
 * is enabled only while the keyword is non-empty, and it repeats the same search through
 * requestData. Results come back through searchSuc and errors through showErrorMsg. Both report
 * the adapter's item count to the base refresh class.
 */
package com.dorrerel.fitment.ui.search.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrerel.base.base.BaseActivityRefresh;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.search.adapter.SearchAdapter;
import com.dorrerel.fitment.ui.search.bean.SearItemBean;
import com.dorrerel.fitment.ui.search.mvp.contract.IHomeSearchContract;
import com.dorrerel.fitment.ui.search.mvp.presenter.HomeSearchPresenter;
import com.dorrerel.fitment.weight.topbar.SearchBar;

import java.util.List;

/**
 * 首页搜索页面
 */
public class HomeSearchActivity extends BaseActivityRefresh<HomeSearchPresenter, RecyclerView>
        implements IHomeSearchContract.View {

    @BindView(R.id.home_search_view)
    SearchBar mSearchView;

    private String mKeyWord;

    private SearchAdapter mAdapter;

    @Override
    public HomeSearchPresenter initPresenter() {
        return new HomeSearchPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_home_search;
    }

    @Override
    public void initView() {
        setEmptyDataLayoutText(getString(R.string.search_no_data));
        hideEmptyDataBtn();
        // Load-more stays off permanently, and refresh starts off until the text listener sees a
        // non-empty keyword.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mSearchView.setOnTextChangeListener(keyword -> {
            mKeyWord = keyword;
            mRefreshLayout.setEnableRefresh(StringUtil.isNotEmpty(mKeyWord));
            if (StringUtil.isNotEmpty(mKeyWord)) {
                getPresenter().search(mKeyWord);
            } else {
                mAdapter.clearData();
            }
        });
        mAdapter = new SearchAdapter(mContext);
        mRefreshView.setAdapter(mAdapter);
        mRefreshView.setLayoutManager(RvUtil.getListMode(mContext));
    }

    @Override
    public void requestData() {
        if (StringUtil.isNotEmpty(mKeyWord)) {
            getPresenter().search(mKeyWord);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        failureAfter(mAdapter.getItemCount());
    }

    @Override
    public void searchSuc(List<SearItemBean> data) {
        // A reply can arrive after the bar has been cleared. With an empty keyword, the list is
        // emptied instead of being filled with results for the old text.
        if (StringUtil.isEmpty(mKeyWord)) {
            mAdapter.clearData();
            return;
        }
        mAdapter.replaceData(data);
        successAfter(mAdapter.getItemCount());
    }
}
