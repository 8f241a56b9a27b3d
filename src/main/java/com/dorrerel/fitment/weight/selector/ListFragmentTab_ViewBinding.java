/*
 * Binds ListFragmentTab's recyclerView to the view with id mRefreshView, cast as RecyclerView, and
 * clears it on unbind; a second unbind throws IllegalStateException.
 */
package com.dorrerel.fitment.weight.selector;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;

public class ListFragmentTab_ViewBinding implements Unbinder {
  private ListFragmentTab target;

  public ListFragmentTab_ViewBinding(ListFragmentTab target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ListFragmentTab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
