/*
 * Drives the worker project screen. When isVMNotNull holds, each public method calls the matching
 * WorkerProjectModel request with an anonymous RxObserver; that observer registers its
 * subscription through addRxManager, then hands the data to the View or shows the error message.
 * The details, list and finish calls show a loading dialog on subscribe and dismiss it on both
 * success and error, while the two contract calls run without a dialog. View and Model are bound
 * with setVM in the constructor, before any request can be made.
 */
package com.dorrerel.fitment.ui.worker.peoject.mvp.presenter;

import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.common.bean.UploadImgBean;
import com.dorrerel.fitment.ui.owner.project.bean.ContractBean;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectItemBean;
import com.dorrerel.fitment.ui.worker.peoject.mvp.contract.IWorkerProjectContract;
import com.dorrerel.fitment.ui.worker.peoject.mvp.model.WorkerProjectModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class WorkerProjectPresenter extends SuperPresenter<IWorkerProjectContract.View, IWorkerProjectContract.Model>
        implements IWorkerProjectContract.Presenter {
    public WorkerProjectPresenter(IWorkerProjectContract.View view) {
        // Each presenter creates its own model instance alongside the given view.
        setVM(view, new WorkerProjectModel());
    }

    @Override
    public void getProjectDetails(String projectId) {
        // When the view or model is missing, the request is skipped and no callback fires.
        if (isVMNotNull()) {
            mModel.getProjectDetails(projectId, new RxObserver<List<ProjectItemBean>>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(List<ProjectItemBean> data) {
                    dismissDialog();
                    // The request yields a list, but only its first element is shown; an empty or
                    // null list ends after the dialog is dismissed, with no View callback.
                    if (StringUtil.isListNotEmpty(data)) {
                        mView.getProjectDetailsSuc(data.get(0));
                    }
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
    public void getProject(String status, String currentPage, String totalPage) {
        if (isVMNotNull()) {
            // The three strings pass through unchanged to the model.
            mModel.getProject(status, currentPage, totalPage, new RxObserver<List<ProjectItemBean>>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(List<ProjectItemBean> projectItemBeans) {
                    dismissDialog();
                    // The list is forwarded as received, with no empty check, unlike
                    // getProjectDetails.
                    mView.getProjectSuc(projectItemBeans);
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
    public void finishProject(String projectId) {
        if (isVMNotNull()) {
            mModel.finishProject(projectId, new RxObserver<Object>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(Object o) {
                    dismissDialog();
                    mView.finishSuc(o);
                }

                @Override
                protected void _onError(String message) {
                    // The dialog is dismissed before the message here, the reverse order of the
                    // other two calls that use a dialog.
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }

    @Override
    public void getWorkerContract(String userId) {
        // The argument, named userId here, is passed as the contract's projectId.
        if (isVMNotNull()) {
            mModel.getWorkerContract(userId, new RxObserver<ContractBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    // No dialog is shown, so a failure surfaces only through showErrorMsg.
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ContractBean bean) {
                    mView.getContractSuc(bean);
                }

                @Override
                protected void _onError(String message) {
                    showErrorMsg(message);
                }
            });
        }
    }

    @Override
    public void getDownloadContractUrl(String projectId) {
        if (isVMNotNull()) {
            mModel.getDownloadContractUrl(projectId, new RxObserver<UploadImgBean>() {

                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                }

                @Override
                protected void _onNext(UploadImgBean uploadImgBean) {
                    mView.getDownloadContractUrlSuc(uploadImgBean);
                }

                @Override
                protected void _onError(String message) {
                    showErrorMsg(message);
                }
            });
        }
    }

}
