/*
 * Implements the contract's Model by turning each call into a request on the shared Api singleton,
 * passing the response through an RxResult transformer and subscribing the caller's observer.
 * Results and errors therefore reach the presenter only through that observer. Four requests go to
 * mWorkerApi, and the contract download goes to mApiService.
 */
package com.dorrerel.fitment.ui.worker.peoject.mvp.model;

import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.common.bean.UploadImgBean;
import com.dorrerel.fitment.ui.owner.project.bean.ContractBean;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectItemBean;
import com.dorrerel.fitment.ui.worker.peoject.mvp.contract.IWorkerProjectContract;

import java.util.List;

public class WorkerProjectModel implements IWorkerProjectContract.Model {
    @Override
    public void getProjectDetails(String projectId, RxObserver<List<ProjectItemBean>> observer) {
        Api.getInstance().mWorkerApi.getProjectDetails(projectId)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    /**
     * The third argument is forwarded to the API as the page size, whatever the caller names it.
     */
    @Override
    public void getProject(String status, String currentPage, String pageSize, RxObserver<List<ProjectItemBean>>
            observer) {
        Api.getInstance().mWorkerApi.getProject(status, currentPage, pageSize)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void finishProject(String projectId, RxObserver<Object> observer) {
        // Uses handleResult2 rather than handleResult, and the observer is typed Object, so the
        // presenter receives whatever that transformer emits.
        Api.getInstance().mWorkerApi.finishProject(projectId)
                .compose(RxResult.handleResult2())
                .subscribe(observer);
    }

    @Override
    public void getWorkerContract(String projectId, RxObserver<ContractBean> observer) {
        Api.getInstance().mWorkerApi.getWorkerContract(projectId)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void getDownloadContractUrl(String projectId, RxObserver<UploadImgBean> observer) {
        Api.getInstance().mApiService.getDownloadContractUrl(projectId)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

}
