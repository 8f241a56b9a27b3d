/*
 * Presenter that links a stylist-task view to a StylistTaskModel it creates itself and exposes
 * four requests. Each request is skipped when isVMNotNull() reports false. Otherwise it passes the
 * model an RxObserver that registers its Disposable with addRxManager and shows a loading dialog
 * on subscribe. On a result or an error the observer closes the dialog, then forwards the result
 * to mView or shows the error message. If the model subscribes nothing, as it does for a user who
 * is neither designer nor worker, _onSubscribe never runs, so no dialog opens and the view gets no
 * callback.
 */
package com.dorrerel.fitment.ui.stylist.task.mvp.presenter;

import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.owner.bean.ADBean;
import com.dorrerel.fitment.ui.stylist.task.bean.ProjectDetailsBean;
import com.dorrerel.fitment.ui.stylist.task.bean.TaskItemBean;
import com.dorrerel.fitment.ui.stylist.task.mvp.contract.IStylistTaskContract;
import com.dorrerel.fitment.ui.stylist.task.mvp.model.StylistTaskModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class StylistTaskPresenter extends SuperPresenter<IStylistTaskContract.View,IStylistTaskContract.Model> implements IStylistTaskContract.Presenter{
    public StylistTaskPresenter(IStylistTaskContract.View view) {
        // setVM stores the view and the new model, which the requests below read as mView and
        // mModel.
        setVM(view,new StylistTaskModel());
    }

    @Override
    public void getStylistTaskList(String page, String type) {
        if (isVMNotNull()){
            mModel.getStylistTaskListSuc(page, type,new RxObserver<BaseListBean<TaskItemBean>>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    // Registering the Disposable keeps this subscription with the presenter's
                    // others, so the presenter can manage it together with them.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(BaseListBean<TaskItemBean> result) {
                    // Closing the dialog before calling the view means the dialog opened in
                    // _onSubscribe is closed on the success path as well as the error path.
                    dismissDialog();
                    mView.getStylistTaskListSuc(result);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    // The message passed here is the string RxObserver hands to _onError, shown
                    // without any change.
                    showErrorMsg(message);
                }
            });
        }
    }

    @Override
    public void getStylistTaskDetails(String id) {
        if (isVMNotNull()){
            mModel.getStylistTaskDetails(id,new RxObserver<ProjectDetailsBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(ProjectDetailsBean result) {
                    dismissDialog();
                    // The view receives the whole details bean; any null-checking is left to the
                    // view.
                    mView.getStylistTaskDetails(result);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }

    @Override
    public void getStylistRobOrder(String id) {
        if (isVMNotNull()) {
            mModel.getStylistRobOrder(id, new RxObserver<Object>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(Object result) {
                    dismissDialog();
                    // The returned object is dropped, and the view only learns that the grab
                    // succeeded.
                    mView.getStylistRobOrderSuc();
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }

    @Override
    public void getBanner() {
        // With no braces, this if guards the whole getBanner call, observer included.
        if (isVMNotNull())
            mModel.getBanner(new RxObserver<List<ADBean>>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    // Banner loading shows the same blocking dialog as the other requests.
                    showDialog();
                }

                @Override
                protected void _onNext(List<ADBean> result) {
                    dismissDialog();
                    mView.getBannerSuc(result);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    showErrorMsg(message);
                }
            });

    }
}
