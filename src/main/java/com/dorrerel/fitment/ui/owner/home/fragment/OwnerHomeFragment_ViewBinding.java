/*
 * Butter Knife binding that assigns the tab strip and pager views of OwnerHomeFragment from its
 * layout and clears them on unbind.
 */
package com.dorrerel.fitment.ui.owner.home.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerel.base.tablayout.SlidingTabLayout;
import com.dorrerel.fitment.R;

public class OwnerHomeFragment_ViewBinding implements Unbinder {
  private OwnerHomeFragment target;

  public OwnerHomeFragment_ViewBinding(OwnerHomeFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type.
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.mTagLayout, "field 'mTagLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OwnerHomeFragment target = this.target;
    // Unbinding twice throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagLayout = null;
    target.mViewPager = null;
  }
}
