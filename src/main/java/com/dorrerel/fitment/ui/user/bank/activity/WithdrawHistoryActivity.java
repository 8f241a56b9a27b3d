/*
 * Lists the user's withdrawal history page by page with BankCardPresenter. requestData asks for
 * the current page and page size from the refresh base class. The success callback clears the rows
 * on a refresh, appends them otherwise, and reports the size of the page that arrived.
 */
package com.dorrerel.fitment.ui.user.bank.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrerel.base.base.BaseActivityRefresh;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.bank.adapter.WithdrawHistoryAdapter;
import com.dorrerel.fitment.ui.user.bank.bean.WithdrawHistoryBean;
import com.dorrerel.fitment.ui.user.bank.mvp.BankCardContract;
import com.dorrerel.fitment.ui.user.bank.mvp.BankCardPresenter;

import java.util.List;

public class WithdrawHistoryActivity extends BaseActivityRefresh<BankCardPresenter, RecyclerView> implements BankCardContract.View{

    private WithdrawHistoryAdapter adapter;

    @Override
    public BankCardPresenter initPresenter() {
        return new BankCardPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_withdraw_history;
    }

    @Override
    public void initView() {
        adapter = new WithdrawHistoryAdapter(mContext);
        // mRefreshView comes from the base class and is not bound in this class.
        mRefreshView.setLayoutManager(RvUtil.getListMode(mContext));
        mRefreshView.setAdapter(adapter);
    }

    @Override
    public void requestData() {

        getPresenter().getWithdrawHistory(getPage(), getPageSize());
    }

    @Override
    public void onWithdrawHistoryGetSuc(List<WithdrawHistoryBean> historyBeanList) {
        if (isRefresh()){
            adapter.clearData();
        }
        adapter.addAllData(historyBeanList);
        // Passes this page's size, not the adapter total; for example, a later page of 0 items
        // reports 0 even when earlier rows are shown.
        successAfter(historyBeanList.size());
    }

    @Override
    public void showErrorMsg(String errStr) {
        showToast(errStr);
    }
}
