/*
 * Looks up each view of the project details screen in a given root view, stores it in the matching
 * field of the activity, and sends taps on the two project buttons to the activity's onClick. The
 * constructor does all binding at once, so the layout must already be set on the activity when it
 * runs. Unbind reverses the work by clearing the activity's view fields and removing both click
 * listeners. A second unbind call fails.
 */
package com.dorrerel.fitment.ui.owner.project.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.imageview.PileAvertView;
import com.dorrerel.fitment.weight.title.TitleBarView;

public class OwnerProjectDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private OwnerProjectDetailsActivity target;

  /**
   * Keeps the first button's view so unbind can detach its click listener even after the activity
   * field is cleared.
   */
  private View projectBtn1View;

  /**
   * Keeps the second button's view for the same listener removal in unbind.
   */
  private View projectBtnView;

  public OwnerProjectDetailsActivity_ViewBinding(OwnerProjectDetailsActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public OwnerProjectDetailsActivity_ViewBinding(final OwnerProjectDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails at once if the id is absent from the root or the view
    // has the wrong class; the quoted field name only appears in that error message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title_bar_view, "field 'mTitleView'", TitleBarView.class);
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
    // The buttons are found as plain views first because the same view is needed three times: cast
    // into the field, kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.project_btn1, "field 'projectBtn1' and method 'onClick'");
    target.projectBtn1 = Utils.castView(view, R.id.project_btn1, "field 'projectBtn1'", Button.class);
    projectBtn1View = view;
    // The debouncing listener drops rapid repeat taps, so a double tap reaches onClick once; both
    // buttons share the same onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_btn, "field 'projectBtn' and method 'onClick'");
    target.projectBtn = Utils.castView(view, R.id.project_btn, "field 'projectBtn'", Button.class);
    projectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OwnerProjectDetailsActivity target = this.target;
    // Guards against a double unbind, which would otherwise hit the already-cleared view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be released even while the activity object itself is
    // still referenced.
    target.mTitleView = null;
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
    target.projectBtn1 = null;
    target.projectBtn = null;

    // Listeners are removed because each one captures the activity, and a view left holding it
    // would keep the activity alive.
    projectBtn1View.setOnClickListener(null);
    projectBtn1View = null;
    projectBtnView.setOnClickListener(null);
    projectBtnView = null;
  }
}
