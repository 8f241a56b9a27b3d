/*
 * Shows the user's account balance with a paged list of records, and switches between a
 * balance-detail tab and a frozen-amount tab. The type field selects the tab: it sets the header
 * text styling and decides which presenter request requestData sends. The balance response fills
 * the header figures (balance, recharge total, frozen total) and, on the balance tab, the list.
 * The frozen response fills only the list. Whether the balance figure is masked is stored under a
 * shared-preferences key, so the choice persists across visits. A refresh event subscribed through
 * EventBus reloads the data.
 */
package com.dorrerel.fitment.ui.user.balance.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrerel.base.annotation.BindEventBus;
import com.dorrerel.base.base.BaseActivityRefresh;
import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.ListDivider;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.base.utils.system.SPUtil;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.event.CommonRefreshEvent;
import com.dorrerel.fitment.ui.user.balance.bean.BalanceBean;
import com.dorrerel.fitment.ui.user.discount.mvp.BalanceContract;
import com.dorrerel.fitment.ui.user.discount.mvp.BalancePresenter;
import com.dorrerel.fitment.ui.user.recharge.actvity.RechargeActivity;
import com.dorrerel.fitment.ui.user.withdraw.WithdrawActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class BalanceActivity extends BaseActivityRefresh<BalancePresenter, RecyclerView> implements BalanceContract.View {

    @BindView(R.id.balance_tv)
    TextView mBalanceTv;
    @BindView(R.id.balance_total_to_up)
    TextView mTotalToUp;
    @BindView(R.id.balance_total_freeze)
    TextView mTotalExpend;

    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_freeze)
    TextView tv_freeze;

    private CommonRvAdapter<BalanceBean.ListBean> mDiscountDetailsAdapter;
    private BalanceBean mBalanceBean;
    /**
     * Holds the selected tab: 0 for balance details and 1 for frozen-amount details. Both the
     * header styling and the choice of request depend on it.
     */
    private int type = 0;

    @Override
    public BalancePresenter initPresenter() {
        return new BalancePresenter(this);
    }

    @Override
    public void initView() {
        // This styles the tabs for the initial type of 0 before the first load.
        setStyle();
        // Sets each page request to ask for 50 rows.
        setPageSize(50);
        mDiscountDetailsAdapter = new CommonRvAdapter<BalanceBean.ListBean>(mContext, R.layout.item_rv_discount_details) {
            @Override
            protected void convert(CommonViewHolder holder, final BalanceBean.ListBean bean) {
                // The change amount concatenates act and amount with no separator between them.
                holder.setText(R.id.item_rv_discount_type_name, bean.getTypename())
                        .setText(R.id.item_rv_discount_time, bean.getTime())
                        .setText(R.id.item_rv_discount_change_amount, bean.getAct() + bean.getAmount());
            }
        };
        mRefreshView.setAdapter(mDiscountDetailsAdapter);
        mRefreshView.addItemDecoration(ListDivider.get(mContext));
        mRefreshView.setLayoutManager(RvUtil.getListMode(mContext));
    }

    @OnClick({R.id.payBtn,//充值
            R.id.withdraw_deposit_btn,//提现
            R.id.balance_show_btn,//显示/隐藏金额
            R.id.tv_balance,//余额明细
            R.id.tv_freeze,//冻结金额明细
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.balance_show_btn:
                // The new visibility is saved first; setBalance then reads it back from
                // preferences to redraw the figure.
                setBalanceShowStatus(!getBalanceShowStatus());
                setBalance();
                break;
            case R.id.payBtn:
                // The recharge screen needs the three totals, so the tap does nothing until a
                // balance response has arrived.
                if (mBalanceBean != null) {
                    RouterUtils.build("/common/recharge").with(RechargeActivity.newBundle(mBalanceBean.getTotal_bl(),
                            mBalanceBean.getRecharge_bl(), mBalanceBean.getFreeze_bl())).navigation();
                }
                break;
            case R.id.withdraw_deposit_btn:
                gotoActivity(WithdrawActivity.class);
                break;
            case R.id.tv_balance: {
                // Tapping the tab that is already selected returns early, which skips a redundant
                // restyle and reload.
                if (type == 0) {
                    return;
                }
                type = 0;
                setStyle();
                // startRefresh reloads from the first page through requestData, and requestData
                // now follows the new type.
                startRefresh();
            }
            break;
            case R.id.tv_freeze: {
                if (type == 1) {
                    return;
                }
                type = 1;
                setStyle();
                startRefresh();
            }
            break;
        }
    }

    private void setStyle() {
        // Draws the selected tab at 18 in bold and the other tab at 14 in regular weight.
        if (type == 0) {
            tv_balance.setTextSize(18);
            tv_balance.getPaint().setTypeface(Typeface.DEFAULT_BOLD);

            tv_freeze.setTextSize(14);
            tv_freeze.getPaint().setTypeface(Typeface.DEFAULT);
        } else {
            tv_freeze.setTextSize(18);
            tv_freeze.getPaint().setTypeface(Typeface.DEFAULT_BOLD);

            tv_balance.setTextSize(14);
            tv_balance.getPaint().setTypeface(Typeface.DEFAULT);
        }
    }

    private void setBalance() {
        // Balance data not loaded yet; it is shown once it arrives
        if (mBalanceBean == null) {
            return;
        }
        // When hidden, the figure is replaced by a fixed mask, so its length does not reveal the
        // amount.
        mBalanceTv.setText(getBalanceShowStatus() ? mBalanceBean.getTotal_bl() : "*****");
    }

    private void setBalanceShowStatus(boolean balanceShowStatus) {
        SPUtil.put("BalanceShowStatus", balanceShowStatus);
    }

    private boolean getBalanceShowStatus() {
        // The default of true shows the balance on first use, before any preference has been
        // saved.
        return (Boolean) SPUtil.get("BalanceShowStatus", true);
    }

    @Override
    public void requestData() {
        if (type == 0) {
            getPresenter().getMyBalance(getPage(), getPageSize());
        } else {
            getPresenter().getFreezeDetails(getPage(), getPageSize());
        }
    }

    @Override
    public void getMyBalanceSuc(BalanceBean bean) {
        if (StringUtil.isNotEmpty(bean)) {
            // The list is cleared only on the balance tab. On the frozen tab this response still
            // updates the header figures but does not touch the frozen rows.
            if (isRefresh() && type == 0) {
                mDiscountDetailsAdapter.clearData();
            }
            mBalanceBean = bean;
            setBalance();
            mTotalToUp.setText(bean.getRecharge_bl() + getString(R.string.app_yuan));
            mTotalExpend.setText(bean.getFreeze_bl() + getString(R.string.app_yuan));
            if (type == 0) {
                // Records from the balance response go into the list only while the balance tab is
                // selected, so a late balance response cannot mix its rows into the frozen list.
                mDiscountDetailsAdapter.addAllData(bean.getList());
            }
        }
        // On the balance tab this is reported whether or not the bean had data, so the load always
        // finishes with the current row count.
        if (type == 0) {
            successAfter(mDiscountDetailsAdapter.getItemCount());
        }
    }

    @Override
    public void getFreezeDetailsSuc(BaseListBean<BalanceBean.ListBean> bean) {
        // A refresh replaces the rows and a later page appends to them, both before the row count
        // is reported.
        if (isRefresh()) {
            mDiscountDetailsAdapter.clearData();
        }
        if (StringUtil.isNotEmpty(bean))
            mDiscountDetailsAdapter.addAllData(bean.getList());
        successAfter(mDiscountDetailsAdapter.getItemCount());
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // A failure is reported with the current row count, so the refresh base can decide what to
        // show for a list that is empty or partly loaded.
        failureAfter(mDiscountDetailsAdapter.getItemCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMoney(CommonRefreshEvent event) {
        switch (event.getType()) {
            // Balance changed elsewhere
            case 1809:
                startRefresh();
                // The frozen tab's request does not carry the balance figure or totals.
                if (type == 1) {
                    getPresenter().getMyBalance(getPage(), getPageSize());
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_balance;
    }
}
