/*
 * Connects RoleSelFragment's recyclerView and inviteCodeEdit fields to views in the given layout,
 * and clears those fields again on unbind.
 */
package com.dorrerel.fitment.ui.user.rolesel;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;

public class RoleSelFragment_ViewBinding implements Unbinder {
  private RoleSelFragment target;

  public RoleSelFragment_ViewBinding(RoleSelFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if either id is missing from the source view or has another
    // type, so both views must be in the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.inviteCodeEdit = Utils.findRequiredViewAsType(source, R.id.editInviteCode, "field 'inviteCodeEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    RoleSelFragment target = this.target;
    // Unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.inviteCodeEdit = null;
  }
}
