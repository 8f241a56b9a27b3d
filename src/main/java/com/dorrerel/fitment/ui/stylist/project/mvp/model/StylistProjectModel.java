/*
 * Implements the model side of the stylist project contract. Each method forwards its request to
 * the shared Api singleton and subscribes the caller's observer. Each call first goes through
 * RxResult.handleResult(), so the observer receives that transformer's output rather than the raw
 * response.
 */
package com.dorrerel.fitment.ui.stylist.project.mvp.model;

import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.common.bean.UploadImgBean;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectItemBean;
import com.dorrerel.fitment.ui.stylist.project.mvp.contract.IStylistProjectContract;
import com.dorrerel.fitment.ui.stylist.task.bean.ProjectDetailsBean;

import java.util.List;

public class StylistProjectModel implements IStylistProjectContract.Model {

    //设计师：我的项目详情接口
     //这里id是项目id
    @Override
    public void getStylistProjectDetails(String id, RxObserver<ProjectDetailsBean> observer) {
        Api.getInstance().mStylistApi.getStylistProjectDetails(id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    // 设计师：我的项目列表接口
    @Override
    public void getStylistProject(String stylistId, String projectStatus, String keyword, RxObserver<List<ProjectItemBean>> observer) {
        Api.getInstance().mStylistApi.getStylistProject(stylistId, projectStatus, keyword)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void getContractUrl(String contractId, RxObserver<UploadImgBean> observer) {
        // Unlike the two project calls, which use mStylistApi, this one goes through the general
        // mApiService.
        Api.getInstance().mApiService.getDownloadContractUrl(contractId)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
