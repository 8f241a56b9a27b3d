/*
 * Binds StylistOrderActivity's tab layout and view pager to their views in the layout, and clears
 * both fields again on unbind.
 */
package com.dorrerel.fitment.ui.stylist.order.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerel.base.tablayout.SlidingTabLayout;
import com.dorrerel.fitment.R;

public class StylistOrderActivity_ViewBinding implements Unbinder {
  private StylistOrderActivity target;

  public StylistOrderActivity_ViewBinding(StylistOrderActivity target) {
    // When no root is given, the views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StylistOrderActivity_ViewBinding(StylistOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is of another type, and the
    // quoted field name goes into that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTagLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StylistOrderActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
