/*
 * Fetches notices from the shared Api service. Each method builds the request, passes it through
 * RxResult.handleResult and subscribes the caller's observer, so results and errors arrive only
 * through that observer. The list request always sends the fixed argument "2".
 */
package com.dorrerel.fitment.ui.user.notice.mvp.model;

import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.ui.user.notice.bean.NoticeBean;
import com.dorrerel.fitment.ui.user.notice.mvp.contract.INoticeContract;

import java.util.List;

public class NoticeModel implements INoticeContract.Model {

    @Override
    public void getNoticeDetails(String id, RxObserver<NoticeBean> observer) {
        Api.getInstance().mApiService.getNoticeDetails(id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void getNotice(RxObserver<List<NoticeBean>> observer) {
        Api.getInstance().mApiService.getNoticeList("2")
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
