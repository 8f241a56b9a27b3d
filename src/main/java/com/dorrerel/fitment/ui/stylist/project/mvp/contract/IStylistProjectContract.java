/*
 * Defines the MVP contract for a stylist's projects. The presenter takes plain request arguments,
 * and the model runs the matching remote call and reports to an RxObserver. The project list and
 * details requests use the same method names on both sides. The view declares one callback of its
 * own, getContractUrlSuc, which receives the contract download address.
 */
package com.dorrerel.fitment.ui.stylist.project.mvp.contract;

import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.common.bean.UploadImgBean;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectItemBean;
import com.dorrerel.fitment.ui.stylist.task.bean.ProjectDetailsBean;

import java.util.List;

public interface IStylistProjectContract {

    interface Presenter extends BasePresenter {
        void getStylistProject(String stylistId, String projectStatus, String keyword);

        void getStylistProjectDetails(String id);

        void getContractUrl(String contractId);
    }

    interface Model extends BaseModel {
        void getStylistProject(String stylistId, String projectStatus, String keyword, RxObserver<List<ProjectItemBean>> observer);

        void getStylistProjectDetails(String id, RxObserver<ProjectDetailsBean> observer);

        void getContractUrl(String contractId, RxObserver<UploadImgBean> observer);
    }

    interface View extends BaseView {

        void getContractUrlSuc(UploadImgBean uploadImgBean);

    }

}
