/*
 * Binds the twelve view fields of OwnerOrderDetailsActivity from a root view, and wires the action
 * button's clicks to the activity's onClick. Each id is looked up as required and cast to the
 * field's type. unbind reverses this: it nulls every field, detaches the click listener and works
 * once only.
 */
package com.dorrerel.fitment.ui.owner.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.schedule.ScheduleView;
import com.dorrerel.fitment.weight.textview.PriceTextView;

public class OwnerOrderDetailsActivity_ViewBinding implements Unbinder {
  private OwnerOrderDetailsActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the activity's mOrderBtn field
   * has been nulled.
   */
  private View orderBtnView;

  @UiThread
  public OwnerOrderDetailsActivity_ViewBinding(OwnerOrderDetailsActivity target) {
    // Without an explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerOrderDetailsActivity_ViewBinding(final OwnerOrderDetailsActivity target, View source) {
    this.target = target;

    target.mDetailsGoodsRv = Utils.findRequiredViewAsType(source, R.id.my_order_details_goods_rv, "field 'mDetailsGoodsRv'", RecyclerView.class);
    target.scheduleView = Utils.findRequiredViewAsType(source, R.id.scheduleView, "field 'scheduleView'", ScheduleView.class);
    target.mOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.my_order_details_status, "field 'mOrderStatusTv'", TextView.class);
    target.mOrderInfoStatusTv = Utils.findRequiredViewAsType(source, R.id.my_order_details_info_status, "field 'mOrderInfoStatusTv'", TextView.class);
    View view;
    // The button is fetched as a plain View first, so one reference can both be cast into
    // mOrderBtn and receive the listener; the message names both the field and onClick for the
    // not-found case.
    view = Utils.findRequiredView(source, R.id.item_rv_my_order_btn, "field 'mOrderBtn' and method 'onClick'");
    target.mOrderBtn = Utils.castView(view, R.id.item_rv_my_order_btn, "field 'mOrderBtn'", TextView.class);
    orderBtnView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to target.onClick,
    // which then acts on the button's current label.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOrderSnTv = Utils.findRequiredViewAsType(source, R.id.my_order_details_info_order_sn, "field 'mOrderSnTv'", TextView.class);
    target.mOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.my_order_details_info_order_time, "field 'mOrderTimeTv'", TextView.class);
    target.mOrderPayTypeTv = Utils.findRequiredViewAsType(source, R.id.my_order_details_info_order_pay_type, "field 'mOrderPayTypeTv'", TextView.class);
    target.mOrderAddressTv = Utils.findRequiredViewAsType(source, R.id.my_order_details_info_order_address, "field 'mOrderAddressTv'", TextView.class);
    target.mGoodsPriceTv = Utils.findRequiredViewAsType(source, R.id.my_order_details_goods_amount, "field 'mGoodsPriceTv'", PriceTextView.class);
    target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.my_order_details_goods_order_amount, "field 'mTotalPriceTv'", PriceTextView.class);
    target.mDiscountTv = Utils.findRequiredViewAsType(source, R.id.my_order_details_goods_discounts_tv, "field 'mDiscountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerOrderDetailsActivity target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailsGoodsRv = null;
    target.scheduleView = null;
    target.mOrderStatusTv = null;
    target.mOrderInfoStatusTv = null;
    target.mOrderBtn = null;
    target.mOrderSnTv = null;
    target.mOrderTimeTv = null;
    target.mOrderPayTypeTv = null;
    target.mOrderAddressTv = null;
    target.mGoodsPriceTv = null;
    target.mTotalPriceTv = null;
    target.mDiscountTv = null;

    // Removing the listener drops the button's reference to the activity through the click
    // handler.
    orderBtnView.setOnClickListener(null);
    orderBtnView = null;
  }
}
