/*
 * Drives the owner profile screen: each public method starts one request and forwards the outcome
 * to the view. Requests go through OwnerMeModel, except the real-name authentication link, which
 * goes through a separate MyAuthenticationModel. Every observer registers its Disposable with
 * addRxManager and shows a loading dialog on subscribe, then dismisses the dialog on both success
 * and error, so it closes however the request ends. Successes go to the matching view callback and
 * errors to showErrorMsg, except in getAuthenticationInfo, where showing the error is optional.
 */
package com.dorrerel.fitment.ui.owner.me.mvp;

import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.owner.authentication.bean.MyAuthenticationBean;
import com.dorrerel.fitment.ui.owner.authentication.mvp.MyAuthenticationModel;
import com.dorrerel.fitment.ui.owner.me.bean.OwnerMeBean;
import com.dorrerel.fitment.ui.owner.me.bean.PersonInfoBean;

import io.reactivex.disposables.Disposable;

public class OwnerMePresenter extends SuperPresenter<OwnerMeContract.View, OwnerMeContract.Model>
        implements OwnerMeContract.Presenter {
    /**
     * Created in the constructor and cleared in onDestroy, so getAuthenticationInfo can only be
     * used between those two calls.
     */
    MyAuthenticationModel authenticationModel;

    public OwnerMePresenter(OwnerMeContract.View view) {
        super();
        // Binds the view together with a new OwnerMeModel; the member, person-info, update and
        // upload requests all go through this pair.
        setVM(view, new OwnerMeModel());
        authenticationModel = new MyAuthenticationModel();
    }

    @Override
    public void getAuthenticationInfo(final boolean isToast) {
        authenticationModel.getMyAuthenticationUrl(new RxObserver<MyAuthenticationBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(MyAuthenticationBean response) {
                dismissDialog();
                mView.getAuthenticationInfoSuc(response);
            }

            @Override
            protected void _onError(String msg) {
                dismissDialog();
                if (isToast) {
                    showErrorMsg(msg);
                }
            }
        });
    }

    @Override
    public void getMemberInfo() {
        // When isVMNotNull is false, no request is made, no dialog appears and the view gets no
        // callback; the same gate guards each of the other OwnerMeModel requests.
        if (isVMNotNull()) {
            mModel.getMemberInfo(new RxObserver<OwnerMeBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(OwnerMeBean result) {
                    dismissDialog();
                    mView.getMemberInfoSuc(result);
                }

                @Override
                protected void _onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }

    @Override
    public void getPersonInfo() {
        if (isVMNotNull()) {
            mModel.getPersonInfo(new RxObserver<PersonInfoBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(PersonInfoBean response) {
                    dismissDialog();
                    mView.getPersonInfoSuc(response);
                }

                @Override
                protected void _onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }

    @Override
    public void updatePersonInfo(PersonInfoBean bean) {
        if (isVMNotNull()) {
            mModel.updatePersonInfo(bean, new RxObserver<Object>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(Object result) {
                    dismissDialog();
                    mView.updatePersonInfoSuc();
                }

                @Override
                protected void _onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base teardown; this model is not passed to setVM, so it is released
        // here separately.
        authenticationModel = null;
    }

    @Override
    public void uploadHeadImg(String filePath) {
        if (isVMNotNull()) {
            mModel.uploadHeadImg(filePath, new RxObserver<Object>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(Object result) {
                    dismissDialog();
                    mView.uploadHeadImgSuc();
                }

                @Override
                protected void _onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });

        }
    }
}
