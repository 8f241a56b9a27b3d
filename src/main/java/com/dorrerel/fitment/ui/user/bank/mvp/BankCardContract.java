/*
 * Defines the MVP contract for the bank card screens. The Model sends requests for the card list,
 * binding, unbinding and withdrawal history, and reports each result through an RxObserver. The
 * Presenter drives those requests and the View receives the results. The Presenter also fetches
 * authentication details, which no Model method here covers.
 */
package com.dorrerel.fitment.ui.user.bank.mvp;

import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.owner.authentication.bean.MyAuthenticationBean;
import com.dorrerel.fitment.ui.user.bank.bean.MyBankCardBean;
import com.dorrerel.fitment.ui.user.bank.bean.WithdrawHistoryBean;

import java.util.List;
import java.util.Map;

public interface BankCardContract {
    interface Model extends BaseModel {
        void requestMyBankCardList(RxObserver<BaseListBean<MyBankCardBean>> observer);

        /**
         * params carries the form fields; for non-supplier users it must also hold the two ID
         * image file paths.
         */
        void bindBankCard(Map<String, String> params, RxObserver observer);

        void unbind(String account_id, RxObserver observer);

        void getWithdrawHistory(String page, String page_size, RxObserver<List<WithdrawHistoryBean>> observer);
    }

    /**
     * Every callback has an empty default body, so a view overrides only the results it shows.
     */
    interface View extends BaseView {
        default void onRequestBankCardListSuc(List<MyBankCardBean> data) {
        }


        default void bindBankCardSuc() {
        }

        default void unbindSuc() {

        }


        default void onWithdrawHistoryGetSuc(List<WithdrawHistoryBean> data) {
        }

        default void onMyAuthenticationGetSuc(MyAuthenticationBean data) {
        }
    }

    interface Presenter extends BasePresenter {
        void requestMyBankCardList();

        void bindBankCard(Map<String, String> params);

        void unbind(String account_id);

        void getWithdrawHistory(String page, String page_size);

        void requestMyAuthentication();
    }
}
