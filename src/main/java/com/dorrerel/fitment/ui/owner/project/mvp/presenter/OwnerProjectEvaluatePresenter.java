/*
 * Runs the evaluation screen's three requests through the model and turns each reply into a view
 * callback. Every request follows one pattern. Nothing is sent unless isVMNotNull passes, and the
 * subscription is registered with addRxManager and a progress dialog is shown when it starts. The
 * dialog is dismissed on both success and error, and on error the message is shown to the user.
 */
package com.dorrerel.fitment.ui.owner.project.mvp.presenter;

import com.dorrerel.base.bean.BaseBean;
import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectEvaluateBean;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectScoreBean;
import com.dorrerel.fitment.ui.owner.project.mvp.contract.IOwnerProjectEvaluateContract;
import com.dorrerel.fitment.ui.owner.project.mvp.model.OwnerProjectEvaluateModel;
import com.dorrerel.fitment.ui.stylist.task.bean.ProjectDetailsBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OwnerProjectEvaluatePresenter extends SuperPresenter<IOwnerProjectEvaluateContract.View, IOwnerProjectEvaluateContract.Model>
        implements IOwnerProjectEvaluateContract.Presenter {


    /**
     * Binds the given view to a new OwnerProjectEvaluateModel, so mView and mModel are set before
     * any request method runs.
     */
    public OwnerProjectEvaluatePresenter(IOwnerProjectEvaluateContract.View view) {
        setVM(view, new OwnerProjectEvaluateModel());
    }

    @Override
    public void getProjectDetails(String order_id) {
        if (isVMNotNull())
            mModel.getProjectDetails(order_id, new RxObserver<ProjectDetailsBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    // The Disposable is handed to the base presenter's manager before the dialog
                    // opens, so the subscription is tracked from its first moment.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(ProjectDetailsBean o) {
                    // Closing the dialog first means the view's callback runs with no progress
                    // dialog showing.
                    dismissDialog();
                    mView.getProjectDetailsSuc(o);

                }

                @Override
                protected void _onError(String msg) {
                    // On failure the message is shown before the dialog closes; the view gets no
                    // failure callback, so it must not wait for one.
                    showErrorMsg(msg);
                    dismissDialog();
                }
            });
    }

    @Override
    public void publishEvaluate(String order, String comment, List<String> pics, List<ProjectScoreBean> scoreBeans) {
        if (isVMNotNull())
            mModel.publishEvaluate(order, comment, pics, scoreBeans, new RxObserver<BaseBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(BaseBean o) {
                    dismissDialog();
                    // The BaseBean reply is dropped; the view only learns that publishing
                    // succeeded.
                    mView.publishEvaluateSuc();
                }

                @Override
                protected void _onError(String msg) {
                    showErrorMsg(msg);
                    dismissDialog();
                }
            });
    }

    @Override
    public void getEvaluate(String order_id) {
        if (isVMNotNull())
            mModel.getEvaluate(order_id, new RxObserver<ProjectEvaluateBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(ProjectEvaluateBean o) {
                    dismissDialog();
                    mView.getEvaluateSuc(o);
                }

                @Override
                protected void _onError(String msg) {
                    showErrorMsg(msg);
                    dismissDialog();
                }
            });
    }
}
