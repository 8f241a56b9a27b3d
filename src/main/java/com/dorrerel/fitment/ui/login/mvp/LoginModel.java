/*
 * Forwards each login-screen request to the shared Api service. Each one runs through
 * RxResult.handleResult() and is subscribed with the caller's observer, so results and errors
 * reach the presenter only through that observer. Every method returns at once and holds no state
 * between calls.
 */
package com.dorrerel.fitment.ui.login.mvp;

import com.google.gson.JsonElement;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.ui.login.bean.CategoryItemBean;
import com.dorrerel.fitment.ui.user.rolesel.bean.RoleTypeBean;

import java.util.List;

public class LoginModel implements LoginContract.Model {

    @Override
    public void login(String mobile, String sdkToken, RxObserver<CategoryItemBean> itemRxObserver) {
        Api.getInstance().mApiService.login(mobile, sdkToken)
                .compose(RxResult.handleResult())
                .subscribe(itemRxObserver);
    }

    @Override
    public void sendSSMCode(String mobile, String sdkToken, String type, String smsToken, RxObserver<JsonElement> itemRxObserver) {
        // The type code comes from the caller, and LoginPresenter always passes "1". Both tokens
        // pass through unchanged.
        Api.getInstance().mApiService.sendCode(mobile, sdkToken, type, smsToken)
                .compose(RxResult.handleResult())
                .subscribe(itemRxObserver);
    }

    @Override
    public void register(String sdkToken1, String sdkToken2, RxObserver<JsonElement> itemRxObserver) {
        Api.getInstance().mApiService.registerUser(sdkToken1, sdkToken2)
                .compose(RxResult.handleResult())
                .subscribe(itemRxObserver);
    }

    @Override
    public void getRoleTypes(RxObserver<List<RoleTypeBean>> itemRxObserver) {
        // Takes no arguments; the observer's type fixes the expected payload as a list of
        // RoleTypeBean.
        Api.getInstance().mApiService.getRoleList()
                .compose(RxResult.handleResult())
                .subscribe(itemRxObserver);
    }
}
