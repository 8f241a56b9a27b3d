/*
 * Fetches a stylist's productions by id from the stylist API and passes the outcome to the
 * caller's observer.
 */
package com.dorrerel.fitment.ui.stylist.main.mvp.model;

import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.ui.stylist.main.bean.StylistProductionBean;
import com.dorrerel.fitment.ui.stylist.main.mvp.contract.IStylistPersonalHomepageContract;

public class StylistPersonalHomepageModel implements IStylistPersonalHomepageContract.Model {

    @Override
    public void getProduction(String id, RxObserver<StylistProductionBean> observer) {
        // RxResult.handleResult() is composed onto the stream before the observer subscribes, so
        // the observer receives that transformer's output.
        Api.getInstance().mStylistApi.getStylistProduction(id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
