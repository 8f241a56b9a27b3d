/*
 * Drives the owner home screen. Each request method first checks that the view and model are still
 * attached, then hands the model an RxObserver and forwards the outcome to the view. All four
 * observers follow the same cycle. On subscribe they register the Disposable with the presenter's
 * Rx manager and show the loading dialog. On a result they close the dialog and call the view's
 * matching success method. On an error they show the message and close the dialog. Calls made
 * while the view or model is detached are dropped without any callback.
 */
package com.dorrerel.fitment.ui.owner.home.mvp.presenter;

import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.common.bean.TabBean;
import com.dorrerel.fitment.ui.owner.bean.ADBean;
import com.dorrerel.fitment.ui.owner.home.bean.HomeProductionBean;
import com.dorrerel.fitment.ui.owner.home.mvp.contract.IOwnerHomeContract;
import com.dorrerel.fitment.ui.owner.home.mvp.model.OwnerHomeModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OwnerHomePresenter extends SuperPresenter<IOwnerHomeContract.View, IOwnerHomeContract.Model> implements IOwnerHomeContract.Presenter {

    public OwnerHomePresenter(IOwnerHomeContract.View v) {
        // Each presenter builds its own OwnerHomeModel and binds it together with the view;
        // isVMNotNull later checks this pair.
        setVM(v, new OwnerHomeModel());
    }

    @Override
    public void getHomeRecommend(String page, String limit, String city, String location) {
        if (isVMNotNull()) {
            mModel.getHomeRecommend(page, limit, city, location, new RxObserver<List<HomeProductionBean>>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    // The Disposable is handed to the presenter's Rx manager as soon as the
                    // subscription starts.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(List<HomeProductionBean> datas) {
                    // The dialog is dismissed before the view gets the list, so the view's
                    // callback runs with the dialog already closed.
                    dismissDialog();
                    mView.getHomeRecommendSuc(datas);
                }

                @Override
                protected void _onError(String msg) {
                    // Errors reach the view only as text, through showErrorMsg.
                    showErrorMsg(msg);
                    dismissDialog();
                }
            });
        }
    }

    @Override
    public void giveLikeProduction(String productionId) {
        if (isVMNotNull()) {
            // The observer is left untyped, so _onNext receives a plain Object. The response
            // content is ignored, and only success is reported.
            mModel.giveLikeProduction(productionId, new RxObserver() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(Object o) {
                    dismissDialog();
                    mView.giveLikeProductionSuc();
                }

                @Override
                protected void _onError(String msg) {
                    showErrorMsg(msg);
                    dismissDialog();
                }
            });
        }
    }

    @Override
    public void getBanner() {
        if (isVMNotNull()) {
            mModel.getBanner(new RxObserver<List<ADBean>>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(List<ADBean> datas) {
                    dismissDialog();
                    mView.getBannerSuc(datas);
                }

                @Override
                protected void _onError(String msg) {
                    showErrorMsg(msg);
                    dismissDialog();
                }
            });
        }
    }

    @Override
    public void getHomeCate() {
        if (isVMNotNull()) {
            mModel.getHomeCate(new RxObserver<List<TabBean>>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(List<TabBean> datas) {
                    dismissDialog();
                    mView.getHomeCateSuc(datas);
                }

                @Override
                protected void _onError(String msg) {
                    showErrorMsg(msg);
                    dismissDialog();
                }
            });
        }
    }
}
