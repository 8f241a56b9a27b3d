/*
 * Connects WelcomeDialog to its views with ButterKnife: the constructor looks up the image and
 * close button in source, stores the image in target, and sends clicks on both views to
 * target.onClick. unbind reverses this exactly once by clearing the target, the image field and
 * both click listeners.
 */
package com.dorrerel.fitment.ui.user.dialogs;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;

public class WelcomeDialog_ViewBinding implements Unbinder {
  private WelcomeDialog target;

  private View imageView9Click;
  private View closeDialogBtnClick;

  public WelcomeDialog_ViewBinding(WelcomeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description string names what
    // needed it in that error.
    view = Utils.findRequiredView(source, R.id.imageView9, "field 'imageView9' and method 'onClick'");
    target.imageView9 = Utils.castView(view, R.id.imageView9, "field 'imageView9'", ImageView.class);
    // Kept so unbind can detach the listener from this exact view.
    imageView9Click = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeDialogBtn, "method 'onClick'");
    closeDialogBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeDialog target = this.target;
    // Clearing target right after this check makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView9 = null;

    imageView9Click.setOnClickListener(null);
    imageView9Click = null;
    closeDialogBtnClick.setOnClickListener(null);
    closeDialogBtnClick = null;
  }
}
