/*
 * Declares View, Model and Presenter roles for the stylist order screen, each adding nothing to
 * its base interface.
 */
package com.dorrerel.fitment.ui.stylist.order.mvp.contract;

import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;

public interface IStylistOrderContract {

    interface View extends BaseView {

    }

    interface Model extends BaseModel {

    }

    interface Presenter extends BasePresenter {

    }
}
