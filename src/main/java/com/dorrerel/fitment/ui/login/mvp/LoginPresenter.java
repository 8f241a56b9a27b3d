/*
 * Drives the login screen. Each public method asks LoginModel for a network call and passes an
 * RxObserver. That observer registers its Disposable with addRxManager and shows a loading dialog.
 * On a result or error it dismisses the dialog and calls back the view. sendSSMCode also runs a
 * resend countdown held in the subTime LiveData, which blocks new sends while its value is above
 * zero.
 */
package com.dorrerel.fitment.ui.login.mvp;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonElement;
import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.login.bean.CategoryItemBean;
import com.dorrerel.fitment.ui.user.rolesel.bean.RoleTypeBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class LoginPresenter extends SuperPresenter<LoginContract.View, LoginContract.Model>
        implements LoginContract.Presenter {

    /**
     * Number of countdown steps; with one second of sleep per step, the view sees 60 down to 0
     * over about a minute.
     */
    private final int MaxTime = 60;
    private MutableLiveData<Integer> subTime = new MutableLiveData<>();

    public LoginPresenter(LoginContract.View view) {
        setVM(view, new LoginModel());
        // Starting at zero lets the first send through; an unset LiveData would return null, and
        // unboxing it in the check would throw.
        subTime.setValue(0);
    }

    public void sendSSMCode(String mobile, String sdkToken, String smsToken) {
        // Any value left in the countdown, for example 42, means a code went out recently, so the
        // request is dropped without a message.
        if (subTime.getValue() > 0) {
            return;
        }
        mModel.sendSSMCode(mobile, sdkToken, "1", smsToken, new RxObserver<JsonElement>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(JsonElement gsonObject) {
                dismissDialog();
                mView.sendSuc();
                // Removing earlier observers first stops repeated sends from stacking observers on
                // one owner, which would call setSubTime several times per tick.
                subTime.removeObservers(mView.getLifecycleOwner());
                subTime.observe(mView.getLifecycleOwner(), integer -> mView.setSubTime(integer));
                // A plain background thread does the counting, so it must use postValue; setValue
                // may only be called on the main thread.
                new Thread(() -> {
                    for (int i = MaxTime; i >= 0; i--) {
                        subTime.postValue(i);
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            @Override
            protected void _onError(String errorMsg) {
                dismissDialog();
                showErrorMsg(errorMsg);
            }
        });
    }

    @Override
    public void login(String mobileStr, String sdkToken) {
        mModel.login(mobileStr, sdkToken, new RxObserver<CategoryItemBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(CategoryItemBean t) {
                dismissDialog();
                mView.loginSuc(t);
            }

            @Override
            protected void _onError(String errorMsg) {
                dismissDialog();
                showErrorMsg(errorMsg);
            }
        });
    }

    @Override
    public void register(String sdkToken1, String sdkToken2) {
        mModel.register(sdkToken1, sdkToken2, new RxObserver<JsonElement>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(JsonElement gsonObject) {
                dismissDialog();
                mView.regSuc();
            }

            @Override
            protected void _onError(String errorMsg) {
                dismissDialog();
                showErrorMsg(errorMsg);
            }
        });
    }

    @Override
    public void requestRoleTypes() {
        mModel.getRoleTypes(new RxObserver<List<RoleTypeBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(List<RoleTypeBean> t) {
                // Unlike the other callbacks, this one hands data to the view before closing the
                // dialog.
                mView.requestSuc(t);
                dismissDialog();
            }

            @Override
            protected void _onError(String errorMsg) {
                // A failed role request only closes the dialog; no error text is shown.
                dismissDialog();
            }
        });
    }


}
