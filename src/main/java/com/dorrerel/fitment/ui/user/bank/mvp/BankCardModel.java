/*
 * Sends the bank card requests through the shared Api service and passes each response, after an
 * RxResult transform, to the caller's observer. Binding builds one of two request shapes depending
 * on whether the current user is a supplier: either the plain map of params, or a multipart form
 * carrying text fields and two image files.
 */
package com.dorrerel.fitment.ui.user.bank.mvp;

import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.common.UserUtils;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.ui.user.bank.bean.MyBankCardBean;
import com.dorrerel.fitment.ui.user.bank.bean.WithdrawHistoryBean;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BankCardModel implements BankCardContract.Model {
    @Override
    public void requestMyBankCardList(RxObserver<BaseListBean<MyBankCardBean>> observer) {
        Api.getInstance().mApiService.requestBankCardList()
                .compose(RxResult.handleResult()).safeSubscribe(observer);
    }

    @Override
    public void bindBankCard(Map<String, String> params, RxObserver observer) {
        // Suppliers send params unchanged; every other user needs the multipart upload below.
        if (UserUtils.isSupplier()) {
            Api.getInstance().mApiService.bindBankCard(params)
                    .compose(RxResult.handleResult2()).safeSubscribe(observer);
        } else {
            // Non-supplier accounts upload both ID card images as multipart form data
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.addFormDataPart("rname",params.get("rname"))
                    .addFormDataPart("account_type",UserUtils.isSupplier()?"2":"1")
                    .addFormDataPart("bank_type",params.get("bank_type"))
                    .addFormDataPart("card_number",params.get("card_number"))
                    .addFormDataPart("id_number",params.get("id_number"));
            builder.setType(MultipartBody.FORM);
            // The sfz_f and sfz_z entries are file paths; a missing key gives null, which makes
            // the File constructor throw NullPointerException before any request is sent.
            File  file = new File(params.get("sfz_f"));
            File file2 = new File(params.get("sfz_z"));
            // OkHttp reads the file contents only when the request body is written, so both files
            // must still exist and be readable then; each part's filename is the file's own name.
            builder.addFormDataPart("sfz_f",file.getName(),RequestBody.create(MultipartBody.FORM,file));
            builder.addFormDataPart("sfz_z",file2.getName(),RequestBody.create(MultipartBody.FORM,file2));

            Api.getInstance().mApiService.bindBankCard(builder.build())
                    .compose(RxResult.handleResult2()).safeSubscribe(observer);
        }
    }

    @Override
    public void unbind(String account_id, RxObserver observer) {
        Api.getInstance().mApiService.unbindBankCard(account_id)
                .compose(RxResult.handleResult2()).subscribe(observer);
    }

    @Override
    public void getWithdrawHistory(String page, String page_size, RxObserver<List<WithdrawHistoryBean>> observer) {
        Api.getInstance().mApiService.getWithdrawHistory(page, page_size)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
