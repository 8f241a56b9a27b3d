/*
 * Binds the views of the stylist project details screen to fields of
 * StylistProjectDetailsActivity, and clears them again. The one-argument constructor looks views
 * up in the activity window's decor view, then delegates to the two-argument constructor. That
 * constructor resolves each field by resource id through Butter Knife's
 * Utils.findRequiredViewAsType, which throws if the view is absent or of another class. unbind
 * releases everything and is only valid once per binding, because it clears the stored target
 * before touching the fields.
 */
package com.dorrerel.fitment.ui.stylist.project.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.imageview.PileAvertView;
import com.dorrerel.fitment.weight.title.TitleBarView;

public class StylistProjectDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled. It is non-null from construction until unbind, and null
   * afterwards, which is how unbind detects a repeated call.
   */
  private StylistProjectDetailsActivity target;

  public StylistProjectDetailsActivity_ViewBinding(StylistProjectDetailsActivity target) {
    // The decor view is the root of the whole window, so every id below must already be inflated
    // into the activity's layout when this runs; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public StylistProjectDetailsActivity_ViewBinding(StylistProjectDetailsActivity target, View source) {
    this.target = target;

    // The quoted field description only feeds the exception message when a lookup fails. A failure
    // on any line aborts the constructor, leaving the fields assigned before it set and the rest
    // untouched.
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
    // The field names do not follow the ids: buttomButton is bound to bottom_upload_btn and
    // buttomButton2 to project_btn, so a layout change must keep these ids and the Button class.
    target.buttomButton = Utils.findRequiredViewAsType(source, R.id.bottom_upload_btn, "field 'buttomButton'", Button.class);
    target.buttomButton2 = Utils.findRequiredViewAsType(source, R.id.project_btn, "field 'buttomButton2'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before the views are nulled, so
    // any second call hits the guard and throws IllegalStateException instead of nulling an
    // already released activity.
    StylistProjectDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree, so those views
    // are not kept alive through these fields after unbind.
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
    target.buttomButton = null;
    target.buttomButton2 = null;
  }
}
