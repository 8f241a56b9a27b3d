/*
 * Looks up each view field of StylistPersonalHomepageActivity by resource id under a root view and
 * assigns it. The avatar and the upload button have their clicks routed to the activity's onClick
 * through debouncing listeners. unbind clears the fields and detaches those two listeners, and may
 * be called once.
 */
package com.dorrerel.fitment.ui.stylist.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dorrerel.base.widgets.imageview.CircleImageView;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.ratingbar.RatingBar;

public class StylistPersonalHomepageActivity_ViewBinding implements Unbinder {
  private StylistPersonalHomepageActivity target;

  /**
   * Keeps the avatar view so unbind can remove its click listener.
   */
  private View view2131231710;

  /**
   * Keeps the upload button so unbind can remove its click listener.
   */
  private View view2131231716;

  public StylistPersonalHomepageActivity_ViewBinding(StylistPersonalHomepageActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public StylistPersonalHomepageActivity_ViewBinding(final StylistPersonalHomepageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change that drops a view fails here at bind time.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mTopRl = Utils.findRequiredView(source, R.id.stylist_personal_home_page_rl, "field 'mTopRl'");
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.stylist_personal_home_page_head_img, "field 'stylistPersonalHomePageHeadImg' and method 'onClick'");
    target.stylistPersonalHomePageHeadImg = Utils.castView(view, R.id.stylist_personal_home_page_head_img, "field 'stylistPersonalHomePageHeadImg'", CircleImageView.class);
    view2131231710 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before passing the event to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stylistPersonalHomePageName = Utils.findRequiredViewAsType(source, R.id.stylist_personal_home_page_name, "field 'stylistPersonalHomePageName'", TextView.class);
    target.stylistPersonalHomePageAgeLimit = Utils.findRequiredViewAsType(source, R.id.stylist_personal_home_page_age_limit, "field 'stylistPersonalHomePageAgeLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stylist_personal_home_page_upload_production, "field 'stylistPersonalHomePageUploadProduction' and method 'onClick'");
    target.stylistPersonalHomePageUploadProduction = Utils.castView(view, R.id.stylist_personal_home_page_upload_production, "field 'stylistPersonalHomePageUploadProduction'", TextView.class);
    view2131231716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.stylist_personal_home_page_score, "field 'mScoreTv'", TextView.class);
    target.mScoreLayout = Utils.findRequiredView(source, R.id.stylist_personal_home_page_score_layout, "field 'mScoreLayout'");
  }

  @Override
  public void unbind() {
    StylistPersonalHomepageActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTopRl = null;
    target.mAppBarLayout = null;
    target.stylistPersonalHomePageHeadImg = null;
    target.stylistPersonalHomePageName = null;
    target.stylistPersonalHomePageAgeLimit = null;
    target.stylistPersonalHomePageUploadProduction = null;
    target.mRatingBar = null;
    target.mScoreTv = null;
    target.mScoreLayout = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view2131231710.setOnClickListener(null);
    view2131231710 = null;
    view2131231716.setOnClickListener(null);
    view2131231716 = null;
  }
}
