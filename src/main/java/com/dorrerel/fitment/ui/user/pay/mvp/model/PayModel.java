/*
 * Implements the pay model: each of its four methods takes an Observable for one payment request
 * from the mApiService of the Api singleton, passes it through RxResult.handleResult() typed to
 * PayBean, and subscribes the caller's observer. Results and errors therefore reach only that
 * observer, and no state is kept between calls.
 */
package com.dorrerel.fitment.ui.user.pay.mvp.model;

import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.ui.user.pay.bean.PayBean;
import com.dorrerel.fitment.ui.user.pay.mvp.contract.IPayContract;

import java.util.Map;

public class PayModel implements IPayContract.Model {


    @Override
    public void getOrderPay(String id, String type, String payType, RxObserver<PayBean> rxObserver) {
        // The request starts at subscribe; the Disposable goes only to the observer's onSubscribe,
        // so holding or cancelling it is up to the caller.
        Api.getInstance().mApiService.getOrderPay(id,type,payType)
                .compose(RxResult.<PayBean>handleResult())
                .subscribe(rxObserver);
    }

    @Override
    public void getProjectPay(Map<String, Object> params, RxObserver<PayBean> rxObserver) {
        Api.getInstance().mApiService.getOwnerProjectPay(params)
                .compose(RxResult.<PayBean>handleResult())
                .subscribe(rxObserver);
    }

    @Override
    public void confirmBudgetPay(Map<String, Object> params, RxObserver<PayBean> rxObserver) {
        Api.getInstance().mApiService.getOwnerConfirmBudget(params)
                .compose(RxResult.<PayBean>handleResult())
                .subscribe(rxObserver);

    }

    @Override
    public void confirmStylistPay(Map<String, Object> params, RxObserver<PayBean> rxObserver) {
        Api.getInstance().mApiService.getConfirmStylist(params)
                .compose(RxResult.<PayBean>handleResult())
                .subscribe(rxObserver);

    }
}
