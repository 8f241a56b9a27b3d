/*
 * Binds rootView and editText to their layout views and sends editText clicks to the activity's
 * onClick. It keeps its own reference to the clicked view so unbind can detach the listener after
 * the activity's fields are cleared.
 */
package com.dorrerel.fitment.ui.location;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;

public class LocationSelActivity_ViewBinding implements Unbinder {
  private LocationSelActivity target;

  private View editTextView;

  public LocationSelActivity_ViewBinding(LocationSelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationSelActivity_ViewBinding(final LocationSelActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.parent_root_view, "field 'rootView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.edit_text, "field 'editText' and method 'onClick'");
    target.editText = Utils.castView(view, R.id.edit_text, "field 'editText'", EditText.class);
    editTextView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so one tap triggers
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationSelActivity target = this.target;
    // A second unbind call throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.editText = null;

    // Removing the listener releases the anonymous class that holds the activity, so the view no
    // longer keeps the activity reachable.
    editTextView.setOnClickListener(null);
    editTextView = null;
  }
}
