/*
 * Shows a withdrawal success screen, reached through the "/withdraw/suc" route with a card number
 * and an amount passed as string extras. start builds that route, the injector copies the extras
 * into the two fields, and initView writes the card number's tail and the amount into the text
 * views. The OK button closes the screen, and there is no presenter or data request.
 */
package com.dorrerel.fitment.ui.user.bank.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;

@Route(path = "/withdraw/suc")
public class WithdrawSucActivity extends BaseActivity {

    @BindView(R.id.bank_card_tv)
    TextView bankCardTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;

    @Autowired(name = "bank_number")
    String bankNumber;

    @Autowired(name = "total_price")
    String totalPrice;


    /**
     * The amount gains ".00" only when it has no decimal point: "150" becomes "150.00", while
     * "150.5" is passed unchanged.
     */
    public static void start(String bankNumber, String totalPrice){
        //补全金额的小数位
        if (totalPrice.contains(".") == false){
            totalPrice += ".00";
        }

        // The path and extra keys must match the @Route path and the @Autowired names, or the
        // fields stay empty.
        RouterUtils.build("/withdraw/suc")
                .withString("bank_number", bankNumber)
                .withString("total_price", totalPrice)
                .navigation();
    }

    @Override
    public void initView() {
        // Passes 4 to StringUtil.getLastSubText to get the tail of the card number that is shown.
        bankCardTv.setText(String.format("尾号：%s", StringUtil.getLastSubText(bankNumber, 4)));
        moneyTv.setText(String.format("￥%s", totalPrice));
    }

    @OnClick(R.id.ok_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok_btn:
                finish();
                break;
        }
    }

    @Override
    public void requestData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_withdraw_suc;
    }

    @Override
    public BasePresenter initPresenter() {
        // Returns null because this screen issues no requests.
        return null;
    }
}
