/*
 * Screen for requesting a withdrawal. It asks the presenter for page data, then shows the maximum
 * amount and preselects the first bound account. The user can pick another account from a popup,
 * and the entered amount is checked before the account details and amount go to the presenter as a
 * string map. On success it opens a result screen, posts a refresh event and finishes. It reloads
 * its data when a CommonRefreshEvent of type 1098 arrives.
 */
package com.dorrerel.fitment.ui.user.withdraw;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrerel.base.annotation.BindEventBus;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.base.utils.input.MoneyInputFilter;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.event.CommonRefreshEvent;
import com.dorrerel.fitment.ui.user.bank.activity.WithdrawHistoryActivity;
import com.dorrerel.fitment.ui.user.bank.activity.WithdrawSucActivity;
import com.dorrerel.fitment.ui.user.bank.bean.WithdrawPageBean;
import com.dorrerel.fitment.ui.user.bank.bind.BindBankCardActivity;
import com.dorrerel.fitment.ui.user.bank.pop.AccountListPopup;
import com.dorrerel.fitment.ui.user.discount.mvp.BalanceContract;
import com.dorrerel.fitment.ui.user.discount.mvp.BalancePresenter;
import com.dorrerel.fitment.utils.user.CertificationUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * title: 提现申请
 */
@BindEventBus
public class WithdrawActivity extends BaseActivity<BalancePresenter> implements BalanceContract.View {


    @BindView(R.id.max_withdraw_money_tv)
    TextView maxWithdrawTv;
    @BindView(R.id.bank_card_title_tv)
    TextView bankNameTv;
    @BindView(R.id.bank_card_id_tv)
    TextView bankNumberTv;


    @BindView(R.id.editText)
    EditText editText;
    /**
     * The popup is created on the first showPopup call and reused after that.
     */
    private AccountListPopup accountListPopup;
    /**
     * This stays null until the page data contains at least one account. Both the account button
     * and submitData branch on it.
     */
    private WithdrawPageBean.Account selectAccount;
    /**
     * This is assigned only when the loaded data has accounts, so showPopup returns early while it
     * is null.
     */
    private WithdrawPageBean withdrawPageBean;

    @Override
    public BalancePresenter initPresenter() {
        return new BalancePresenter(this);
    }

    public void onAccountSelect(WithdrawPageBean.Account account) {
        this.accountListPopup.dismiss();
        this.selectAccount = account;
        updateSelectAccount();
    }

    public void showPopup() {
        if (withdrawPageBean == null){
            return;
        }
        // The popup receives the page data only when it is created, so later reloads do not
        // replace its list.
        if (accountListPopup == null){
            accountListPopup = new AccountListPopup(mContext);
            accountListPopup.setData(withdrawPageBean);
            accountListPopup.setOnAccountSelectListener(this::onAccountSelect);
        }
        accountListPopup.showPopupWindow();
        // The current account is marked after showing, so the popup highlights the one on screen.
        accountListPopup.setSelectAccount(selectAccount);
    }

    private void updateSelectAccount() {
        bankNameTv.setText(selectAccount.getBank_type());
        // The label formats the result of StringUtil.getLastSubText with the account number and 4.
        bankNumberTv.setText(String.format("提现至账号尾号%s",StringUtil.getLastSubText(selectAccount.getBank_number(),4)));
    }


    @OnClick({R.id.select_account_btn, R.id.submit_btn,R.id.withdraw_history_tv})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.select_account_btn:
                // With no account, the bind-card screen opens only when
                // CertificationUtil.gotoAuthentication returns true.
                if (selectAccount == null){
                    if (CertificationUtil.gotoAuthentication(this)){
                        this.gotoActivity(BindBankCardActivity.class);
                    }
                }else {
                    hideInput();
                    showPopup();
                }
                break;
            case R.id.withdraw_history_tv:
                this.gotoActivity(WithdrawHistoryActivity.class);
                break;
            case R.id.submit_btn:
                submitData();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_withdraw;
    }

    @Override
    public void initView() {
        // setFilters replaces any filters declared in the layout, so MoneyInputFilter is the only
        // one on this field.
        editText.setFilters(new InputFilter[]{new MoneyInputFilter()});
    }

    @Override
    public void requestData() {
        getPresenter().getWithdrawPageData();
    }


    /**
     * The checks run in order: account present, amount not empty, amount not zero, amount not
     * above the balance. Any exception thrown inside, including a number parse failure, ends in
     * one generic toast.
     */
    public void submitData() {
        try {
            if (selectAccount == null){
                showToast("请添加绑定银行卡再操作");
                return;
            }

            String total_bl = withdrawPageBean.getTotal_bl();
            if (StringUtil.isEmpty(editText.getText().toString())) {
                showToast("请输入提现金额");
                return;
            }

            // Example: input "0" or "0.00" parses to 0 and is rejected through showErrorMsg, which
            // shows a toast.
            float money = Float.parseFloat(editText.getText().toString());
            if (money == 0) {
                showErrorMsg("提现金额不能为0");
                return;
            }

            // Example: total_bl "300.5" with input "500" is rejected. Input "300.5" passes,
            // because only amounts strictly greater than the balance fail.
            float max_w_money = Float.parseFloat(total_bl);
            if (money > max_w_money) {
                showToast("提现金额不能大于最大提现金额!");
                return;
            }

            Map<String, String> map = new HashMap<>();
            map.put("name", selectAccount.getName());
            map.put("bank_num", selectAccount.getBank_number());
            map.put("bank_name", selectAccount.getBank_type());
            // The raw text is sent rather than the parsed float, so "12.50" goes to the server
            // exactly as typed.
            map.put("money", editText.getText().toString());
            getPresenter().withdraw(map);

        } catch (Exception e) {
            showToast("请输入正确的提现金额");
        }
    }

    @Override
    public void withdrawSuc() {
        showToast("提现申请成功");
        // The result screen gets the selected account number and the amount text that is still in
        // the field.
        WithdrawSucActivity.start(selectAccount.getBank_number(), editText.getText().toString());
        EventBusUtils.post(new CommonRefreshEvent(1809));
        finish();
    }

    @Override
    public void getWithdrawPageDataSuc(WithdrawPageBean data) {
        // The maximum amount is shown even when there are no accounts.
        maxWithdrawTv.setText(data.getTotal_bl());
        // With no accounts, withdrawPageBean and selectAccount keep whatever values they had
        // before.
        if (StringUtil.isListEmpty(data.getAccounts())){
            bankNameTv.setText("请添加绑定银行卡");
            bankNumberTv.setText("");
            return;
        }
        withdrawPageBean = data;
        selectAccount = data.getAccounts().get(0);
        updateSelectAccount();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindSuc(CommonRefreshEvent event){
        // Only type 1098 triggers a reload. All other CommonRefreshEvents are ignored.
        if (event.getType() != 1098){
            return;
        }
        requestData();
    }


}
