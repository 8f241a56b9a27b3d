/*
 * Turns profile requests into calls on the shared Api service, applies an RxResult transformer to
 * each stream and subscribes the caller's observer, so results and errors reach the caller only
 * through that observer. The two fetches use handleResult, while the profile update and the avatar
 * upload use handleResult2.
 */
package com.dorrerel.fitment.ui.owner.me.mvp;

import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.ui.owner.me.bean.OwnerMeBean;
import com.dorrerel.fitment.ui.owner.me.bean.PersonInfoBean;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OwnerMeModel implements OwnerMeContract.Model {

    @Override
    public void getMemberInfo(RxObserver<OwnerMeBean> observer) {
        Api.getInstance().mApiService.getMemberInfo()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void getPersonInfo(RxObserver<PersonInfoBean> observer) {
        Api.getInstance().mApiService.getPersonInfo()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void updatePersonInfo(final PersonInfoBean bean, RxObserver<Object> observer) {
        // Sends the bean's fields positionally, so their order must match the service method's
        // parameters; bean must be non-null, since every value is read from it.
        Api.getInstance().mApiService.updatePersonInfo(bean.getHeadpic(), bean.getBirthday(),
                bean.getProvince(), bean.getCity(), bean.getDistrict(),
                bean.getType_id(), bean.getSex(), bean.getNickname(),
                bean.getWork_year(), bean.getDesign_price())
                .compose(RxResult.handleResult2())
                .subscribe(observer);
    }

    @Override
    public void uploadHeadImg(String filePath, RxObserver<Object> observer) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        File file = new File(filePath);
        // Adds a single multipart part named "file" whose filename is the last segment of the
        // path; OkHttp reads the file when the body is written, not at this point.
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MultipartBody.FORM, file));
        Api.getInstance().mApiService.uploadHeadImg(builder.build())
                .compose(RxResult.handleResult2())
                .subscribe(observer);
    }
}
