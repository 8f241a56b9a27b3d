/*
 * Binds UploadDrawingActivity to its layout. It finds the url text view for uploadDrawingUrl and
 * routes clicks on upload_drawing_btn to the activity's onClick through a debouncing listener.
 * That button has no field of its own, so btnView keeps the reference unbind needs to remove the
 * listener. unbind also clears the field and throws if called a second time.
 */
package com.dorrerel.fitment.ui.stylist.task.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;

public class UploadDrawingActivity_ViewBinding implements Unbinder {
  private UploadDrawingActivity target;

  private View btnView;

  public UploadDrawingActivity_ViewBinding(UploadDrawingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadDrawingActivity_ViewBinding(final UploadDrawingActivity target, View source) {
    this.target = target;

    View view;
    target.uploadDrawingUrl = Utils.findRequiredViewAsType(source, R.id.upload_drawing_url, "field 'uploadDrawingUrl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_drawing_btn, "method 'onClick'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UploadDrawingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadDrawingUrl = null;

    btnView.setOnClickListener(null);
    btnView = null;
  }
}
