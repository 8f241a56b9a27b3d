/*
 * Connects the authentication view to its model. The two info queries hand the model a
 * BaseRxObserver typed with the expected bean class. Submit instead builds its own observer, which
 * drives a progress dialog and reports either success or an error message back to the view.
 */
package com.dorrerel.fitment.ui.owner.authentication.mvp;

import com.dorrerel.base.mvp.BaseRxObserver;
import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.owner.authentication.bean.MyAuthenticationBean;
import com.dorrerel.fitment.ui.owner.authentication.bean.PlumberAuthenticationBean;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MyAuthenticationPresenter extends SuperPresenter<MyAuthenticationContract.View, MyAuthenticationContract.Model>
        implements MyAuthenticationContract.Presenter {
    /**
     * Pairs the view with a fresh model; the request methods below read mModel and mView, so this
     * has to run before any of them.
     */
    public MyAuthenticationPresenter(MyAuthenticationContract.View view) {
        setVM(view, new MyAuthenticationModel());
    }

    @Override
    public void getMyAuthenticationUrl() {
        mModel.getMyAuthenticationUrl(new BaseRxObserver<MyAuthenticationBean>(this, MyAuthenticationBean.class));
    }

    @Override
    public void getPlumberAuthenticationInfo() {
        mModel.getPlumberAuthenticationInfo(new BaseRxObserver<PlumberAuthenticationBean>(this, PlumberAuthenticationBean.class));
    }

    @Override
    public void submit(Map<String, String> params) {
        mModel.submit(params,new RxObserver() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(Object s) {
                dismissDialog();
                mView.onSubmitSuccess();
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();
                showErrorMsg(message);
            }
        });
    }
}
