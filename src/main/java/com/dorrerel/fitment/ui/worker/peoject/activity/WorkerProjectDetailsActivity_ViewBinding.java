/*
 * Binds the views of WorkerProjectDetailsActivity's layout to the activity's fields and routes
 * clicks on project_btn to the activity's onClick. Every view is looked up by id under one root
 * view. After that, unbind nulls every field and detaches the click listener. Each binding
 * instance allows one unbind call. A second call throws instead of silently running again.
 */
package com.dorrerel.fitment.ui.worker.peoject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.imageview.PileAvertView;

public class WorkerProjectDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value is how unbind detects that bindings were already
   * cleared.
   */
  private WorkerProjectDetailsActivity target;

  /**
   * The clickable view is kept here so that unbind can remove its listener after the target field
   * has been nulled.
   */
  private View view7f080323;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's window.
   */
  public WorkerProjectDetailsActivity_ViewBinding(WorkerProjectDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkerProjectDetailsActivity_ViewBinding(final WorkerProjectDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field description goes into the exception message.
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
    target.stylistTaskDetailsTitle = Utils.findRequiredViewAsType(source, R.id.stylist_task_details_title, "field 'stylistTaskDetailsTitle'", TextView.class);
    target.stylistTaskDetailsRv = Utils.findRequiredViewAsType(source, R.id.stylist_task_details_rv, "field 'stylistTaskDetailsRv'", RecyclerView.class);
    target.stylistTaskDetailsRv2 = Utils.findRequiredViewAsType(source, R.id.stylist_task_details_rv2, "field 'stylistTaskDetailsRv2'", RecyclerView.class);
    target.stylistTaskDetailsStatusTitle = Utils.findRequiredViewAsType(source, R.id.stylist_task_details_status_title, "field 'stylistTaskDetailsStatusTitle'", TextView.class);
    target.stylistTaskDetailsStatus = Utils.findRequiredViewAsType(source, R.id.stylist_task_details_status, "field 'stylistTaskDetailsStatus'", TextView.class);
    target.uploadBtn = Utils.findRequiredViewAsType(source, R.id.bottom_upload_btn, "field 'uploadBtn'", TextView.class);
    // project_btn is fetched once as a plain View and then cast, so the same instance serves as
    // the mProjectBtn field and as the click source.
    view = Utils.findRequiredView(source, R.id.project_btn, "field 'mProjectBtn' and method 'onClick'");
    target.mProjectBtn = Utils.castView(view, R.id.project_btn, "field 'mProjectBtn'", TextView.class);
    view7f080323 = view;
    // The debouncing listener drops repeat taps that arrive before the first one is handled; the
    // anonymous class captures target, so the activity stays reachable while the listener is
    // attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkerProjectDetailsActivity target = this.target;
    // A second unbind on the same instance fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so an exception thrown later in this method still leaves the
    // binding marked as unbound.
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
    target.stylistTaskDetailsTitle = null;
    target.stylistTaskDetailsRv = null;
    target.stylistTaskDetailsRv2 = null;
    target.stylistTaskDetailsStatusTitle = null;
    target.stylistTaskDetailsStatus = null;
    target.uploadBtn = null;
    target.mProjectBtn = null;

    // Removing the listener drops its captured reference to the activity; only then is the stored
    // view released.
    view7f080323.setOnClickListener(null);
    view7f080323 = null;
  }
}
