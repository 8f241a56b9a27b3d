/*
 * Declares the MVP contract for the worker project screen: the View calls Presenter methods with
 * string ids and paging values, and the Presenter forwards each one to the Model method of the
 * same name together with an RxObserver. Results come back to the View through the callback ending
 * in Suc that matches each request. For project details the Model yields a list while the View
 * callback takes a single ProjectItemBean, so the Presenter must pick the item.
 */
package com.dorrerel.fitment.ui.worker.peoject.mvp.contract;

import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.common.bean.UploadImgBean;
import com.dorrerel.fitment.ui.owner.project.bean.ContractBean;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectItemBean;

import java.util.List;

public interface IWorkerProjectContract {

    interface Presenter extends BasePresenter {

        void getProjectDetails(String projectId);

        /**
         * 查询我的项目列表
         */
        void getProject(String status, String currentPage, String totalPage);

        /**
         * The result arrives at the View through finishSuc as an untyped Object.
         */
        void finishProject(String projectId);

        //----------获取合同----------//
        void getWorkerContract(String projectId);

        //----------下载word合同----------//
        void getDownloadContractUrl(String projectId);
    }

    interface Model extends BaseModel {
        void getProjectDetails(String projectId, RxObserver<List<ProjectItemBean>> observer);

        void getProject(String status, String currentPage, String totalPage, RxObserver<List<ProjectItemBean>>
                observer);

        void finishProject(String projectId, RxObserver<Object> observer);

        //----------获取合同----------//
        void getWorkerContract(String projectId, RxObserver<ContractBean> observer);

        //----------下载word合同----------//
        void getDownloadContractUrl(String projectId, RxObserver<UploadImgBean> observer);
    }

    interface View extends BaseView {

        void getProjectDetailsSuc(ProjectItemBean projectDetails);

        /**
         * 查询我的项目列表
         */
        void getProjectSuc(List<ProjectItemBean> projectItemBeans);

        void finishSuc(Object o);

        //----------获取合同----------//
        void getContractSuc(ContractBean contractBean);

        //----------下载word合同----------//
        void getDownloadContractUrlSuc(UploadImgBean uploadImgBean);

    }

    /**
     * A single untyped callback; no method in this contract takes or returns it.
     */
    interface OnSuccess {
        void onSuc(Object object);
    }
}
