/*
 * Looks up StylistWorkDetailsActivity's view fields by resource id under a root view and assigns
 * them. Clicks on the mask view go to the activity's onClick through a debouncing listener. unbind
 * clears the fields and that listener, and may be called only once.
 */
package com.dorrerel.fitment.ui.stylist.main.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.textview.FoldTextView;
import com.dorrerel.fitment.weight.title.StylistTitleView;

public class StylistWorkDetailsActivity_ViewBinding implements Unbinder {
  private StylistWorkDetailsActivity target;

  /**
   * Keeps the mask view so unbind can remove its click listener.
   */
  private View view2131231718;

  public StylistWorkDetailsActivity_ViewBinding(StylistWorkDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StylistWorkDetailsActivity_ViewBinding(final StylistWorkDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mRefreshView'", ViewPager.class);
    target.stylistTitleView = Utils.findRequiredViewAsType(source, R.id.stylist_title_view, "field 'stylistTitleView'", StylistTitleView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.stylist_projection_content, "field 'mContentTv'", FoldTextView.class);
    // The mask is both a bound field and a click source, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.stylist_projection_mask, "field 'mMaskView' and method 'onClick'");
    target.mMaskView = view;
    view2131231718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StylistWorkDetailsActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.stylistTitleView = null;
    target.mContentTv = null;
    target.mMaskView = null;

    // The listener is removed so the mask view no longer holds a reference to the activity.
    view2131231718.setOnClickListener(null);
    view2131231718 = null;
  }
}
