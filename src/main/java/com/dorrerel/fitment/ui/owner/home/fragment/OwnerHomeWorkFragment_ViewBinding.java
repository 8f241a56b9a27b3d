/*
 * Butter Knife binding that assigns the sub-category tab layout of OwnerHomeWorkFragment and
 * clears it on unbind.
 */
package com.dorrerel.fitment.ui.owner.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.taglayout.HomeTabLayout;

public class OwnerHomeWorkFragment_ViewBinding implements Unbinder {
  private OwnerHomeWorkFragment target;

  public OwnerHomeWorkFragment_ViewBinding(OwnerHomeWorkFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a HomeTabLayout.
    target.mHomeTabLayout = Utils.findRequiredViewAsType(source, R.id.mHomeTabLayout, "field 'mHomeTabLayout'", HomeTabLayout.class);
  }

  @Override
  public void unbind() {
    OwnerHomeWorkFragment target = this.target;
    // A second unbind throws, since the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeTabLayout = null;
  }
}
