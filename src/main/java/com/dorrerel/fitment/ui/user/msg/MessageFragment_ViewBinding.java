/*
 * Fills the tab strip and pager fields of a MessageFragment from the given root view and routes
 * clicks on the clear-all view to onCleanAllClick. Each lookup throws if the view is missing or of
 * the wrong type. unbind nulls both fields, removes the listener, and throws if called a second
 * time.
 */
package com.dorrerel.fitment.ui.user.msg;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.base.tablayout.SlidingTabLayout;
import com.dorrerel.fitment.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View cleanAllView;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.msg_mTagLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.msg_mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.clean_all, "method 'onCleanAllClick'");
    cleanAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCleanAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local before the field is nulled so the view fields can still be cleared.
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    cleanAllView.setOnClickListener(null);
    cleanAllView = null;
  }
}
