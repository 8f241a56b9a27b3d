/*
 * A payment screen takes the order ids and total from intent extras and lets the user pick a pay
 * type in a radio group. Tapping the pay button asks PayPresenter for payment data, and the pay
 * source decides which request is sent. The presenter answers through getOrderPaySuc, which starts
 * Alipay, WeChat or balance handling according to the selected type. Alipay runs on a pool thread
 * and sends its result back through AliPayHandler. A successful payment posts a PaySuccessEvent,
 * may open the owner order list, and then closes the screen.
 */
package com.dorrerel.fitment.ui.user.pay.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.utils.request.JsonUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.base.utils.thread.ThreadPoolUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.pay.PaySource;
import com.dorrerel.fitment.common.pay.PaySuccessEvent;
import com.dorrerel.fitment.common.pay.PayTypeEnum;
import com.dorrerel.fitment.ui.user.pay.bean.AliPayResultBean;
import com.dorrerel.fitment.ui.user.pay.bean.PayBean;
import com.dorrerel.fitment.ui.user.pay.mvp.contract.IPayContract;
import com.dorrerel.fitment.ui.user.pay.mvp.presenter.PayPresenter;
import com.dorrerel.fitment.weight.PayTypeRadioGroup;
import com.dorrerel.fitment.weight.textview.PriceTextView;

import java.lang.ref.WeakReference;
import java.util.Map;

// PayActivity被废弃
@Deprecated
public class PayActivity extends BaseActivity<PayPresenter> implements IPayContract.View {

    @BindView(R.id.priceTextView)
    PriceTextView priceTextView;
    @BindView(R.id.pay_type_rg)
    PayTypeRadioGroup mPayTypeRg;
    @BindView(R.id.pay_btn)
    TextView mPayBtn;
    /**
     * These fields are package-visible so the ARouter injector can assign them from intent extras.
     */
    String ids;
    String mTotalPrice;
    int mPayEnum;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Stays null until the radio group reports a selection; onClick refuses to pay while it is
     * empty, and pullUpPay and paySuccess read it.
     */
    private PayTypeEnum mPayType;
    String jsonMap;
    boolean openBalancePay = true;
    private AliPayHandler mHandler;//支付宝回调
    @Override
    public PayPresenter initPresenter() {
        return new PayPresenter(this);
    }

    @Override
    public void initView() {
        mHandler = new AliPayHandler(this);
        if (StringUtil.isEmpty(mPayEnum)) {
            mPayEnum = PaySource.MALL_ORDERS.type;
        }
        priceTextView.setPrice(mTotalPrice);
        mPayTypeRg.setOnSelectPayTypeListener(new PayTypeRadioGroup.OnSelectPayTypeListener() {
            @Override
            public void onSelect(PayTypeEnum payTypeEnum) {
                mPayType = payTypeEnum;
                mPayBtn.setText(mPayType.getPayName() + String.format(getString(R.string.money_format), mTotalPrice));
            }
        });
        // The listener is registered before setDefaultPay, so any selection made by setDefaultPay
        // goes through it and updates mPayType and the button text.
        if (openBalancePay) {
            mPayTypeRg.addBalancePay();
        }
        mPayTypeRg.setDefaultPay();
    }

    @Override
    public void requestData() {
    }

    @OnClick({R.id.pay_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_btn:
                if (StringUtil.isEmpty(mPayType)) {
                    showToast("请选择支付方式！");
                    return;
                }
                getPayData();
                break;
        }
    }

    /**
     * Project-stage payments parse the stored "data" JSON into a map, add "pay_type" and send it.
     * Mall orders and every other source send ids, the total and the pay type code as text. If
     * jsonMap is empty, a stage payment sends nothing.
     */
    private void getPayData() {
        switch (PaySource.getEnum(mPayEnum)) {
            case MALL_ORDERS:
                getPresenter().getOrderPay(ids, mTotalPrice, mPayType.getPayType() + "");
                break;
            case PROJECT_SPLIT://阶段支付
                if (StringUtil.isNotEmpty(jsonMap)) {
                    Map<String, Object> data = JsonUtil.getObject(jsonMap, Map.class);
                    data.put("pay_type", mPayType.getPayType());
                    getPresenter().getProjectPay(data);
                }
                break;
            default:
                getPresenter().getOrderPay(ids, mTotalPrice, mPayType.getPayType() + "");
                break;
        }
    }

    /**
     * Balance payment needs no external app and goes straight to paySuccess.
     */
    private void pullUpPay(PayBean data) {
        switch (mPayType) {
            case ALI_PAY:
                aliPay(data);
                break;
            case WECHAT_PAY:
                weChatPay(data);
                break;
            case BALANCE_PAY:
                paySuccess();
                break;
        }
    }

    private void weChatPay(PayBean data) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        if (api.isWXAppInstalled()) {
            PayReq payReq = new PayReq();
            new PayReq();
            api.sendReq(payReq);
        } else {
            showToast("请安装微信");
        }
    }

    /**
     * Alipay's payV2 blocks until its flow ends, so it runs on a pool thread. Its result map is
     * posted as an SDK_PAY_FLAG message to the handler created in initView.
     */
    private void aliPay(PayBean data) {
        final String orderInfo = data.getSign();
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = mHandler.obtainMessage();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        });
    }

    @Override
    public void getOrderPaySuc(PayBean data) {
        if (StringUtil.isNotEmpty(data)) {
            pullUpPay(data);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    /**
     * Alipay success and balance payment both end here. The event carries the order ids and the
     * pay type code.
     */
    private void paySuccess() {
        showToast("支付成功！");
        EventBusUtils.post(new PaySuccessEvent(ids, mPayType.getPayType()));
        skip();
        finish();
    }

    /**
     * Only mall orders open the owner order list; other sources just close the screen.
     */
    private void skip() {
        switch (PaySource.getEnum(mPayEnum)) {
            case MALL_ORDERS:
                RouterUtils.start("/owner/order");
                break;
        }
    }
    /**
     * Static, with a weak reference, so that queued messages do not keep the activity alive. Every
     * message is treated as an Alipay result map.
     */
    private static class AliPayHandler extends Handler {
        private WeakReference<PayActivity> mActivity;

        public AliPayHandler(PayActivity activity) {
            this.mActivity = new WeakReference<>(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Map<String, String> map = (Map<String, String>) msg.obj;
            AliPayResultBean result = new AliPayResultBean(map);
            // Success depends on resultStatus alone. Any other status shows its prompt and leaves
            // the user here to try again.
            if (result.isSuccess()) {
                mActivity.get().paySuccess();
            } else {
                mActivity.get().showToast(result.getPromptText());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pending Alipay messages are dropped before the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_pay;
    }
}
