/*
 * Uploads one picked image as a multipart form to the house-image endpoint. While the request runs
 * it shows a loading dialog on whichever activity is most recent. The outcome goes to an optional
 * listener, which is read only when the result arrives. A null media argument is ignored and
 * nothing is sent.
 */
package com.dorrerel.fitment.utils.upload;

import com.luck.picture.lib.entity.LocalMedia;
import com.dorrerel.base.base.BaseApp;
import com.dorrerel.base.base.SuperActivity;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.base.swipeBack.ActivityLifecycleManage;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.common.bean.UploadImgBean;

import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadImgUtils {

    private OnUploadListener onUploadListener;

    public void upload(LocalMedia filePath) {
        if (filePath == null) return;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        // The compressed copy is uploaded, not the original, so the LocalMedia must already have a
        // compress path set.
        File file = new File(filePath.getCompressPath());
        // The server receives a single form part named "file" that carries the file's own name.
        builder.addFormDataPart("file",  file.getName(),
                RequestBody.create(MultipartBody.FORM, file));

        Api.getInstance().mApiService
                .uploadHouseImg(builder.build())
                .compose(RxResult.handleResult())
                .subscribe(new RxObserver<UploadImgBean>() {

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // The dialog appears as soon as the request is subscribed and is closed on
                        // both success and error.
                        showDialog();
                    }

                    @Override
                    protected void _onNext(UploadImgBean bean) {
                        dismissDialog();
                        if (onUploadListener != null) {
                            // The original LocalMedia is handed back with the result, so a caller
                            // running several uploads can tell which image finished.
                            onUploadListener.onSuccess(bean, filePath);
                        }
                    }

                    @Override
                    protected void _onError(String s) {
                        dismissDialog();
                        if (onUploadListener != null) {
                            onUploadListener.onError(s);
                        }
                    }
                });
    }

    public void setOnUploadListener(OnUploadListener onUploadListener) {
        this.onUploadListener = onUploadListener;
    }

    public interface OnUploadListener {
        void onSuccess(UploadImgBean bean, LocalMedia localMedia);

        /**
         * With a no-op default, onSuccess is the only abstract method, so callers may pass a
         * lambda and ignore errors.
         */
        default void onError(String errMsg) { }
    }


    private void showDialog() {
        // If the latest activity is null or not a SuperActivity, the cast fails and the exception
        // is swallowed, so the upload simply runs without a dialog.
        try {
            ((SuperActivity) ActivityLifecycleManage.getInstance()
                    .getLatestActivity()).showNowLoadingDialog(BaseApp.getAppContext().getString(R.string.uploading));
        } catch (Exception ignored) {
        }
    }

    private void dismissDialog() {
        try {
            ((SuperActivity) ActivityLifecycleManage.getInstance()
                    .getLatestActivity()).dismissLoadingDialog();
        } catch (Exception ignored) {
        }
    }
}
