/*
 * Looks up the required map view by R.id.mapView and assigns it to the activity's mapView field.
 * The one-argument constructor searches the window's decor view. unbind clears the field and
 * rejects a second call.
 */
package com.dorrerel.fitment.ui.location;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dorrerel.fitment.R;

public class CommonMapActivity_ViewBinding implements Unbinder {
  private CommonMapActivity target;

  public CommonMapActivity_ViewBinding(CommonMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonMapActivity_ViewBinding(CommonMapActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    CommonMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
