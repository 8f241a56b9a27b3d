/*
 * Connects OwnerProjectScheduleActivity's RecyclerView field to its layout and clears it again.
 * The one-argument constructor uses the window's decor view as the search root.
 * findRequiredViewAsType fails if project_schedule_rv is missing or not a RecyclerView. unbind
 * nulls both the field and the stored target, so a second call throws IllegalStateException.
 */
package com.dorrerel.fitment.ui.owner.project.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;

public class OwnerProjectScheduleActivity_ViewBinding implements Unbinder {
  private OwnerProjectScheduleActivity target;

  @UiThread
  public OwnerProjectScheduleActivity_ViewBinding(OwnerProjectScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerProjectScheduleActivity_ViewBinding(OwnerProjectScheduleActivity target,
      View source) {
    this.target = target;

    target.mProjectScheduleRv = Utils.findRequiredViewAsType(source, R.id.project_schedule_rv, "field 'mProjectScheduleRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerProjectScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProjectScheduleRv = null;
  }
}
