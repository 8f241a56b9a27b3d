/*
 * Binds the sliding tab layout and the ViewPager of SupplierOrderActivity to its fields. The
 * one-argument constructor looks the views up from the activity's window. unbind clears both
 * fields and the target, so a second unbind throws IllegalStateException.
 */
package com.dorrerel.fitment.ui.supplier.order.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerel.base.tablayout.SlidingTabLayout;
import com.dorrerel.fitment.R;

public class SupplierOrderActivity_ViewBinding implements Unbinder {
  private SupplierOrderActivity target;

  public SupplierOrderActivity_ViewBinding(SupplierOrderActivity target) {
    // The window's decor view is the root for the lookups, so the activity's content must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SupplierOrderActivity_ViewBinding(SupplierOrderActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTagLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    // Each lookup throws if its view ID is missing or has the wrong type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SupplierOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
