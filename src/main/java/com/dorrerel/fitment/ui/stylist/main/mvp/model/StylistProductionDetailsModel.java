/*
 * Fetches one production's details by id from the stylist API and delivers the outcome to the
 * caller's observer.
 */
package com.dorrerel.fitment.ui.stylist.main.mvp.model;

import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.ui.stylist.main.bean.ProductionDetailsBean;
import com.dorrerel.fitment.ui.stylist.main.mvp.contract.IStylistProductionDetailsContract;

public class StylistProductionDetailsModel implements IStylistProductionDetailsContract.Model {

    @Override
    public void getDetails(String id, RxObserver<ProductionDetailsBean> observer) {
        // The id is passed on unchanged, and the observer receives what RxResult.handleResult()
        // yields from the API response.
        Api.getInstance().mStylistApi.getProductionDetails(id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
