/*
 * Ties the notice screens, presenter and model together. Each of the presenter's two requests maps
 * to one model call that delivers through an RxObserver, and the results return to the view
 * through the matching Suc callback.
 */
package com.dorrerel.fitment.ui.user.notice.mvp.contract;

import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.user.notice.bean.NoticeBean;

import java.util.List;

public interface INoticeContract {

    interface Model extends BaseModel {
        void getNotice(RxObserver<List<NoticeBean>> observer);

        void getNoticeDetails(String id,RxObserver<NoticeBean> observer);
    }

    interface View extends BaseView {
        void getNoticeSuc(List<NoticeBean> list);

        void getNoticeDetailsSuc(NoticeBean bean);
    }

    interface Presenter extends BasePresenter {
        void getNotice();

        void getNoticeDetails(String id);
    }

}
