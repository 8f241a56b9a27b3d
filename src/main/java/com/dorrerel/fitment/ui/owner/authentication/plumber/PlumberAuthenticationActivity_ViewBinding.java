/*
 * Connects the activity's progressBar and root_panel fields to the views with those ids, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * lookup root. findRequiredViewAsType looks each view up by id and casts it, and it fails with an
 * error naming the field if the view is absent.
 */
package com.dorrerel.fitment.ui.owner.authentication.plumber;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.schedule.ScheduleView;

public class PlumberAuthenticationActivity_ViewBinding implements Unbinder {
  private PlumberAuthenticationActivity target;

  public PlumberAuthenticationActivity_ViewBinding(PlumberAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlumberAuthenticationActivity_ViewBinding(PlumberAuthenticationActivity target,
      View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.authentication_progress_bar, "field 'progressBar'", ScheduleView.class);
    target.root_panel = Utils.findRequiredViewAsType(source, R.id.root_panel, "field 'root_panel'", LinearLayout.class);
  }

  /**
   * Nulling target before clearing the fields makes a second unbind throw instead of running
   * twice.
   */
  @Override
  public void unbind() {
    PlumberAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.root_panel = null;
  }
}
