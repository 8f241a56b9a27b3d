/*
 * Connects the two view fields of StylistHomeFragment to views in the inflated layout by id. The
 * constructor looks up each view and assigns it to the fragment. unbind nulls those fields and
 * drops the fragment reference.
 */
package com.dorrerel.fitment.ui.stylist.main.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.banner.widget.banner.SimpleImageBanner;

public class StylistHomeFragment_ViewBinding implements Unbinder {
  private StylistHomeFragment target;

  public StylistHomeFragment_ViewBinding(StylistHomeFragment target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or not of the given class; the quoted text names
    // the field in that error.
    target.mHomeBanner = Utils.findRequiredViewAsType(source, R.id.rib_simple_usage, "field 'mHomeBanner'", SimpleImageBanner.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    StylistHomeFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeBanner = null;
    target.nestedScrollView = null;
  }
}
