/*
 * Wires the views of a supplier order details screen into fields of a SupplierOrderDetailsActivity
 * and routes taps on its action button to the activity's onClick. The constructor finds each view
 * by resource ID under the given root and assigns it to the matching field, failing if a view is
 * absent or of the wrong type. Call unbind once afterwards to null those fields and detach the
 * listener; a second call throws.
 */
package com.dorrerel.fitment.ui.supplier.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.schedule.ScheduleView;
import com.dorrerel.fitment.weight.textview.PriceTextView;

public class SupplierOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, and null afterwards, which is how a repeated unbind is detected.
   */
  private SupplierOrderDetailsActivity target;

  /**
   * Kept separately so unbind can still detach the click listener after target.mOrderBtn has been
   * nulled.
   */
  private View mOrderBtnView;

  public SupplierOrderDetailsActivity_ViewBinding(SupplierOrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public SupplierOrderDetailsActivity_ViewBinding(SupplierOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mDetailsGoodsRv = Utils.findRequiredViewAsType(source, R.id.my_order_details_goods_rv, "field 'mDetailsGoodsRv'", RecyclerView.class);
    target.scheduleView = Utils.findRequiredViewAsType(source, R.id.scheduleView, "field 'scheduleView'", ScheduleView.class);
    target.mOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.my_order_details_status, "field 'mOrderStatusTv'", TextView.class);
    target.mOrderInfoStatusTv = Utils.findRequiredViewAsType(source, R.id.my_order_details_info_status, "field 'mOrderInfoStatusTv'", TextView.class);
    // Looked up as a plain View because the same view serves as both the field and the click
    // source, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.item_rv_my_order_btn, "field 'mOrderBtn' and method 'onClick'");
    target.mOrderBtn = Utils.castView(view, R.id.item_rv_my_order_btn, "field 'mOrderBtn'", TextView.class);
    mOrderBtnView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so rapid taps reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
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
  public void unbind() {
    SupplierOrderDetailsActivity target = this.target;
    // Rejects a second unbind rather than nulling fields on an already cleared binding.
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

    // Removing the listener drops the anonymous class's captured reference to the activity.
    mOrderBtnView.setOnClickListener(null);
    mOrderBtnView = null;
  }
}
