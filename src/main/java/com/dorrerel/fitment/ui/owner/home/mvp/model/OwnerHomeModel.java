/*
 * Implements the home model by sending each request through the shared Api service. Each call
 * passes through an RxResult transformer, and the caller's observer is then subscribed, so results
 * and errors reach the presenter asynchronously.
 */
package com.dorrerel.fitment.ui.owner.home.mvp.model;

import com.dorrerel.base.bean.BaseBean;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.common.bean.TabBean;
import com.dorrerel.fitment.ui.owner.bean.ADBean;
import com.dorrerel.fitment.ui.owner.home.bean.HomeProductionBean;
import com.dorrerel.fitment.ui.owner.home.mvp.contract.IOwnerHomeContract;

import java.util.List;

public class OwnerHomeModel implements IOwnerHomeContract.Model {

    @Override
    public void getHomeRecommend(String page, String limit, String city, String location, RxObserver<List<HomeProductionBean>> observer) {
        Api.getInstance().mApiService
                .getHomeWork(limit,page, city,location)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void giveLikeProduction(String productionId, RxObserver<BaseBean> observer) {
        Api.getInstance().mApiService
                .giveLikeProduction(productionId)
                .compose(RxResult.handleResult2())
                .subscribe(observer);
    }

    @Override
    public void getBanner(RxObserver<List<ADBean>> observer) {
        Api.getInstance().mApiService
                .getBanner("首页")
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void getHomeCate(RxObserver<List<TabBean>> observer) {
        Api.getInstance().mApiService
                .getHomeCate()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
