/*
 * Binds StylistTaskDetailsActivity to its layout with ButterKnife. The constructor finds each
 * bound view by id in the given source view and assigns it to the matching activity field. It also
 * hooks the grab button to the activity's onClick through a debouncing listener. unbind reverses
 * this by nulling every field and removing the listener, and it may run only once.
 */
package com.dorrerel.fitment.ui.stylist.task.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.imageview.PileAvertView;

public class StylistTaskDetailsActivity_ViewBinding implements Unbinder {
  private StylistTaskDetailsActivity target;

  private View mBtnView;

  public StylistTaskDetailsActivity_ViewBinding(StylistTaskDetailsActivity target) {
    // With no source view given, lookups search the activity window's decor view, so every id must
    // exist somewhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  public StylistTaskDetailsActivity_ViewBinding(final StylistTaskDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or the view has another type, and the
    // message names the field. A layout change that drops one of these ids therefore fails here,
    // when binding, rather than later on first use.
    target.stylistTaskDetailsStyle = Utils.findRequiredViewAsType(source, R.id.stylist_task_details_style, "field 'stylistTaskDetailsStyle'", TextView.class);
    target.stylistTaskDetailsBudget = Utils.findRequiredViewAsType(source, R.id.stylist_task_details_budget, "field 'stylistTaskDetailsBudget'", TextView.class);
    target.stylistTaskDetailsArea = Utils.findRequiredViewAsType(source, R.id.stylist_task_details_area, "field 'stylistTaskDetailsArea'", TextView.class);
    target.stylistTaskDetailsDistrict = Utils.findRequiredViewAsType(source, R.id.stylist_task_details_district, "field 'stylistTaskDetailsDistrict'", TextView.class);
    target.stylistTaskDetailsImg = Utils.findRequiredViewAsType(source, R.id.stylist_task_details_img, "field 'stylistTaskDetailsImg'", ImageView.class);
    target.stylistTaskDetailsOrderSn = Utils.findRequiredViewAsType(source, R.id.stylist_task_details_order_sn, "field 'stylistTaskDetailsOrderSn'", TextView.class);
    target.stylistTaskDetailsName = Utils.findRequiredViewAsType(source, R.id.stylist_task_details_name, "field 'stylistTaskDetailsName'", TextView.class);
    target.stylistTaskDetailsAddress = Utils.findRequiredViewAsType(source, R.id.stylist_task_details_address, "field 'stylistTaskDetailsAddress'", TextView.class);
    target.stylistTaskDetailsHourseType = Utils.findRequiredViewAsType(source, R.id.stylist_task_details_hourse_type, "field 'stylistTaskDetailsHourseType'", TextView.class);
    target.stylistTaskDetailsPav = Utils.findRequiredViewAsType(source, R.id.stylist_task_details_pav, "field 'stylistTaskDetailsPav'", PileAvertView.class);
    target.stylistTaskDetailsBrowse = Utils.findRequiredViewAsType(source, R.id.stylist_task_details_browse, "field 'stylistTaskDetailsBrowse'", TextView.class);
    target.stylistTaskDetailsRv = Utils.findRequiredViewAsType(source, R.id.stylist_task_details_rv, "field 'stylistTaskDetailsRv'", RecyclerView.class);
    // The button is looked up once and used twice. It is cast to TextView for mBtn and kept in
    // mBtnView so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.stylist_task_details_btn, "field 'mBtn' and method 'onClick'");
    target.mBtn = Utils.castView(view, R.id.stylist_task_details_btn, "field 'mBtn'", TextView.class);
    mBtnView = view;
    // DebouncingOnClickListener ignores further clicks until its reset has been posted on the main
    // thread, so a fast double tap sends a single grab request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StylistTaskDetailsActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stylistTaskDetailsStyle = null;
    target.stylistTaskDetailsBudget = null;
    target.stylistTaskDetailsArea = null;
    target.stylistTaskDetailsDistrict = null;
    target.stylistTaskDetailsImg = null;
    target.stylistTaskDetailsOrderSn = null;
    target.stylistTaskDetailsName = null;
    target.stylistTaskDetailsAddress = null;
    target.stylistTaskDetailsHourseType = null;
    target.stylistTaskDetailsPav = null;
    target.stylistTaskDetailsBrowse = null;
    target.stylistTaskDetailsRv = null;
    target.mBtn = null;

    mBtnView.setOnClickListener(null);
    mBtnView = null;
  }
}
