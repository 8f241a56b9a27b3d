/*
 * Turns an API envelope into a failed stream and reacts to two status codes. Code 101 clears the
 * session and restarts at the login route; code 501 requests an authentication URL and opens it.
 * These side effects run when the method is called. The method then always returns an error
 * carrying the server message, so the data part never reaches subscribers.
 */
package com.dorrerel.fitment.api;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dorrerel.base.bean.BaseBean;
import com.dorrerel.base.common.UserUtils;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.rx.ApiErrorException;
import com.dorrerel.base.rx.IRxInterceptor;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.router.IntentManager;
import com.dorrerel.fitment.ui.owner.authentication.bean.MyAuthenticationBean;
import com.dorrerel.fitment.ui.owner.authentication.mvp.MyAuthenticationModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

public class RxInterceptor implements IRxInterceptor {

    @Override
    public <T> ObservableSource<T> processingStatusCodes(BaseBean<T> baseBean) {
        if (baseBean.getCode() == 101) {
            loginOut();
        } else if (baseBean.getCode() == 501) {
            verified();
        }
        // Reached for every code, including 101 and 501, so the caller's error handling still runs
        // after a redirect.
        return Observable.error(new ApiErrorException(baseBean.getMessage()));
    }


    /**
     * 自动认证
     */
    private void verified() {
        // The result is used only to open the returned URL. A null body is ignored, and errors and
        // the subscription are not kept.
        new MyAuthenticationModel().getMyAuthenticationUrl(new RxObserver<MyAuthenticationBean>() {
            @Override
            protected void _onNext(MyAuthenticationBean responseMyAuthBen) {
                if (responseMyAuthBen != null) {
                    IntentManager.startUrl(responseMyAuthBen.getUrl());
                }
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onSubscribe(Disposable d) {

            }

        });
    }


    private void loginOut() {
        // Posting to the main looper runs the session reset and the navigation on the UI thread,
        // whatever thread handled the response.
        new Handler(Looper.getMainLooper()).post(() -> {
            UserUtils.loginOut();
            // NEW_TASK combined with CLEAR_TASK empties the current back stack, so pressing back
            // on the login screen cannot return to screens from the ended session.
            RouterUtils.build("/common/login")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation();
        });
    }
}
