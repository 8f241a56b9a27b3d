/*
 * Looks up the bottom navigation view in the source view and assigns it to the fragment's field.
 * unbind clears that field and drops the target, so a second unbind throws IllegalStateException.
 */
package com.dorrerel.fitment.ui.supplier.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dorrerel.fitment.R;

public class SupplierMainFragment_ViewBinding implements Unbinder {
  private SupplierMainFragment target;

  public SupplierMainFragment_ViewBinding(SupplierMainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has a different type, and the
    // message names the field.
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'bottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    SupplierMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationView = null;
  }
}
