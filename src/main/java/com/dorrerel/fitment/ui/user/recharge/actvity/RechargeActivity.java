/*
 * Shows the recharge screen: balances passed in the intent extras built by newBundle are written
 * into three text views, and the amount grid is filled once the presenter answers requestData
 * through getRechargeAmountList. Each amount string becomes a CommonBean shown by MoneyAdapter,
 * while the pay-type group only toasts the name of the chosen type.
 */
package com.dorrerel.fitment.ui.user.recharge.actvity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.display.DisplayUtil;
import com.dorrerel.base.widgets.shadow.ShadowDrawable;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.bean.CommonBean;
import com.dorrerel.fitment.common.pay.PayTypeEnum;
import com.dorrerel.fitment.ui.user.recharge.adapter.MoneyAdapter;
import com.dorrerel.fitment.ui.user.recharge.mvp.contract.IRechargeContract;
import com.dorrerel.fitment.ui.user.recharge.mvp.presenter.RechargePresenter;
import com.dorrerel.fitment.weight.PayTypeRadioGroup;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends BaseActivity<RechargePresenter>
        implements IRechargeContract.View {

    /**
     * The keys must match those read in initView; the freeze_total argument is stored under
     * "freezeTotal".
     */
    public static Bundle newBundle(String balance, String toUpTotal, String freeze_total) {
        Bundle bundle = new Bundle();
        bundle.putString("balance", balance);
        bundle.putString("toUpTotal", toUpTotal);
        bundle.putString("freezeTotal", freeze_total);

        return bundle;
    }

    @BindView(R.id.recharge_card)
    View cardView;
    @BindView(R.id.recharge_rv)
    RecyclerView mRechargeRv;
    @BindView(R.id.recharge_pay_rg)
    PayTypeRadioGroup mPayTypeRg;
    @BindView(R.id.recharge_balance)
    TextView mRechargeBalance;         //余额
    @BindView(R.id.recharge_freeze_balance)
    TextView mFreezeBalance;           //冻结余额
    @BindView(R.id.recharge_toUp_balance)
    TextView mToUpBalance;            //累计充值

    private MoneyAdapter mMoneyAdapter;
    String balance, freezeTotal, toUpTotal;

    @Override
    public int getLayoutId() {
        return R.layout.act_recharge;
    }

    @Override
    public RechargePresenter initPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    public void initView() {
        // With no extras the three fields stay null, so the balance view shows no text and the two
        // totals show "null" before the unit string.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            balance = bundle.getString("balance");
            toUpTotal = bundle.getString("toUpTotal");
            freezeTotal = bundle.getString("freezeTotal");
        }
        mRechargeBalance.setText(balance);
        // Only the freeze and top-up totals get the R.string.app_yuan unit appended; the balance
        // is shown as passed.
        mFreezeBalance.setText(freezeTotal+getString(R.string.app_yuan));
        mToUpBalance.setText(toUpTotal+getString(R.string.app_yuan));
        ShadowDrawable.setShadowDrawable(cardView, Color.parseColor("#4CA27C"), DisplayUtil.dip2px(8),
                Color.parseColor("#3000574B"),DisplayUtil.dip2px(20),0,0);
        mMoneyAdapter = new MoneyAdapter(mContext);
        mRechargeRv.setAdapter(mMoneyAdapter);
        mRechargeRv.setLayoutManager(RvUtil.getGridMode(mContext, 3));
        // The listener only shows the pay name as a toast; the chosen type is not stored here.
        mPayTypeRg.setOnSelectPayTypeListener(payType -> showToast(payType.getPayName()));
    }

    @Override
    public void requestData() {
        getPresenter().getRechargeAmountList();
    }


    @Override
    public void showErrorMsg(String message) {
        showToast(message);
    }

    @Override
    public void getRechargeAmountList(BaseListBean<String> listBean) {
        List<CommonBean> beanList = new ArrayList<>();
        // Each amount string becomes the key of a new CommonBean; for example a list of "100" and
        // "0" gives two beans, the second labelled as custom by MoneyAdapter. mMoneyAdapter must
        // already exist from initView.
        for (String key : listBean.getList()) {
            beanList.add(new CommonBean(key));
        }
        mMoneyAdapter.replaceData(beanList);
    }

}
