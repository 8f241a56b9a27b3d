/*
 * Backs the demand-publishing flow: addDemand and uploadImg send requests through the shared Api
 * service and deliver their results through the caller's RxObserver. The style list, by contrast,
 * is built locally from the static styles table without any network call.
 */
package com.dorrerel.fitment.ui.owner.mvp.model;

import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.ui.owner.bean.ReleaseRequestHead;
import com.dorrerel.fitment.ui.owner.mvp.contract.IOwnerMvpContract;
import com.dorrerel.fitment.ui.owner.release.bean.FitmentStyleBean;
import com.dorrerel.fitment.ui.owner.release.response.FitmentStyleResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OwnerMvpModel implements IOwnerMvpContract.Model {
    /**
     * Public, static and mutable, keyed by the style id strings "1" to "7";
     * requestFitmentStyleList reads it on every call, so entries added from elsewhere also appear
     * in that list.
     */
    public static final Map<String, String> styles = new HashMap<>();

    static {
        styles.put("1", "北欧");
        styles.put("2", "日式");
        styles.put("3", "轻奢");
        styles.put("4", "现代");
        styles.put("5", "宜家");
        styles.put("6", "中式");
        styles.put("7", "其他");
    }

    @Override
    public void addDemand(ReleaseRequestHead requestHead, RxObserver<Object> observer) {
        // The numeric fields yzsex, is_individ and yzstyle are converted with String.valueOf, and
        // all values are passed positionally, so their order must match the parameters of
        // addReqorder.
        Api.getInstance().mApiService.addReqorder(requestHead.getProvince(), requestHead.getCity(),
                requestHead.getDistrict(), requestHead.getHousetype(),
                requestHead.getYzphone(), String.valueOf(requestHead.getYzsex()),
                requestHead.getYzname(), requestHead.getYzacreage(),
                requestHead.getPlotname(),requestHead.getYzbudget(),
                String.valueOf(requestHead.getIs_individ()),String.valueOf(requestHead.getYzstyle()),
                requestHead.getYzpicture(), requestHead.getRemark())
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void requestFitmentStyleList(RxObserver<FitmentStyleResponse> observer) {
        // Runs synchronously on the calling thread: the observer receives onSubscribe with a null
        // Disposable, followed by exactly one onNext.
        observer.onSubscribe(null);
        FitmentStyleResponse styleResponse = new FitmentStyleResponse();
        List<FitmentStyleBean> lists = new ArrayList<>();
        for (String key : styles.keySet()) {
            // Each bean takes the label first and then the id; the list follows HashMap iteration
            // order, which need not run from "1" to "7".
            lists.add(new FitmentStyleBean(styles.get(key), key));
        }
        styleResponse.setList(lists);
        observer.onNext(styleResponse);
    }

    @Override
    public void uploadImg(String filePath, RxObserver<Object> observer) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        File file = new File(filePath);
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MultipartBody.FORM, file));
        Api.getInstance().mApiService.uploadHouseImg(builder.build())
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
