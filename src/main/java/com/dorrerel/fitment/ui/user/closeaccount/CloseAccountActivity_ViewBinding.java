/*
 * Wires CloseAccountActivity's annotated fields and its onClick handler to views in the layout.
 * The constructor looks up each required view by id and assigns it to the activity. For the
 * discount checkbox, the address panel and the pay button, it also installs a
 * DebouncingOnClickListener that forwards to onClick. Those three views are kept in fields so
 * unbind can remove their listeners. unbind clears every view reference it set and works only
 * once.
 */
package com.dorrerel.fitment.ui.user.closeaccount;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.textview.PriceTextView;

public class CloseAccountActivity_ViewBinding implements Unbinder {
  private CloseAccountActivity target;

  /**
   * These three fields hold the views that got click listeners, kept only so unbind can clear
   * them.
   */
  private View view7f0800c4;

  private View view7f080066;

  private View view7f080159;

  @UiThread
  public CloseAccountActivity_ViewBinding(CloseAccountActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseAccountActivity_ViewBinding(final CloseAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or wrong view type fails at bind time, naming the
    // field in the message.
    target.productListRecyclerView = Utils.findRequiredViewAsType(source, R.id.productListRecyclerView, "field 'productListRecyclerView'", RecyclerView.class);
    target.priceCountTv = Utils.findRequiredViewAsType(source, R.id.odPriceTextView, "field 'priceCountTv'", PriceTextView.class);
    target.closeAccountPrice = Utils.findRequiredViewAsType(source, R.id.closeAccountPrice, "field 'closeAccountPrice'", PriceTextView.class);
    target.bottomCountPriceTextView = Utils.findRequiredViewAsType(source, R.id.bottomCountPriceTextView, "field 'bottomCountPriceTextView'", PriceTextView.class);
    target.selectAddrBtn = Utils.findRequiredViewAsType(source, R.id.select_addr_btn, "field 'selectAddrBtn'", ConstraintLayout.class);
    // The checkbox is looked up once and serves both as the useDiscount field and as a click
    // source for onClick.
    view = Utils.findRequiredView(source, R.id.close_account_checkbox, "field 'useDiscount' and method 'onClick'");
    target.useDiscount = Utils.castView(view, R.id.close_account_checkbox, "field 'useDiscount'", CheckBox.class);
    view7f0800c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listPanel = Utils.findRequiredView(source, R.id.list_root_panel, "field 'listPanel'");
    view = Utils.findRequiredView(source, R.id.addressRoot, "field 'addressRoot' and method 'onClick'");
    target.addressRoot = view;
    view7f080066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.discountPriceTv = Utils.findRequiredViewAsType(source, R.id.discount_price_tv, "field 'discountPriceTv'", TextView.class);
    // The pay button is only a click target and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.goPayBtn, "method 'onClick'");
    view7f080159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloseAccountActivity target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productListRecyclerView = null;
    target.priceCountTv = null;
    target.closeAccountPrice = null;
    target.bottomCountPriceTextView = null;
    target.selectAddrBtn = null;
    target.useDiscount = null;
    target.listPanel = null;
    target.addressRoot = null;
    target.discountPriceTv = null;

    // Removing the listeners drops the anonymous classes that reference the activity, so the views
    // no longer hold it.
    view7f0800c4.setOnClickListener(null);
    view7f0800c4 = null;
    view7f080066.setOnClickListener(null);
    view7f080066 = null;
    view7f080159.setOnClickListener(null);
    view7f080159 = null;
  }
}
