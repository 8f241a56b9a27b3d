/*
 * Fetches recharge amounts from the shared API service, unwraps the response through
 * RxResult.handleResult, and pushes the list or the error into the observer the caller supplies.
 */
package com.dorrerel.fitment.ui.user.recharge.mvp.model;

import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.ui.user.recharge.mvp.contract.IRechargeContract;

public class RechargeModel implements IRechargeContract.Model {
    @Override
    public void getRechargeAmountList(RxObserver<BaseListBean<String>> rxObserver) {
        Api.getInstance().mApiService.getRechargeAmountList().compose(RxResult.handleResult()).subscribe(rxObserver);
    }
}
