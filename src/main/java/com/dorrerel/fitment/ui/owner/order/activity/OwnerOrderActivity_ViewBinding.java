/*
 * Binds OwnerOrderActivity's tab layout and pager from a root view, and clears them again. The
 * one-argument constructor uses the window's decor view as that root. findRequiredViewAsType looks
 * up each id and casts the view to the field's type. unbind nulls both fields and works once only.
 */
package com.dorrerel.fitment.ui.owner.order.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerel.base.tablayout.SlidingTabLayout;
import com.dorrerel.fitment.R;

public class OwnerOrderActivity_ViewBinding implements Unbinder {
  private OwnerOrderActivity target;

  @UiThread
  public OwnerOrderActivity_ViewBinding(OwnerOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerOrderActivity_ViewBinding(OwnerOrderActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the message if the id is not found.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTagLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerOrderActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
