/*
 * Binds WithdrawSucActivity's two text views from a root view and forwards clicks on the OK button
 * to onClick through a debouncing listener. unbind clears the fields and the listener, and can run
 * only once per instance.
 */
package com.dorrerel.fitment.ui.user.bank.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;

public class WithdrawSucActivity_ViewBinding implements Unbinder {
  private WithdrawSucActivity target;

  private View okBtnView;

  public WithdrawSucActivity_ViewBinding(WithdrawSucActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawSucActivity_ViewBinding(final WithdrawSucActivity target, View source) {
    this.target = target;

    View view;
    target.bankCardTv = Utils.findRequiredViewAsType(source, R.id.bank_card_tv, "field 'bankCardTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    // No field on the activity holds the OK button, so the error description names only the
    // method, and the view is kept here just for unbind.
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onClick'");
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawSucActivity target = this.target;
    // A second unbind call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankCardTv = null;
    target.moneyTv = null;

    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
