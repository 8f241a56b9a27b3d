/*
 * Declares the three roles of the owner's project screen. The Model issues each request and
 * delivers its result to an RxObserver. The Presenter exposes the same operations without the
 * observer. The View receives one success callback per operation.
 */
package com.dorrerel.fitment.ui.owner.project.mvp;

import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.common.bean.UploadImgBean;
import com.dorrerel.fitment.ui.owner.bean.OwnerProjectItemBean;
import com.dorrerel.fitment.ui.owner.project.bean.ContractBean;
import com.dorrerel.fitment.ui.stylist.task.bean.ProjectDetailsBean;

import java.util.List;

public interface OwnerProjectContract {
    /**
     * Only successes arrive here, because the presenter's error handlers never call any of these
     * methods. A failed request shows a message and nothing more.
     */
    interface View extends BaseView {
        void getOwnerProjectSuc(List<OwnerProjectItemBean> mBean);

        void getOwnerProjectDetailsSuc(ProjectDetailsBean mBean);

        /**
         * This default does nothing, so an implementing view may leave it out. A confirmed stylist
         * then changes nothing on screen.
         */
        default void getConfirmStylistSuc() {
        }

        void getRejectBudgetSuc();

        void getConfirmBudgetSuc();

        void getOwnerProjectCompleteSuc();

        void confirmCompleteProjectSuc();

        void getProjectStylistContractSuc(ContractBean mBean);

        void getProjectBudgetContractSuc(ContractBean mBean);

        void getDownloadContractUrlSuc(UploadImgBean mBean);
    }

    /**
     * Each method starts its request right away and reports through the observer it is given. For
     * the Object-typed calls, the presenter ignores the emitted value and treats its arrival as
     * success.
     */
    interface Model extends BaseModel {
        void getOwnerProject(String orderState, String orderBy, RxObserver<List<OwnerProjectItemBean>> mObserver);

        void getOwnerProjectDetails(String id, RxObserver<ProjectDetailsBean> mObserver);

        void getConfirmStylist(String orderCode, String employeeId, RxObserver<Object> mObserver);

        void getRejectBudget(String todoCode, RxObserver<Object> mObserver);

        void getConfirmBudget(String todoCode, RxObserver<Object> mObserver);

        void getOwnerProjectComplete(String orderCode, String todoCode, RxObserver<Object> mObserver);

        void confirmCompleteProject(String id, RxObserver<Object> mObserver);

        void getProjectStylistContract(String id, String type, RxObserver<ContractBean> mObserver);

        void getProjectBudgetContract(String id, String type, RxObserver<ContractBean> mObserver);

        void getDownloadContractUrl(String contractId, RxObserver<UploadImgBean> mObserver);
    }

    /**
     * These are the same operations, with the observer supplied by the implementation. That
     * observer maps each result onto the matching View callback.
     */
    interface Presenter extends BasePresenter {
        void getOwnerProject(String orderState, String orderBy);

        void getOwnerProjectDetails(String id);

        void getConfirmStylist(String orderCode, String employeeId);

        void getRejectBudget(String todoCode);

        void getConfirmBudget(String todoCode);

        void getOwnerProjectComplete(String orderCode, String todoCode);

        void confirmCompleteProject(String id);

        void getProjectStylistContract(String id, String type);

        void getProjectBudgetContract(String id, String type);

        void getDownloadContractUrl(String contractId);
    }
}
