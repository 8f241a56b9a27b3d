/*
 * Drives the owner project screen by pairing each contract operation with an anonymous RxObserver
 * that reports back to the view. Every request follows the same sequence: check isVMNotNull, let
 * the model subscribe, pass the Disposable to addRxManager and show a loading dialog. On a result
 * it dismisses the dialog and calls the matching View callback; on failure it shows the error
 * message and dismisses the dialog. getProjectBudgetContract differs in that it shows and
 * dismisses no dialog. The view and model are held by SuperPresenter from construction on.
 */
package com.dorrerel.fitment.ui.owner.project.mvp;

import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.common.bean.UploadImgBean;
import com.dorrerel.fitment.ui.owner.bean.OwnerProjectItemBean;
import com.dorrerel.fitment.ui.owner.project.bean.ContractBean;
import com.dorrerel.fitment.ui.stylist.task.bean.ProjectDetailsBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OwnerProjectPresenter extends SuperPresenter<OwnerProjectContract.View, OwnerProjectContract.Model>
        implements OwnerProjectContract.Presenter {
    /**
     * The model is created here, so each presenter gets its own OwnerProjectModel. setVM runs
     * before any request can be made, and every method checks isVMNotNull first.
     */
    public OwnerProjectPresenter(OwnerProjectContract.View view) {
        setVM(view, new OwnerProjectModel());
    }


    @Override
    public void getOwnerProject(String orderState, String orderBy) {
        // When isVMNotNull is false the call does nothing at all: no request is sent, no dialog is
        // shown and no callback is made.
        if (isVMNotNull()) {
            mModel.getOwnerProject(orderState, orderBy, new RxObserver<List<OwnerProjectItemBean>>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    // This runs as soon as the model subscribes, before any response, so the
                    // dialog covers the whole network wait.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(List<OwnerProjectItemBean> mBean) {
                    // The dialog is dismissed before the view callback. Anything the view does in
                    // getOwnerProjectSuc therefore happens after the loading dialog is gone.
                    dismissDialog();
                    mView.getOwnerProjectSuc(mBean);
                }

                @Override
                protected void _onError(String message) {
                    // Failures never reach a View method; the only feedback is the message passed
                    // to showErrorMsg.
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }

    @Override
    public void getOwnerProjectDetails(String id) {
        if (isVMNotNull()) {
            mModel.getOwnerProjectDetails(id, new RxObserver<ProjectDetailsBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(ProjectDetailsBean mBean) {
                    dismissDialog();
                    mView.getOwnerProjectDetailsSuc(mBean);
                }

                @Override
                protected void _onError(String message) {
                    // Here the error is shown before the dialog is dismissed, the reverse of
                    // getOwnerProject. The remaining methods that dismiss a dialog use this order
                    // too.
                    showErrorMsg(message);
                    dismissDialog();
                }
            });
        }
    }

    @Override
    public void getConfirmStylist(String orderCode, String employeeId) {
        if (isVMNotNull()) {
            mModel.getConfirmStylist(orderCode, employeeId, new RxObserver<Object>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(Object mBean) {
                    dismissDialog();
                    mView.getConfirmStylistSuc();
                }

                @Override
                protected void _onError(String message) {
                    showErrorMsg(message);
                    dismissDialog();
                }
            });
        }
    }

    @Override
    public void getRejectBudget(String todoCode) {
        if (isVMNotNull()) {
            mModel.getRejectBudget(todoCode, new RxObserver<Object>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(Object mBean) {
                    // mBean is not inspected, so whatever handleResult2 emits for this endpoint
                    // only signals success to the view.
                    dismissDialog();
                    mView.getRejectBudgetSuc();
                }

                @Override
                protected void _onError(String message) {
                    showErrorMsg(message);
                    dismissDialog();
                }
            });
        }
    }

    @Override
    public void getConfirmBudget(String todoCode) {
        if (isVMNotNull()) {
            mModel.getConfirmBudget(todoCode, new RxObserver<Object>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(Object mBean) {
                    dismissDialog();
                    // As with getRejectBudget, only the arrival of a result matters here. The two
                    // budget decisions differ in the model's request and transformer, not in this
                    // presenter.
                    mView.getConfirmBudgetSuc();
                }

                @Override
                protected void _onError(String message) {
                    showErrorMsg(message);
                    dismissDialog();
                }
            });
        }
    }

    @Override
    public void getOwnerProjectComplete(String orderCode, String todoCode) {
        if (isVMNotNull()) {
            mModel.getOwnerProjectComplete(orderCode, todoCode, new RxObserver<Object>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(Object mBean) {
                    dismissDialog();
                    // This marks the owner's completion step. confirmCompleteProject below is a
                    // separate request keyed by a single id.
                    mView.getOwnerProjectCompleteSuc();
                }

                @Override
                protected void _onError(String message) {
                    showErrorMsg(message);
                    dismissDialog();
                }
            });
        }
    }

    @Override
    public void confirmCompleteProject(String id) {
        if (isVMNotNull()) {
            mModel.confirmCompleteProject(id, new RxObserver<Object>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(Object mBean) {
                    dismissDialog();
                    mView.confirmCompleteProjectSuc();
                }

                @Override
                protected void _onError(String message) {
                    showErrorMsg(message);
                    dismissDialog();
                }
            });
        }
    }

    @Override
    public void getProjectStylistContract(String id, String type) {
        if (isVMNotNull()) {
            mModel.getProjectStylistContract(id, type, new RxObserver<ContractBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(ContractBean mBean) {
                    dismissDialog();
                    // The ContractBean is passed through untouched, and the view decides what to
                    // display.
                    mView.getProjectStylistContractSuc(mBean);
                }

                @Override
                protected void _onError(String message) {
                    showErrorMsg(message);
                    dismissDialog();
                }
            });
        }
    }

    @Override
    public void getProjectBudgetContract(String id, String type) {
        if (isVMNotNull()) {
            // No dialog is shown or dismissed for this request, so nothing on screen indicates it
            // is running. Success goes straight to the view, and failure only shows the message.
            mModel.getProjectBudgetContract(id, type, new RxObserver<ContractBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ContractBean mBean) {
                    mView.getProjectBudgetContractSuc(mBean);
                }

                @Override
                protected void _onError(String message) {
                    showErrorMsg(message);
                }
            });
        }
    }

    @Override
    public void getDownloadContractUrl(String contractId) {
        if (isVMNotNull()) {
            mModel.getDownloadContractUrl(contractId, new RxObserver<UploadImgBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(UploadImgBean mBean) {
                    dismissDialog();
                    // The UploadImgBean from the model goes to the view unchanged. This presenter
                    // does not fetch the file itself.
                    mView.getDownloadContractUrlSuc(mBean);
                }

                @Override
                protected void _onError(String message) {
                    showErrorMsg(message);
                    dismissDialog();
                }
            });
        }
    }
}
