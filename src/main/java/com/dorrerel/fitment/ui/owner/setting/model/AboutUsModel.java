/*
 * Requests the about-us payload from the shared API service and unwraps the response with
 * RxResult.handleResult. It then subscribes the caller's observer, which receives either the
 * AboutUsBean or an error.
 */
package com.dorrerel.fitment.ui.owner.setting.model;

import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.ui.owner.setting.bean.AboutUsBean;
import com.dorrerel.fitment.ui.owner.setting.contract.IAboutUsContract;

public class AboutUsModel implements IAboutUsContract.Model {
    @Override
    public void getAboutUs(RxObserver<AboutUsBean> observer) {

        Api.getInstance().mApiService.getAboutUs()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
