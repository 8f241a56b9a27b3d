/*
 * Implements the contract's data side by calling the shared API service. Every response goes
 * through an RxResult transformer before the caller's observer is subscribed. Each method
 * subscribes immediately, so the request starts as soon as the method is called. No state is kept
 * between calls.
 */
package com.dorrerel.fitment.ui.owner.project.mvp;

import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.common.bean.UploadImgBean;
import com.dorrerel.fitment.ui.owner.bean.OwnerProjectItemBean;
import com.dorrerel.fitment.ui.owner.project.bean.ContractBean;
import com.dorrerel.fitment.ui.stylist.task.bean.ProjectDetailsBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OwnerProjectModel implements OwnerProjectContract.Model {
    @Override
    public void getOwnerProject(String orderState, String orderBy, RxObserver<List<OwnerProjectItemBean>> mObserver) {
        // The query values are passed through unchanged. The handleResult transformer adapts the
        // service's response to the List type the observer expects.
        Api.getInstance().mApiService.getOwnerProject(orderState, orderBy)
                .compose(RxResult.handleResult())
                .subscribe(mObserver);
    }

    @Override
    public void getOwnerProjectDetails(String id, RxObserver<ProjectDetailsBean> mObserver) {
        Api.getInstance().mApiService.getOwnerProjectDetails(id)
                .compose(RxResult.handleResult())
                .subscribe(mObserver);
    }

    @Override
    public void getConfirmStylist(String orderCode, String employeeId, RxObserver<Object> mObserver) {
        // The body is a map: orderCode is sent as reqorder_id and employeeId as design_id.
        // Renaming a key changes what the server receives.
        Map<String, Object> params = new HashMap<>();
        params.put("reqorder_id", orderCode);
        params.put("design_id", employeeId);
        Api.getInstance().mApiService.getConfirmStylist(params)
                .compose(RxResult.handleResult())
                .subscribe(mObserver);
    }

    @Override
    public void getRejectBudget(String todoCode, RxObserver<Object> mObserver) {
        // This call uses handleResult2, as do getOwnerProjectComplete and confirmCompleteProject.
        // The other seven calls in this model use handleResult.
        Api.getInstance().mApiService.getOwnerRejectBudget(todoCode)
                .compose(RxResult.handleResult2())
                .subscribe(mObserver);
    }

    @Override
    public void getConfirmBudget(String todoCode, RxObserver<Object> mObserver) {
        Api.getInstance().mApiService.getOwnerConfirmBudget(Collections.<String, Object>singletonMap("reqorder_id", todoCode))
                .compose(RxResult.handleResult())
                .subscribe(mObserver);
    }

    @Override
    public void getOwnerProjectComplete(String orderCode, String todoCode, RxObserver<Object> mObserver) {
        Api.getInstance().mApiService.getOwnerProjectComplete(orderCode, todoCode)
                .compose(RxResult.handleResult2())
                .subscribe(mObserver);
    }

    @Override
    public void confirmCompleteProject(String id, RxObserver<Object> mObserver) {
        Api.getInstance().mApiService.confirmCompleteProject(id)
                .compose(RxResult.handleResult2())
                .subscribe(mObserver);
    }

    @Override
    public void getProjectStylistContract(String id, String type, RxObserver<ContractBean> mObserver) {
        // The id and type go to the service unchanged. getProjectBudgetContract has the identical
        // shape but calls a separate endpoint.
        Api.getInstance().mApiService.getProjectStylistContract(id, type)
                .compose(RxResult.handleResult())
                .subscribe(mObserver);
    }

    @Override
    public void getProjectBudgetContract(String id, String type, RxObserver<ContractBean> mObserver) {
        Api.getInstance().mApiService.getProjectBudgetContract(id, type)
                .compose(RxResult.handleResult())
                .subscribe(mObserver);
    }

    @Override
    public void getDownloadContractUrl(String contractId, RxObserver<UploadImgBean> mObserver) {
        Api.getInstance().mApiService.getDownloadContractUrl(contractId)
                .compose(RxResult.handleResult())
                .subscribe(mObserver);
    }
}
