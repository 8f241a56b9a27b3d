/*
 * Declares an MVP contract whose Model, View and Presenter only extend the base interfaces and add
 * no members.
 */
package com.dorrerel.fitment.ui.user.contract;

import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;

public interface ItestContract {
    interface Model extends BaseModel {

    }

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {

    }
}
