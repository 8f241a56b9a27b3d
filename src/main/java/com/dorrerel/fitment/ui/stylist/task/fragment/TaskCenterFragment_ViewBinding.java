/*
 * Binds the fragment's title bar from the inflated layout when constructed and clears it in
 * unbind. Because the first unbind sets the target reference to null, a second call throws
 * IllegalStateException.
 */
package com.dorrerel.fitment.ui.stylist.task.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.title.TitleBarView;

public class TaskCenterFragment_ViewBinding implements Unbinder {
  private TaskCenterFragment target;

  public TaskCenterFragment_ViewBinding(TaskCenterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view found is not a
    // TitleBarView.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title_bar_view, "field 'mTitleView'", TitleBarView.class);
  }

  @Override
  public void unbind() {
    TaskCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
  }
}
