/*
 * Connects DebugActivity's annotated fields and its onClick handler to views in its layout, and
 * undoes that connection on unbind. The constructor looks up each view by id, assigns the field
 * views, and attaches debounced listeners that all forward to target.onClick. The click views are
 * kept so that unbind can clear their listeners and release the activity.
 */
package com.dorrerel.fitment.ui.test;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.btn.OperationButtonLayout;

public class DebugActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, and that null value is how a second unbind is detected.
   */
  private DebugActivity target;

  /**
   * These six views are kept only so that unbind can remove the listeners it attached.
   */
  private View changeUrlView;
  private View clickSpanView;
  private View shareBtn;
  private View poiSearch;
  private View openMap;
  private View pay;

  public DebugActivity_ViewBinding(DebugActivity target) {
    // With no source given, the window's decor view is used, so every id is searched across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public DebugActivity_ViewBinding(DebugActivity target, View source) {
    this.target = target;

    View view;
    // The description text appears in the error raised when the id is missing; this view serves
    // both as the mUrl field and as a click target.
    view = Utils.findRequiredView(source, R.id.debug_change_url, "field 'mUrl' and method 'onClick'");
    target.mUrl = Utils.castView(view, R.id.debug_change_url, "field 'mUrl'", TextView.class);
    changeUrlView = view;
    // DebouncingOnClickListener ignores a click that follows too closely after another, so a rapid
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_span, "field 'mClickSpan' and method 'onClick'");
    target.mClickSpan = Utils.castView(view, R.id.click_span, "field 'mClickSpan'", TextView.class);
    clickSpanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are fields only, so they get no listener and are not kept for unbind.
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", OperationButtonLayout.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", RecyclerView.class);
    // The share, map, search and pay views have no field in the activity; they are bound only for
    // their clicks.
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'onClick'");
    shareBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.poi_search, "method 'onClick'");
    poiSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_map, "method 'onClick'");
    openMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay, "method 'onClick'");
    pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DebugActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no references to views that are no longer in
    // use.
    target.mUrl = null;
    target.mClickSpan = null;
    target.btnLayout = null;
    target.mRefreshView = null;

    // Removing each listener breaks the link from the view back to the activity, which the
    // listener reached through target.
    changeUrlView.setOnClickListener(null);
    changeUrlView = null;
    clickSpanView.setOnClickListener(null);
    clickSpanView = null;
    shareBtn.setOnClickListener(null);
    shareBtn = null;
    poiSearch.setOnClickListener(null);
    poiSearch = null;
    openMap.setOnClickListener(null);
    openMap = null;
    pay.setOnClickListener(null);
    pay = null;
  }
}
