/*
 * Lets the user give part of their discount balance to another user's mobile number. Three balance
 * strings arrive in the launch Bundle built by newBundle and are shown as read-only text.
 * requestData asks the presenter for preset amounts, which fill a three-column grid; tapping one
 * copies that amount into the amount field. The confirm button runs confirmData, which checks both
 * fields and asks for confirmation before calling prefGive. On success the screen closes and posts
 * a CommonRefreshEvent that MyDiscountActivity listens for to reload its figures.
 */
package com.dorrerel.fitment.ui.user.discount.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.display.DisplayUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.base.widgets.dialog.PromptDialog;
import com.dorrerel.base.widgets.shadow.ShadowDrawable;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.bean.CommonBean;
import com.dorrerel.fitment.common.event.CommonRefreshEvent;
import com.dorrerel.fitment.ui.user.discount.mvp.contract.IExamplesOfAmountContract;
import com.dorrerel.fitment.ui.user.discount.mvp.presenter.ExamplesOfAmountPresenter;
import com.dorrerel.fitment.ui.user.recharge.adapter.MoneyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 转赠优惠金额
 */
public class ExamplesOfAmountActivity extends BaseActivity<ExamplesOfAmountPresenter> implements IExamplesOfAmountContract.View {

    @BindView(R.id.recharge_card)
    View cardView;
    @BindView(R.id.recharge_rv)
    RecyclerView mRechargeRv;
    @BindView(R.id.recharge_balance)
    TextView mRechargeBalance;
    @BindView(R.id.recharge_freeze_balance)
    TextView mPresenterBalance;
    @BindView(R.id.recharge_toUp_balance)
    TextView mGiveBalance;
    @BindView(R.id.examples_of_amount_mobile)
    EditText mAmountMobileEt;
    @BindView(R.id.recharge_pay_amount)
    EditText mPayAmountEt;

    private MoneyAdapter mMoneyAdapter;
    private PromptDialog mHintDialog;
    /**
     * Filled from the launch Bundle in initView. They stay null when the activity starts without
     * extras, as it does when MyDiscountActivity launches it before its data has loaded.
     */
    String balance, presenterBalance, giveBalance;

    /**
     * The keys written here must match the ones initView reads. Each value is stored as given, so
     * a null argument is read back as null.
     */
    public static Bundle newBundle(String balance, String presenterBalance, String giveBalance) {
        Bundle bundle = new Bundle();
        bundle.putString("balance", balance);
        bundle.putString("presenterBalance", presenterBalance);
        bundle.putString("giveBalance", giveBalance);
        return bundle;
    }

    @Override
    public ExamplesOfAmountPresenter initPresenter() {
        return new ExamplesOfAmountPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_examples_of_amount;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            balance = bundle.getString("balance");
            presenterBalance = bundle.getString("presenterBalance");
            giveBalance = bundle.getString("giveBalance");
        }
        mRechargeBalance.setText(balance);
        mPresenterBalance.setText(presenterBalance);
        mGiveBalance.setText(giveBalance);
        // Draws the card's shadowed, rounded background. dip2px converts the corner and shadow
        // sizes so they scale with screen density.
        ShadowDrawable.setShadowDrawable(cardView, Color.parseColor("#4CA27C"),
                DisplayUtil.dip2px(8), Color.parseColor("#3000574B"),
                DisplayUtil.dip2px(20), 0, 0);
        mMoneyAdapter = new MoneyAdapter(mContext);
        mRechargeRv.setAdapter(mMoneyAdapter);
        mRechargeRv.setLayoutManager(RvUtil.getGridMode(mContext, 3));
        // Choosing a preset only overwrites the amount text. The field stays editable, and
        // confirmData reads whatever it holds when the button is pressed.
        mMoneyAdapter.setOnItemClick(money -> mPayAmountEt.setText(money));
    }

    @OnClick({R.id.examples_of_amount_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.examples_of_amount_btn:
                confirmData();
                break;
            default:
                break;
        }
    }

    /**
     * 确定转赠
     */
    private void confirmData() {
        String mobile = getText(mAmountMobileEt);
        String payAmount = getText(mPayAmountEt);
        // The mobile number is checked before the amount, so when both fields are wrong only the
        // mobile message appears.
        if (StringUtil.isNotMobileNo(mobile)) {
            showToast("请输入正确的手机号！");
            return;
        }
        if (StringUtil.isEmpty(payAmount)) {
            showToast("请输入转赠金额");
            return;
        }
        // A new dialog is built on each press and replaces the previous reference. The lambda
        // captures the values read above, so edits made while the dialog is open are not sent.
        mHintDialog = new PromptDialog(mContext, "是否要给" + mobile + "转赠" + payAmount + "优惠金?");
        mHintDialog.setOnDialogConfirmListener(() -> getPresenter().prefGive(mobile, payAmount));
        mHintDialog.show();
    }

    @Override
    public void requestData() {
        getPresenter().getExamplesOfAmount();
    }

    @Override
    public void getExamplesOfAmountSuc(BaseListBean<String> arrayBean) {
        List<CommonBean> list = new ArrayList<>();
        // Entries whose integer value is not above zero are dropped. For example, a list of "0",
        // "50" and "100" shows only the 50 and 100 buttons.
        for (String entity : arrayBean.getList()) {
            if (StringUtil.getInteger(entity) > 0) {
                list.add(new CommonBean(entity));
            }
        }
        mMoneyAdapter.replaceData(list);
    }

    @Override
    public void prefGiveSuc() {
        showToast("转赠成功");
        finish();
        // MyDiscountActivity.onRefreshEvent checks for type 273. Posting after finish() still
        // reaches it, because finish only schedules the close.
        EventBusUtils.post(new CommonRefreshEvent(273));
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }
}
