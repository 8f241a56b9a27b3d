/*
 * Links the welcome activity's fields to the views in its layout and releases them again. The
 * constructor looks up each view by id and casts it, and unbind clears both the stored target and
 * every field.
 */
package com.dorrerel.fitment.ui.welcome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.imageview.AnimImageView;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.image_anim_1, "field 'imageView1'", AnimImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.image_anim_2, "field 'imageView2'", AnimImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.image_anim_3, "field 'imageView3'", AnimImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // Clearing the target on the first call makes any second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.textView = null;
  }
}
