/*
 * Both methods make one request through the shared Api instance, unwrap it with
 * RxResult.handleResult and subscribe the caller's observer, so this class keeps no state.
 */
package com.dorrerel.fitment.ui.user.discount.mvp.model;

import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.ui.user.discount.mvp.contract.IExamplesOfAmountContract;

public class ExamplesOfAmountModel implements IExamplesOfAmountContract.Model {

    @Override
    public void getExamplesOfAmountSuc(RxObserver<BaseListBean<String>> observer) {
        // The amount list takes no parameters and arrives as a BaseListBean of strings.
        Api.getInstance()
                .mApiService
                .getDonationtoAmountList()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void prefGive(String id, String price, RxObserver<Object> observer) {
        // id and price are passed to the request unchanged and in that order.
        Api.getInstance()
                .mApiService
                .prefGive(id,price)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
