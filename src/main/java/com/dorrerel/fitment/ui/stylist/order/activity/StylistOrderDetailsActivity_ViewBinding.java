/*
 * Looks up StylistOrderDetailsActivity's goods RecyclerView and ScheduleView by id, assigns them
 * to its fields, and sets both fields back to null on unbind.
 */
package com.dorrerel.fitment.ui.stylist.order.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.schedule.ScheduleView;

public class StylistOrderDetailsActivity_ViewBinding implements Unbinder {
  private StylistOrderDetailsActivity target;

  public StylistOrderDetailsActivity_ViewBinding(StylistOrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so both ids must exist in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public StylistOrderDetailsActivity_ViewBinding(StylistOrderDetailsActivity target,
      View source) {
    this.target = target;

    target.mDetailsGoodsRv = Utils.findRequiredViewAsType(source, R.id.my_order_details_goods_rv, "field 'mDetailsGoodsRv'", RecyclerView.class);
    target.scheduleView = Utils.findRequiredViewAsType(source, R.id.scheduleView, "field 'scheduleView'", ScheduleView.class);
  }

  @Override
  public void unbind() {
    StylistOrderDetailsActivity target = this.target;
    // Unbinding twice throws IllegalStateException, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailsGoodsRv = null;
    target.scheduleView = null;
  }
}
