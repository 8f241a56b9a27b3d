/*
 * Assigns the tab layout and view pager fields of WorkerProjectActivity from its layout by id.
 * unbind nulls them so the activity no longer holds the views.
 */
package com.dorrerel.fitment.ui.worker.peoject.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerel.base.tablayout.SlidingTabLayout;
import com.dorrerel.fitment.R;

public class WorkerProjectActivity_ViewBinding implements Unbinder {
  private WorkerProjectActivity target;

  public WorkerProjectActivity_ViewBinding(WorkerProjectActivity target) {
    // The window's decor view serves as the search root when no other view is given.
    this(target, target.getWindow().getDecorView());
  }

  public WorkerProjectActivity_ViewBinding(WorkerProjectActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WorkerProjectActivity target = this.target;
    // A second unbind throws because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
