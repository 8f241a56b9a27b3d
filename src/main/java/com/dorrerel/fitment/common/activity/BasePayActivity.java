/*
 * Drives a pay screen. initView shows the total and lets PayTypeRadioGroup set mPayType and the
 * button text. The pay button asks the subclass for pay data through getPayData, and the subclass
 * passes that data to pullUpPay. pullUpPay hands the sign to the Alipay SDK on a pool thread,
 * sends a WeChat pay request, or treats balance pay as done. Alipay success and balance pay both
 * end in paySuccess, which posts PaySuccessEvent and closes the screen.
 */
package com.dorrerel.fitment.common.activity;

import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.utils.thread.ThreadPoolUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.pay.PaySuccessEvent;
import com.dorrerel.fitment.common.pay.PayTypeEnum;
import com.dorrerel.fitment.ui.user.pay.bean.AliPayResultBean;
import com.dorrerel.fitment.ui.user.pay.bean.PayBean;
import com.dorrerel.fitment.umeng.UmengUtils;
import com.dorrerel.fitment.weight.PayTypeRadioGroup;
import com.dorrerel.fitment.weight.textview.PriceTextView;

import java.util.Map;

/**
 * 支付页基类：选择支付方式，子类在getPayData中请求支付数据，拿到后调用pullUpPay拉起支付。
 */
public abstract class BasePayActivity<P extends BasePresenter> extends BaseActivity<P> {

    /** 当前选择的支付方式，默认选中第一个（支付宝） */
    protected PayTypeEnum mPayType;
    /** 已跳转到外部完成支付，回到本页时由子类按支付完成处理 */
    protected boolean mIsToPay;

    /**
     * Its text is rewritten on every selection, naming the chosen pay type and the total.
     */
    private TextView mPayBtn;

    /** 请求支付数据 */
    protected abstract void getPayData();

    /**
     * Ids of what is being paid, passed unchanged into PaySuccessEvent.
     */
    protected abstract String getIds();

    /**
     * Read for the price view and again on every button text update, so it should return the same
     * value each time.
     */
    protected abstract String getTotalPrice();

    /** 是否提供余额支付 */
    protected abstract boolean isOpenBalancePay();

    @Override
    public int getLayoutId() {
        return R.layout.act_pay;
    }

    @Override
    public void initView() {
        PriceTextView priceTextView = findViewById(R.id.priceTextView);
        PayTypeRadioGroup payTypeRg = findViewById(R.id.pay_type_rg);
        mPayBtn = findViewById(R.id.pay_btn);
        priceTextView.setPrice(getTotalPrice());
        // The listener and the balance option come before setDefaultPay, so the default choice
        // reaches mPayType and the button text.
        payTypeRg.setOnSelectPayTypeListener(payType -> {
            mPayType = payType;
            // The button text is the pay name followed by the total formatted through
            // R.string.money_format.
            mPayBtn.setText(mPayType.getPayName() + String.format(getString(R.string.money_format), getTotalPrice()));
        });
        if (isOpenBalancePay()) {
            payTypeRg.addBalancePay();
        }
        payTypeRg.setDefaultPay();
        mPayBtn.setOnClickListener(v -> {
            // pullUpPay and paySuccess both read mPayType, so a pay request starts only once a
            // type is selected.
            if (mPayType == null) {
                showToast("请选择支付方式！");
                return;
            }
            getPayData();
        });
    }

    @Override
    public void requestData() {
    }

    /**
     * 拉起支付。余额支付在服务端请求成功时已扣款，直接按支付成功处理。
     */
    protected void pullUpPay(PayBean data) {
        // Any pay type other than these three does nothing.
        switch (mPayType) {
            case ALI_PAY:
                aliPay(data.getSign());
                break;
            case WECHAT_PAY:
                weChatPay(data);
                break;
            case BALANCE_PAY:
                paySuccess();
                break;
        }
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a pool thread; the result is handled
     * on the main thread.
     */
    private void aliPay(String orderInfo) {
        ThreadPoolUtil.execute(() -> {
            // payV2's second argument asks the SDK to show its own loading indicator while it
            // works.
            Map<String, String> result = new PayTask(this).payV2(orderInfo, true);
            // AliPayResultBean decides success and supplies the message shown on failure.
            runOnUiThread(() -> {
                AliPayResultBean resultBean = new AliPayResultBean(result);
                if (resultBean.isSuccess()) {
                    paySuccess();
                } else {
                    showToast(resultBean.getPromptText());
                }
            });
        });
    }

    /**
     * The pay data carries only the sign, so the request holds the app id and that sign.
     */
    private void weChatPay(PayBean data) {
        // The WeChat pay result is not handled in this class; only a missing WeChat app is
        // reported here.
        IWXAPI api = WXAPIFactory.createWXAPI(this, UmengUtils.WX_APP_ID);
        if (api.isWXAppInstalled()) {
            PayReq payReq = new PayReq();
            payReq.appId = UmengUtils.WX_APP_ID;
            payReq.sign = data.getSign();
            api.sendReq(payReq);
        } else {
            showToast("请安装微信");
        }
    }

    /** 支付成功：通知订单等页面刷新并关闭 */
    protected void paySuccess() {
        // Posted before finish so listening screens can refresh. mPayType must still be set,
        // because its pay type code goes into the event.
        EventBusUtils.post(new PaySuccessEvent(getIds(), mPayType.getPayType()));
        finish();
    }
}
