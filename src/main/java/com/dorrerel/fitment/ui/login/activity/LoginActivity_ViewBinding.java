/*
 * Binds LoginActivity's views and click handlers from its layout. The send-code text, login button
 * and captcha image are each stored in an activity field and also forward clicks to onClick. The
 * phone, SMS code and captcha text fields are only assigned. The two contract text views only
 * forward clicks and have no field. Every clickable view is kept in a field here so unbind can
 * remove its listener after the activity's view fields are nulled. Construction must happen after
 * the layout is set, because each required view is looked up in source. A second unbind call
 * throws.
 */
package com.dorrerel.fitment.ui.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View sendCodeTvView;
  private View loginBtnView;
  private View checkCodeImgView;
  private View memberContractTvView;
  private View privacyPolicyTvView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable, field-backed view is first found as a plain View under a message naming both
    // the field and the method, then cast to its declared type. The same View goes into the
    // private field, so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.sendCodeTv, "field 'sendCodeTv' and method 'onClick'");
    target.sendCodeTv = Utils.castView(view, R.id.sendCodeTv, "field 'sendCodeTv'", TextView.class);
    sendCodeTvView = view;
    // Every listener calls target.onClick, which dispatches on the view id. A debounced click
    // means rapid repeated taps reach it only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These edit fields take part in no click binding, so only their typed lookups are needed and
    // unbind has no listener to remove.
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.codeEdit, "field 'codeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.check_code_img, "field 'imageView' and method 'onClick'");
    target.imageView = Utils.castView(view, R.id.check_code_img, "field 'imageView'", ImageView.class);
    checkCodeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgCodeEdit = Utils.findRequiredViewAsType(source, R.id.img_check_code_edit_view, "field 'imgCodeEdit'", EditText.class);
    // The contract text views are looked up only to attach click listeners and are never assigned
    // to activity fields. This is why unbind clears their listeners but sets no target field for
    // them.
    view = Utils.findRequiredView(source, R.id.member_contract_tv, "method 'onClick'");
    memberContractTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_tv, "method 'onClick'");
    privacyPolicyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before nulling the fields makes a second call fail at the null check
    // instead of running again.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendCodeTv = null;
    target.loginBtn = null;
    target.phoneEdit = null;
    target.codeEdit = null;
    target.imageView = null;
    target.imgCodeEdit = null;

    // Each listener is an anonymous class holding the activity, so removing it stops the views
    // from keeping the activity reachable after unbinding.
    sendCodeTvView.setOnClickListener(null);
    sendCodeTvView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    checkCodeImgView.setOnClickListener(null);
    checkCodeImgView = null;
    memberContractTvView.setOnClickListener(null);
    memberContractTvView = null;
    privacyPolicyTvView.setOnClickListener(null);
    privacyPolicyTvView = null;
  }
}
