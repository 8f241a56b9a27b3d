/*
 * Binds the evaluate activity's title bar, image picker, score list, comment box, project header
 * views, and image heading from a root view into its fields. When the one-argument constructor is
 * used, the root is the activity's decor view. Unbind clears those fields. Each lookup fails at
 * once if its id is missing or the view has the wrong class.
 */
package com.dorrerel.fitment.ui.owner.project.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.imgselector.ImageSelectorView;
import com.dorrerel.fitment.weight.title.TitleBarView;

public class OwnerProjectEvaluateActivity_ViewBinding implements Unbinder {
  private OwnerProjectEvaluateActivity target;

  public OwnerProjectEvaluateActivity_ViewBinding(OwnerProjectEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OwnerProjectEvaluateActivity_ViewBinding(OwnerProjectEvaluateActivity target,
      View source) {
    this.target = target;

    target.mImageSelector = Utils.findRequiredViewAsType(source, R.id.imageSelectView, "field 'mImageSelector'", ImageSelectorView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar_view, "field 'mTitleBar'", TitleBarView.class);
    target.mScoreRv = Utils.findRequiredViewAsType(source, R.id.project_evaluate_score_rv, "field 'mScoreRv'", RecyclerView.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.project_evaluate_content_input, "field 'mContentEt'", EditText.class);
    target.mProjectImg = Utils.findRequiredViewAsType(source, R.id.project_img, "field 'mProjectImg'", ImageView.class);
    target.mProjectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectNameTv'", TextView.class);
    target.mProjectAttrTv = Utils.findRequiredViewAsType(source, R.id.project_attr, "field 'mProjectAttrTv'", TextView.class);
    target.mImageTitle = Utils.findRequiredViewAsType(source, R.id.project_evaluate_content_img_title, "field 'mImageTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    OwnerProjectEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call throw instead of clearing the fields again.
    this.target = null;

    // No listeners are attached here, so clearing the view fields is all that unbinding needs.
    target.mImageSelector = null;
    target.mTitleBar = null;
    target.mScoreRv = null;
    target.mContentEt = null;
    target.mProjectImg = null;
    target.mProjectNameTv = null;
    target.mProjectAttrTv = null;
    target.mImageTitle = null;
  }
}
