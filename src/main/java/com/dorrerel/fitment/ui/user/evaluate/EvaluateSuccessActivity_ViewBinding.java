/*
 * Wires the activity's return-order button to its onClick handler and detaches it again later. The
 * one-argument constructor searches the window's decor view, so the activity's content must
 * already be set. unbind may run only once, because a second call throws.
 */
package com.dorrerel.fitment.ui.user.evaluate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;

public class EvaluateSuccessActivity_ViewBinding implements Unbinder {
  private EvaluateSuccessActivity target;

  /**
   * Kept so that unbind can remove the listener, since the activity has no field for this view.
   */
  private View returnOrderBtnView;

  public EvaluateSuccessActivity_ViewBinding(EvaluateSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateSuccessActivity_ViewBinding(final EvaluateSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.return_order_btn, "method 'onClick'");
    returnOrderBtnView = view;
    // The debouncing listener filters out rapid repeat clicks before it forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    returnOrderBtnView.setOnClickListener(null);
    returnOrderBtnView = null;
  }
}
