/*
 * Declares the model, presenter and view roles for adding a demand, loading the style choices and
 * uploading images. The view has one generic requestSuc callback for every result. The uploadImage
 * overload that takes OnSuccess lets a caller receive that upload's result directly instead.
 */
package com.dorrerel.fitment.ui.owner.mvp.contract;

import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.owner.bean.ReleaseRequestHead;
import com.dorrerel.fitment.ui.owner.release.response.FitmentStyleResponse;

public interface IOwnerMvpContract {

    interface Model extends BaseModel {
        void addDemand(ReleaseRequestHead requestHead, RxObserver<Object> observer);
        void requestFitmentStyleList(RxObserver<FitmentStyleResponse> observer);
        void uploadImg(String filePath, RxObserver<Object> observer);
    }

    interface Presenter extends BasePresenter {
        void addDemand(ReleaseRequestHead requestHead);
        void requestFitmentStyleList();
        void uploadImage(String filePath);
        void uploadImage(String filePath, OnSuccess onSuccess);
    }

    interface View extends BaseView {
        void requestSuc(Object object);
    }


    interface OnSuccess {
        void onSuccess(Object object);
    }
}
