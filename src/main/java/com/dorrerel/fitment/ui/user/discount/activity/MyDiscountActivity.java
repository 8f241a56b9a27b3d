/*
 * Shows the user's discount balance, three totals and a list of change records, all taken from one
 * DiscountBean returned by the presenter. requestData loads data only for a logged-in user;
 * otherwise it opens the login screen. The stored bean supplies three values to the give button,
 * which launches ExamplesOfAmountActivity. After a transfer that screen posts a type-273
 * CommonRefreshEvent, and onRefreshEvent calls requestData again so the figures and list refresh.
 * The rules link opens a routed web view with a fixed URL.
 */
package com.dorrerel.fitment.ui.user.discount.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrerel.base.annotation.BindEventBus;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.base.BaseApi;
import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.common.UserUtils;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.ListDivider;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.event.CommonRefreshEvent;
import com.dorrerel.fitment.ui.login.activity.LoginActivity;
import com.dorrerel.fitment.ui.user.balance.bean.BalanceBean;
import com.dorrerel.fitment.ui.user.discount.bean.DiscountBean;
import com.dorrerel.fitment.ui.user.discount.mvp.BalanceContract;
import com.dorrerel.fitment.ui.user.discount.mvp.BalancePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的优惠
 */
@BindEventBus
public class MyDiscountActivity extends BaseActivity<BalancePresenter> implements BalanceContract.View {

    @BindView(R.id.discount_balance)
    TextView mBalanceTv;
    @BindView(R.id.examples_of_amount)
    TextView mExamplesOfAmount;
    @BindView(R.id.give_of_amount)
    TextView mGiveAmount;
    @BindView(R.id.expend_amount)
    TextView mExpendAmount;
    @BindView(R.id.discount_details_rv)
    RecyclerView mDiscountDetailsRv;
    private CommonRvAdapter<DiscountBean.ListBean> mDiscountDetailsAdapter;
    /**
     * Holds the last bean accepted by getMyDiscountSuc. It is null until the first load succeeds,
     * and onClick reads it when launching the give screen.
     */
    private DiscountBean mDiscountBean;

    @Override
    public BalancePresenter initPresenter() {
        return new BalancePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_discount;
    }

    @Override
    public void initView() {
        // Each row shows the record's type name, its time, and the act and amount values combined
        // into one change column.
        mDiscountDetailsAdapter = new CommonRvAdapter<DiscountBean.ListBean>(mContext, R.layout.item_rv_discount_details) {
            @Override
            protected void convert(CommonViewHolder holder, DiscountBean.ListBean entity) {
                holder.setText(R.id.item_rv_discount_type_name, entity.getTypename())
                        .setText(R.id.item_rv_discount_time, entity.getTime())
                        .setText(R.id.item_rv_discount_change_amount, entity.getAct() + entity.getAmount());
            }
        };
        mDiscountDetailsRv.setAdapter(mDiscountDetailsAdapter);
        mDiscountDetailsRv.addItemDecoration(ListDivider.get(mContext));
        mDiscountDetailsRv.setLayoutManager(RvUtil.getListMode(mContext));
    }

    @Override
    public void requestData() {
        if (UserUtils.isLogin()) {
            // The same fixed arguments, "1" and "10", are sent on every call, including refreshes
            // after a transfer. Nothing in this activity requests any other values.
            getPresenter().getMyDiscount("1", "10");
        } else {
            showToast("请登陆！");
            // Without a login nothing is requested, and the views keep whatever they showed
            // before.
            gotoActivity(LoginActivity.class);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.giveBtn, R.id.discount_balance7})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.giveBtn:
                Bundle bundle = new Bundle();
                // If data has not arrived yet, the bundle stays empty and the give screen reads
                // null for all three balances.
                if (null != mDiscountBean) {
                    // The order matters. pref_bl goes to the balance slot, pref_zz to the second
                    // and pref_hz to the third, matching newBundle's parameter order and the
                    // fields the give screen fills.
                    bundle = ExamplesOfAmountActivity.newBundle(mDiscountBean.getPref_bl(),
                            mDiscountBean.getPref_zz(), mDiscountBean.getPref_hz());
                }
                gotoActivity(ExamplesOfAmountActivity.class, bundle);
                break;
            case R.id.discount_balance7:
                RouterUtils.build("/common/webView")
                        .withString("url", BaseApi.DISCOUNT_RULE_URL)
                        .navigation();
                break;
        }
    }

    @Override
    public void getMyDiscountSuc(DiscountBean discountBean) {
        // The bean is stored only when this check passes. A rejected response therefore leaves the
        // previous figures, and the values the give button passes on, unchanged.
        if (StringUtil.isNotEmpty(discountBean)) {
            mDiscountBean = discountBean;
            mBalanceTv.setText(discountBean.getPref_bl());
            // Only the three totals go through money_format. The balance is shown exactly as
            // received.
            mExamplesOfAmount.setText(String.format(getString(R.string.money_format), discountBean.getPref_zz()));
            mGiveAmount.setText(String.format(getString(R.string.money_format), discountBean.getPref_hz()));
            mExpendAmount.setText(String.format(getString(R.string.money_format), discountBean.getPref_zc()));
            mDiscountDetailsAdapter.replaceData(discountBean.getList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(CommonRefreshEvent event) {
        // Other refresh types are ignored. ThreadMode.MAIN delivers the event on the UI thread, so
        // requestData and the view updates it triggers run there.
        if (event.getType() == 273) {
            requestData();
        }
    }

    @Override
    public void getMyBalanceSuc(BalanceBean balanceBean) {

    }

    @Override
    public void getFreezeDetailsSuc(BaseListBean<BalanceBean.ListBean> arrayBean) {

    }
}
