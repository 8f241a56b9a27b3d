/*
 * Binds PayActivity's views with ButterKnife. The one-argument constructor searches the window's
 * decor view and finds the price view, the pay type group and the pay button by id; binding fails
 * if a view is missing or has the wrong type. Button clicks reach onClick through a debouncing
 * listener. unbind clears those fields and the listener, and a second call throws.
 */
package com.dorrerel.fitment.ui.user.pay.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.PayTypeRadioGroup;
import com.dorrerel.fitment.weight.textview.PriceTextView;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Keeps the pay button so unbind can detach its click listener after the target fields are
   * cleared.
   */
  private View view2131231446;

  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", PriceTextView.class);
    target.mPayTypeRg = Utils.findRequiredViewAsType(source, R.id.pay_type_rg, "field 'mPayTypeRg'", PayTypeRadioGroup.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'mPayBtn' and method 'onClick'");
    target.mPayBtn = Utils.castView(view, R.id.pay_btn, "field 'mPayBtn'", TextView.class);
    view2131231446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceTextView = null;
    target.mPayTypeRg = null;
    target.mPayBtn = null;

    view2131231446.setOnClickListener(null);
    view2131231446 = null;
  }
}
