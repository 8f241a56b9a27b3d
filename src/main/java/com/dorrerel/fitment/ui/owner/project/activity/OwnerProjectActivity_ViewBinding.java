/*
 * Looks up OwnerProjectActivity's tab layout and view pager in its layout and assigns them to its
 * fields. unbind clears both fields and throws if it is called a second time.
 */
package com.dorrerel.fitment.ui.owner.project.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerel.base.tablayout.SlidingTabLayout;
import com.dorrerel.fitment.R;

public class OwnerProjectActivity_ViewBinding implements Unbinder {
    private OwnerProjectActivity target;

    public OwnerProjectActivity_ViewBinding(OwnerProjectActivity target) {
        // With no root view given, the lookup searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public OwnerProjectActivity_ViewBinding(OwnerProjectActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        OwnerProjectActivity target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
