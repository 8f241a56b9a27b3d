/*
 * Connects BankCardActivity's RecyclerView, Button and CheckBox fields to views found under a root
 * view, and routes clicks on the button and checkbox to the activity's onClick. unbind undoes all
 * of it and can run only once per instance. The one-argument constructor uses the window's decor
 * view as the root, so the activity's layout must already be set when it is called.
 */
package com.dorrerel.fitment.ui.user.bank;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  private View submitBtnView;
  private View editTvView;

  public BankCardActivity_ViewBinding(BankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is absent, and the description string is used to
    // name the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_bank_card_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.add_bank_card_btn, "field 'submitBtn'", Button.class);
    // The view is kept separately so unbind can remove its listener after the target's fields are
    // cleared.
    submitBtnView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_right_edit_tv, "field 'editTv' and method 'onClick'");
    target.editTv = Utils.castView(view, R.id.top_right_edit_tv, "field 'editTv'", CheckBox.class);
    editTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.submitBtn = null;
    target.editTv = null;

    // Clearing the listeners drops their references to the activity held through the anonymous
    // classes.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    editTvView.setOnClickListener(null);
    editTvView = null;
  }
}
