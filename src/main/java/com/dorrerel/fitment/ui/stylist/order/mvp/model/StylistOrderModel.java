/*
 * Model implementation given to StylistOrderPresenter; it adds no behaviour of its own.
 */
package com.dorrerel.fitment.ui.stylist.order.mvp.model;

import com.dorrerel.fitment.ui.stylist.order.mvp.contract.IStylistOrderContract;

public class StylistOrderModel implements IStylistOrderContract.Model {
}
