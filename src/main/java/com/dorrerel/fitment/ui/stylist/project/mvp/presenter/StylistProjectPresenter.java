/*
 * Presenter for the stylist project screens. The constructor sets the view and a new
 * StylistProjectModel once, and each request method reaches the model only while isVMNotNull()
 * holds. The list and details requests pass results to a BaseRxObserver built from this presenter
 * and the bean class. The contract address request builds its own observer.
 */
package com.dorrerel.fitment.ui.stylist.project.mvp.presenter;

import com.dorrerel.base.mvp.BaseRxObserver;
import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.common.bean.UploadImgBean;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectItemBean;
import com.dorrerel.fitment.ui.stylist.project.mvp.contract.IStylistProjectContract;
import com.dorrerel.fitment.ui.stylist.project.mvp.model.StylistProjectModel;
import com.dorrerel.fitment.ui.stylist.task.bean.ProjectDetailsBean;

import io.reactivex.disposables.Disposable;

public class StylistProjectPresenter extends SuperPresenter<IStylistProjectContract.View, IStylistProjectContract.Model> implements IStylistProjectContract.Presenter {

    public StylistProjectPresenter(IStylistProjectContract.View mView) {
        setVM(mView, new StylistProjectModel());
    }


    //设计师：我的项目详情接口
    @Override
    public void getStylistProjectDetails(String id) {
        if (isVMNotNull()){
            mModel.getStylistProjectDetails(id, new BaseRxObserver<>(this, ProjectDetailsBean.class));
        }
    }

    // 设计师：我的项目列表接口
    @Override
    public void getStylistProject(String stylistId, String projectStatus, String keyword) {
        if (isVMNotNull()){
            mModel.getStylistProject(stylistId, projectStatus, keyword, new BaseRxObserver<>(this, ProjectItemBean.class));
        }
    }

    @Override
    public void getContractUrl(String contractId) {
        if (isVMNotNull()) {
            // The subscription is registered with addRxManager as soon as it starts. A failed call
            // goes to showErrorMsg instead of getContractUrlSuc.
            mModel.getContractUrl(contractId, new RxObserver<UploadImgBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                }

                @Override
                protected void _onNext(UploadImgBean bean) {
                    mView.getContractUrlSuc(bean);
                }

                @Override
                protected void _onError(String message) {
                    showErrorMsg(message);
                }
            });
        }
    }


}
