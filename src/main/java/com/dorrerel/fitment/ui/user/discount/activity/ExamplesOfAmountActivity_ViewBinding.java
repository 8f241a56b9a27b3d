/*
 * Connects ExamplesOfAmountActivity's annotated fields and its confirm button to views in the
 * layout. The one-argument constructor searches the window's decor view, so the content view must
 * already be set. Each required lookup throws if its id is missing or has the wrong view type.
 * Every confirm tap is forwarded to the activity's onClick. unbind reverses all of this and may be
 * called only once.
 */
package com.dorrerel.fitment.ui.user.discount.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;

public class ExamplesOfAmountActivity_ViewBinding implements Unbinder {
  private ExamplesOfAmountActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View examplesOfAmountBtnView;

  public ExamplesOfAmountActivity_ViewBinding(ExamplesOfAmountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamplesOfAmountActivity_ViewBinding(ExamplesOfAmountActivity target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredView(source, R.id.recharge_card, "field 'cardView'");
    target.mRechargeRv = Utils.findRequiredViewAsType(source, R.id.recharge_rv, "field 'mRechargeRv'", RecyclerView.class);
    target.mRechargeBalance = Utils.findRequiredViewAsType(source, R.id.recharge_balance, "field 'mRechargeBalance'", TextView.class);
    target.mPresenterBalance = Utils.findRequiredViewAsType(source, R.id.recharge_freeze_balance, "field 'mPresenterBalance'", TextView.class);
    target.mGiveBalance = Utils.findRequiredViewAsType(source, R.id.recharge_toUp_balance, "field 'mGiveBalance'", TextView.class);
    target.mAmountMobileEt = Utils.findRequiredViewAsType(source, R.id.examples_of_amount_mobile, "field 'mAmountMobileEt'", EditText.class);
    target.mPayAmountEt = Utils.findRequiredViewAsType(source, R.id.recharge_pay_amount, "field 'mPayAmountEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.examples_of_amount_btn, "method 'onClick'");
    examplesOfAmountBtnView = view;
    // The debouncing listener ignores taps that arrive before the main thread re-enables clicks,
    // so a rapid repeat does not reach onClick a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamplesOfAmountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second call fails the check above and throws
    // instead of nulling the views again.
    this.target = null;

    target.cardView = null;
    target.mRechargeRv = null;
    target.mRechargeBalance = null;
    target.mPresenterBalance = null;
    target.mGiveBalance = null;
    target.mAmountMobileEt = null;
    target.mPayAmountEt = null;

    examplesOfAmountBtnView.setOnClickListener(null);
    examplesOfAmountBtnView = null;
  }
}
