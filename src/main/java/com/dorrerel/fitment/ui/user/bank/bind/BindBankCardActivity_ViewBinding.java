/*
 * Connects BindBankCardActivity's annotated fields to views found under a source view, using Utils
 * lookups that fail when a required view is missing or has the wrong type. The bank-name field and
 * the submit button get debouncing click listeners that forward to target.onClick. unbind nulls
 * every field and detaches both listeners, and can succeed only once per instance.
 */
package com.dorrerel.fitment.ui.user.bank.bind;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.input.BankCardInputEdit;
import com.dorrerel.fitment.weight.photograph.Photograph;

public class BindBankCardActivity_ViewBinding implements Unbinder {
  private BindBankCardActivity target;

  /**
   * Holds the bank-name view so unbind can remove its click listener.
   */
  private View view2131230849;

  /**
   * Holds the submit button so unbind can remove its click listener.
   */
  private View view2131231742;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", BankCardInputEdit.class);
    target.uploadIDCardTitleTv = Utils.findRequiredViewAsType(source, R.id.uploadIDCard_tv, "field 'uploadIDCardTitleTv'", TextView.class);
    target.cardIdEdit = Utils.findRequiredViewAsType(source, R.id.id_card_edit, "field 'cardIdEdit'", BankCardInputEdit.class);
    target.bankCardId = Utils.findRequiredViewAsType(source, R.id.id_bank_card_edit, "field 'bankCardId'", BankCardInputEdit.class);
    // One lookup serves both the field and the click listener, so the same view is cast and
    // stored.
    view = Utils.findRequiredView(source, R.id.bank_name_edit, "field 'bankNameEdit' and method 'onClick'");
    target.bankNameEdit = Utils.castView(view, R.id.bank_name_edit, "field 'bankNameEdit'", BankCardInputEdit.class);
    view2131230849 = view;
    // A click that arrives while an earlier one is still being debounced is ignored, so rapid
    // double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.idCartTop = Utils.findRequiredViewAsType(source, R.id.id_card_top_photo, "field 'idCartTop'", Photograph.class);
    target.idCartBottom = Utils.findRequiredViewAsType(source, R.id.id_card_bottom_photo, "field 'idCartBottom'", Photograph.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    view2131231742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindBankCardActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdit = null;
    target.uploadIDCardTitleTv = null;
    target.cardIdEdit = null;
    target.bankCardId = null;
    target.bankNameEdit = null;
    target.idCartTop = null;
    target.idCartBottom = null;
    target.submitBtn = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
    view2131231742.setOnClickListener(null);
    view2131231742 = null;
  }
}
