/*
 * Binds the stylist order view to a new StylistOrderModel through setVM at construction. It
 * declares no other methods, so any further behaviour comes from SuperPresenter.
 */
package com.dorrerel.fitment.ui.stylist.order.mvp.presenter;

import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.fitment.ui.stylist.order.mvp.contract.IStylistOrderContract;
import com.dorrerel.fitment.ui.stylist.order.mvp.model.StylistOrderModel;

public class StylistOrderPresenter extends SuperPresenter<IStylistOrderContract.View, IStylistOrderContract.Model>
        implements IStylistOrderContract.Presenter {


    public StylistOrderPresenter(IStylistOrderContract.View view) {
        setVM(view, new StylistOrderModel());
    }
}
