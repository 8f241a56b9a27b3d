/*
 * Binds the six view fields of RechargeActivity to views found by id under a source view, and
 * clears them again in unbind. The one-argument constructor searches the window's decor view, so
 * the content view must already be set.
 */
package com.dorrerel.fitment.ui.user.recharge.actvity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.PayTypeRadioGroup;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    // The quoted field description goes into the exception Butter Knife throws when the id is not
    // found, so a layout lacking any of these ids fails here.
    target.cardView = Utils.findRequiredView(source, R.id.recharge_card, "field 'cardView'");
    target.mRechargeRv = Utils.findRequiredViewAsType(source, R.id.recharge_rv, "field 'mRechargeRv'", RecyclerView.class);
    target.mPayTypeRg = Utils.findRequiredViewAsType(source, R.id.recharge_pay_rg, "field 'mPayTypeRg'", PayTypeRadioGroup.class);
    target.mRechargeBalance = Utils.findRequiredViewAsType(source, R.id.recharge_balance, "field 'mRechargeBalance'", TextView.class);
    target.mFreezeBalance = Utils.findRequiredViewAsType(source, R.id.recharge_freeze_balance, "field 'mFreezeBalance'", TextView.class);
    target.mToUpBalance = Utils.findRequiredViewAsType(source, R.id.recharge_toUp_balance, "field 'mToUpBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.mRechargeRv = null;
    target.mPayTypeRg = null;
    target.mRechargeBalance = null;
    target.mFreezeBalance = null;
    target.mToUpBalance = null;
  }
}
