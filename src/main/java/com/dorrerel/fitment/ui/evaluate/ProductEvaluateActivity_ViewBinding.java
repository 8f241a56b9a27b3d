/*
 * Connects ProductEvaluateActivity's fields and click handler to views in its layout, and undoes
 * that in unbind. The constructor looks up the list, the empty layout and the title-bar right
 * button. It keeps the button in view7f080465 so that unbind can remove its listener.
 */
package com.dorrerel.fitment.ui.evaluate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;

public class ProductEvaluateActivity_ViewBinding implements Unbinder {
  private ProductEvaluateActivity target;

  private View view7f080465;

  @UiThread
  public ProductEvaluateActivity_ViewBinding(ProductEvaluateActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductEvaluateActivity_ViewBinding(final ProductEvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.pull_empty_layout, "field 'emptyLayout'");
    // Clicks pass through DebouncingOnClickListener, which ignores rapid repeat clicks, before
    // reaching target.onClick.
    view = Utils.findRequiredView(source, R.id.title_bar_right_tv, "method 'onClick'");
    view7f080465 = view;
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
    ProductEvaluateActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyLayout = null;

    view7f080465.setOnClickListener(null);
    view7f080465 = null;
  }
}
