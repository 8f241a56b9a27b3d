/*
 * Declares the search flow: the presenter's search(keyword) calls the model's search with an
 * RxObserver, and the resulting list of SearItemBean reaches the view through searchSuc.
 */
package com.dorrerel.fitment.ui.search.mvp.contract;

import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.search.bean.SearItemBean;

import java.util.List;

public interface IHomeSearchContract {

    interface Model extends BaseModel {

        void search(String keyword, RxObserver<List<SearItemBean>> observer);
    }

    interface View extends BaseView {

        void searchSuc(List<SearItemBean> data);
    }

    interface Presenter extends BasePresenter {

        void search(String keyword);
    }
}
