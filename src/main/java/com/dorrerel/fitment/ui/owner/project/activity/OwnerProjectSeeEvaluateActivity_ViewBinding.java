/*
 * Connects OwnerProjectSeeEvaluateActivity's RecyclerView field to its layout and clears it again.
 * The one-argument constructor searches from the window's decor view. findRequiredViewAsType fails
 * if mRefreshView is missing or not a RecyclerView. unbind nulls the field and the stored target,
 * and a second call throws IllegalStateException.
 */
package com.dorrerel.fitment.ui.owner.project.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;

public class OwnerProjectSeeEvaluateActivity_ViewBinding implements Unbinder {
  private OwnerProjectSeeEvaluateActivity target;

  @UiThread
  public OwnerProjectSeeEvaluateActivity_ViewBinding(OwnerProjectSeeEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerProjectSeeEvaluateActivity_ViewBinding(OwnerProjectSeeEvaluateActivity target,
      View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerProjectSeeEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
  }
}
