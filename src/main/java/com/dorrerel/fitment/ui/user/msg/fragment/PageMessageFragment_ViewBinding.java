/*
 * Sets the fragment's msgRecyclerView field to the view with id mRefreshView, failing if it is
 * missing or not a RecyclerView. unbind clears that field and may run only once.
 */
package com.dorrerel.fitment.ui.user.msg.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;

public class PageMessageFragment_ViewBinding implements Unbinder {
  private PageMessageFragment target;

  public PageMessageFragment_ViewBinding(PageMessageFragment target, View source) {
    this.target = target;

    target.msgRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'msgRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PageMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgRecyclerView = null;
  }
}
