/*
 * Binds the review RecyclerView and the title bar of ProductAllEvaluateActivity to their views in
 * the layout, and clears both fields again on unbind.
 */
package com.dorrerel.fitment.ui.user.shopping.details.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.title.CommonTitleBarView;

public class ProductAllEvaluateActivity_ViewBinding implements Unbinder {
  private ProductAllEvaluateActivity target;

  @UiThread
  public ProductAllEvaluateActivity_ViewBinding(ProductAllEvaluateActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductAllEvaluateActivity_ViewBinding(ProductAllEvaluateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.reviewsRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'reviewsRecyclerView'", RecyclerView.class);
    target.commonTitleBarView = Utils.findRequiredViewAsType(source, R.id.commonTitleBarView, "field 'commonTitleBarView'", CommonTitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductAllEvaluateActivity target = this.target;
    // Unbinding is allowed once, and a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewsRecyclerView = null;
    target.commonTitleBarView = null;
  }
}
