/*
 * Binds fifteen ProductDetailsActivity fields to views in its layout and wires four clickable
 * views to the activity's onClick. The back image is both a bound field and a click source, while
 * the two purchase buttons and the "more reviews" text are bound for clicks only. Each clickable
 * view is kept in a field so unbind can remove its listener, and unbind also nulls every bound
 * field on the activity.
 */
package com.dorrerel.fitment.ui.user.shopping.details.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dorrerel.base.widgets.CustomWebView;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.banner.widget.banner.SimpleImageBanner;
import com.dorrerel.fitment.weight.title.CommonTitleBarView;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  private ProductDetailsActivity target;

  /**
   * The four view fields keep the clickable views so unbind can detach their listeners even though
   * the activity holds no reference to three of them.
   */
  private View view7f080078;

  private View view7f0803ac;

  private View view7f0803ad;

  private View view7f0804c2;

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has an
    // unexpected type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_TextView, "field 'titleTv'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.product_details_banner, "field 'mBanner'", SimpleImageBanner.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.product_details_title, "field 'mTitleTv'", TextView.class);
    target.mSaleTv = Utils.findRequiredViewAsType(source, R.id.product_details_sale, "field 'mSaleTv'", TextView.class);
    target.mBrowseTv = Utils.findRequiredViewAsType(source, R.id.product_details_browse, "field 'mBrowseTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.product_details_price, "field 'mPriceTv'", TextView.class);
    target.mCouponAmountTv = Utils.findRequiredViewAsType(source, R.id.product_details_coupon_amount, "field 'mCouponAmountTv'", TextView.class);
    target.contentWebView = Utils.findRequiredViewAsType(source, R.id.content_web_view, "field 'contentWebView'", CustomWebView.class);
    target.evaluateLayout = Utils.findRequiredView(source, R.id.user_evaluate_layout, "field 'evaluateLayout'");
    target.detailsLayout = Utils.findRequiredView(source, R.id.details_layout, "field 'detailsLayout'");
    target.reviewsRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'reviewsRecyclerView'", RecyclerView.class);
    target.commonTitleBarView = Utils.findRequiredViewAsType(source, R.id.commonTitleBarView, "field 'commonTitleBarView'", CommonTitleBarView.class);
    // The back image is looked up once and used both as the backImg field and as a click source.
    view = Utils.findRequiredView(source, R.id.back_icon_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_icon_img, "field 'backImg'", ImageView.class);
    view7f080078 = view;
    // The debouncing listener blocks further debounced clicks until a runnable posted to the main
    // thread re-enables them, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cart, buy-now and "more reviews" views get click listeners but no activity field.
    view = Utils.findRequiredView(source, R.id.shopping_product_details_add_shopping_cart, "method 'onClick'");
    view7f0803ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_product_details_go_shopping, "method 'onClick'");
    view7f0803ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_reviews_more_tv, "method 'onClick'");
    view7f0804c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // Unbinding is allowed once, and a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.mAppBarLayout = null;
    target.mToolBar = null;
    target.mBanner = null;
    target.mTitleTv = null;
    target.mSaleTv = null;
    target.mBrowseTv = null;
    target.mPriceTv = null;
    target.mCouponAmountTv = null;
    target.contentWebView = null;
    target.evaluateLayout = null;
    target.detailsLayout = null;
    target.reviewsRecyclerView = null;
    target.commonTitleBarView = null;
    target.backImg = null;

    // Removing the listeners drops the references from the views back to the activity through the
    // anonymous listeners.
    view7f080078.setOnClickListener(null);
    view7f080078 = null;
    view7f0803ac.setOnClickListener(null);
    view7f0803ac = null;
    view7f0803ad.setOnClickListener(null);
    view7f0803ad = null;
    view7f0804c2.setOnClickListener(null);
    view7f0804c2 = null;
  }
}
