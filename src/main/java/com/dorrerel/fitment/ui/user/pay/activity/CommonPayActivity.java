/*
 * Pays for an order or a project step, with the kind of payment chosen by mPayEnum and the inputs
 * injected from route extras. getPayData branches on mPayType. ALI_PAY and BALANCE_PAY request
 * payment data from the presenter, and getOrderPaySuc passes that result to pullUpPay. WECHAT_PAY
 * opens the mini program with a query string and sets mIsToPay, so that onResume calls paySuccess.
 * paySuccess posts events, finishes the screen and, for mall orders, routes to the order list.
 */
package com.dorrerel.fitment.ui.user.pay.activity;

import com.dorrerel.base.common.UserUtils;
import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.utils.html.HtmlUtil;
import com.dorrerel.base.utils.log.LogUtil;
import com.dorrerel.base.utils.request.JsonUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.common.activity.BasePayActivity;
import com.dorrerel.fitment.common.event.CommonRefreshEvent;
import com.dorrerel.fitment.common.pay.PaySource;
import com.dorrerel.fitment.common.pay.PaySuccessEvent;
import com.dorrerel.fitment.common.pay.PayTypeEnum;
import com.dorrerel.fitment.ui.user.pay.bean.PayBean;
import com.dorrerel.fitment.ui.user.pay.mvp.contract.IPayContract;
import com.dorrerel.fitment.ui.user.pay.mvp.presenter.PayPresenter;
import com.dorrerel.fitment.umeng.ShareUtil;
import com.dorrerel.fitment.umeng.UmengUtils;

import java.util.HashMap;
import java.util.Map;

public class CommonPayActivity extends BasePayActivity<PayPresenter> implements IPayContract.View {

    /**
     * Defaults to true, so balance payment stays enabled when the route gives no balance_pay
     * extra.
     */
    boolean openBalancePay = true;

    String ids;

    String mTotalPrice;

    int mPayEnum;

    /**
     * JSON object text; getMap turns it into the request parameters for the project payment
     * sources.
     */
    String jsonMap;

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the WeChat mini program: the payment is treated as done
        if (mIsToPay) {
            paySuccess();
        }
    }

    @Override
    public PayPresenter initPresenter() {
        return new PayPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Falls back to PaySource.OTHER when StringUtil.isEmpty reports the injected source as
        // empty.
        if (StringUtil.isEmpty(mPayEnum)) {
            mPayEnum = PaySource.OTHER.type;
        }
    }

    @Override
    protected void getPayData() {
        // BALANCE_PAY shares the ALI_PAY request path. Only WECHAT_PAY goes through the mini
        // program, and any other pay type does nothing here.
        if (mPayType == PayTypeEnum.ALI_PAY || mPayType == PayTypeEnum.BALANCE_PAY) {
            getAliPayData();
        } else if (mPayType == PayTypeEnum.WECHAT_PAY) {
            openWxMiniProgramPay();
            // The flag is set only after the mini program was asked to open; onResume reads it
            // when the user comes back.
            mIsToPay = true;
        }
    }

    /**
     * 微信小程序支付
     */
    private void openWxMiniProgramPay() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.getToken());
        // Each project source sends its own endpoint path plus the getMap parameters, which carry
        // pay_type as a number when JSON data was given. Every other source, MALL_ORDERS included,
        // uses the order endpoint with ids, total price and pay type as a string.
        switch (PaySource.getEnum(mPayEnum)) {
            case PROJECT_SPLIT:
                map.put("url", "/api/Owner/confirm_cons_team");
                map.putAll(getMap());
                break;
            case PROJECT_CONFIRM_BUDGET:
                map.put("url", "/api/Owner/confirm_budget");
                map.putAll(getMap());
                break;
            case CONFIRM_STYLIST:
                map.put("url", "/api/Owner/confirm_design");
                map.putAll(getMap());
                break;
            default:
                map.put("url", "/api/Order/pay");
                map.put("order_ids", ids);
                map.put("total_price", mTotalPrice);
                map.put("pay_type", mPayType.getPayType() + "");
                break;
        }
        // The token, url and parameters are encoded by HtmlUtil.getUrlPath into a query that is
        // appended after "?" to the mini program pay page.
        String urlPath = HtmlUtil.getUrlPath(map);
        LogUtil.e(urlPath);
        ShareUtil.openMiniProgram(UmengUtils.MINI_PROGRAM_PAY_PAGE + "?" + urlPath);
    }

    /**
     * 支付宝
     */
    private void getAliPayData() {
        // Follows the same source switch as openWxMiniProgramPay but calls one presenter method
        // per project source. MALL_ORDERS and the default both request an order payment with
        // identical arguments.
        switch (PaySource.getEnum(mPayEnum)) {
            case PROJECT_SPLIT:
                getPresenter().getProjectPay(getMap());
                break;
            case PROJECT_CONFIRM_BUDGET:
                getPresenter().confirmBudgetPay(getMap());
                break;
            case CONFIRM_STYLIST:
                getPresenter().confirmStylistPay(getMap());
                break;
            case MALL_ORDERS:
                getPresenter().getOrderPay(ids, mTotalPrice, "" + mPayType.getPayType());
                break;
            default:
                getPresenter().getOrderPay(ids, mTotalPrice, "" + mPayType.getPayType());
                break;
        }
    }

    /**
     * Parses jsonMap and adds pay_type, overriding any pay_type in the JSON. With no JSON it
     * returns an empty map, so the project payments then carry no parameters, not even pay_type.
     */
    private Map<String, Object> getMap() {
        if (StringUtil.isNotEmpty(jsonMap)) {
            Map<String, Object> map = JsonUtil.getObject(jsonMap, Map.class);
            map.put("pay_type", mPayType.getPayType());
            return map;
        }
        return new HashMap<>(0);
    }

    @Override
    public void getOrderPaySuc(PayBean bean) {
        // When StringUtil reports the result as empty, no payment is started.
        if (StringUtil.isNotEmpty(bean)) {
            pullUpPay(bean);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    protected void paySuccess() {
        // The refresh event is posted only for the CONFIRM_STYLIST source, and it goes out before
        // the activity finishes.
        if (mPayEnum == PaySource.CONFIRM_STYLIST.type) {
            CommonRefreshEvent event = new CommonRefreshEvent(274);
            EventBusUtils.post(event);
        }
        finish();
        // The success event carries the injected order ids and the numeric pay type of the method
        // actually used.
        PaySuccessEvent event = new PaySuccessEvent(ids, mPayType.getPayType());
        EventBusUtils.post(event);
        skip();
    }

    private void skip() {
        // Only MALL_ORDERS opens the order list afterwards; every other source just closes this
        // screen.
        switch (PaySource.getEnum(mPayEnum)) {
            case MALL_ORDERS:
                RouterUtils.start("/owner/order");
                break;
        }
    }

    /**
     * These getters hand the injected route values to the base pay activity.
     */
    @Override
    protected boolean isOpenBalancePay() {
        return openBalancePay;
    }

    @Override
    protected String getTotalPrice() {
        return mTotalPrice;
    }

    @Override
    protected String getIds() {
        return ids;
    }
}
