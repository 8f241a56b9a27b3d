/*
 * Connects WithdrawActivity's views and click handler to its layout and disconnects them again.
 * The constructor looks up four required views and stores them in the activity's fields, and it
 * sends clicks from three buttons to the single onClick. unbind reverses all of this and may be
 * called only once.
 */
package com.dorrerel.fitment.ui.user.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private WithdrawActivity target;

  /**
   * These click-source views are kept so that unbind can remove their listeners.
   */
  private View view7f080395;

  private View view7f0803fe;

  private View view7f0804e9;

  /**
   * The window's decor view is used as the root for every lookup.
   */
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the view is missing or has a
    // different type.
    target.maxWithdrawTv = Utils.findRequiredViewAsType(source, R.id.max_withdraw_money_tv, "field 'maxWithdrawTv'", TextView.class);
    target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_card_title_tv, "field 'bankNameTv'", TextView.class);
    target.bankNumberTv = Utils.findRequiredViewAsType(source, R.id.bank_card_id_tv, "field 'bankNumberTv'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_account_btn, "method 'onClick'");
    view7f080395 = view;
    // All three buttons call the same onClick, which tells them apart by view id.
    // DebouncingOnClickListener filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onClick'");
    view7f0803fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_history_tv, "method 'onClick'");
    view7f0804e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // Calling unbind a second time throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maxWithdrawTv = null;
    target.bankNameTv = null;
    target.bankNumberTv = null;
    target.editText = null;

    // Removing the listeners stops the retained views from calling back into the activity after
    // unbinding.
    view7f080395.setOnClickListener(null);
    view7f080395 = null;
    view7f0803fe.setOnClickListener(null);
    view7f0803fe = null;
    view7f0804e9.setOnClickListener(null);
    view7f0804e9 = null;
  }
}
