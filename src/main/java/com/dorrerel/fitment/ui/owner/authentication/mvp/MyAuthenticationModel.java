/*
 * Wraps three calls on the shared Api service. Each builds the request observable, applies an
 * RxResult transform and subscribes the caller's observer. Results therefore arrive only through
 * that observer, and nothing is returned. The two reads use handleResult, while the submit uses
 * handleResult2.
 */
package com.dorrerel.fitment.ui.owner.authentication.mvp;

import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.ui.owner.authentication.bean.MyAuthenticationBean;
import com.dorrerel.fitment.ui.owner.authentication.bean.PlumberAuthenticationBean;

import java.util.Map;

public class MyAuthenticationModel implements MyAuthenticationContract.Model {
    @Override
    public void getMyAuthenticationUrl(RxObserver<MyAuthenticationBean> observer) {
        Api.getInstance().mApiService
                .getMyAuthentication()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void getPlumberAuthenticationInfo(RxObserver<PlumberAuthenticationBean> observer) {
        Api.getInstance().mApiService
                .getPlumberAuthentication()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void submit(Map<String, String> body, RxObserver observer) {
        Api.getInstance().mApiService
                .submitPlumberAuthentication(body)
                .compose(RxResult.handleResult2())
                .subscribe(observer);
    }
}
