/*
 * Sends a work's cover, title, sortId, roomId and content to the stylist API and passes the result
 * to the caller's observer.
 */
package com.dorrerel.fitment.ui.stylist.main.mvp.model;

import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.common.bean.CommonBean;
import com.dorrerel.fitment.ui.stylist.main.mvp.contract.IPublishedWorksContract;

public class PublishedWorksModel implements IPublishedWorksContract.Model {

    @Override
    public void publishWorksSuc(String cover, String title, String sortId, String roomId, String content, RxObserver<CommonBean> observer) {

        // The fields go to publishProduction in the same order they arrive, and the observer
        // receives what RxResult.handleResult() produces from the API response.
        Api.getInstance().mStylistApi.publishProduction(cover, title, sortId, roomId, content)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
