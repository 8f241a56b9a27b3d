/*
 * Attaches MyDiscountActivity's annotated fields and its two click targets, the give button and
 * the rules link, to views found under the source view. The one-argument form searches the
 * window's decor view, so the content view must already be set. A missing or wrongly typed id
 * makes the lookup throw. unbind clears every field and listener and throws if called a second
 * time.
 */
package com.dorrerel.fitment.ui.user.discount.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;

public class MyDiscountActivity_ViewBinding implements Unbinder {
  private MyDiscountActivity target;

  /**
   * Both clickable views are kept so that unbind can remove the listeners set on them.
   */
  private View giveBtnView;

  private View discountBalance7View;

  public MyDiscountActivity_ViewBinding(MyDiscountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDiscountActivity_ViewBinding(MyDiscountActivity target, View source) {
    this.target = target;

    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.discount_balance, "field 'mBalanceTv'", TextView.class);
    target.mExamplesOfAmount = Utils.findRequiredViewAsType(source, R.id.examples_of_amount, "field 'mExamplesOfAmount'", TextView.class);
    target.mGiveAmount = Utils.findRequiredViewAsType(source, R.id.give_of_amount, "field 'mGiveAmount'", TextView.class);
    target.mExpendAmount = Utils.findRequiredViewAsType(source, R.id.expend_amount, "field 'mExpendAmount'", TextView.class);
    target.mDiscountDetailsRv = Utils.findRequiredViewAsType(source, R.id.discount_details_rv, "field 'mDiscountDetailsRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.giveBtn, "method 'onClick'");
    giveBtnView = view;
    // Both listeners forward to the same onClick, which tells the views apart by id. Debouncing
    // ignores further taps until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_balance7, "method 'onClick'");
    discountBalance7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDiscountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail at the check above rather than
    // touching the views again.
    this.target = null;

    target.mBalanceTv = null;
    target.mExamplesOfAmount = null;
    target.mGiveAmount = null;
    target.mExpendAmount = null;
    target.mDiscountDetailsRv = null;

    giveBtnView.setOnClickListener(null);
    giveBtnView = null;
    discountBalance7View.setOnClickListener(null);
    discountBalance7View = null;
  }
}
