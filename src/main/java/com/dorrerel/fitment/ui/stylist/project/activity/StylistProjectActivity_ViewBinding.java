/*
 * Connects StylistProjectActivity's tab layout and pager fields to views found by id. The views
 * are looked up in the window's decor view or in a given root view, and unbind clears the fields
 * again.
 */
package com.dorrerel.fitment.ui.stylist.project.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerel.base.tablayout.SlidingTabLayout;
import com.dorrerel.fitment.R;

public class StylistProjectActivity_ViewBinding implements Unbinder {
    private StylistProjectActivity target;

    public StylistProjectActivity_ViewBinding(StylistProjectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StylistProjectActivity_ViewBinding(StylistProjectActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // uses the quoted field name in its message.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        StylistProjectActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
