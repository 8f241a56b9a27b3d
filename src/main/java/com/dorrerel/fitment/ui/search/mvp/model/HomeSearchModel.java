/*
 * Sends the keyword to the API service's home search call and unwraps the response with
 * RxResult.handleResult. It then subscribes the given observer, which receives the result list or
 * an error.
 */
package com.dorrerel.fitment.ui.search.mvp.model;

import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.ui.search.bean.SearItemBean;
import com.dorrerel.fitment.ui.search.mvp.contract.IHomeSearchContract;

import java.util.List;

public class HomeSearchModel implements IHomeSearchContract.Model {

    @Override
    public void search(String keyword, RxObserver<List<SearItemBean>> observer) {
        Api.getInstance().mApiService.getHomeSearch(keyword)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
