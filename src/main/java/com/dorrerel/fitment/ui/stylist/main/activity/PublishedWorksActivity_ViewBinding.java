/*
 * Binds the activity's three fields (image selector, title bar and description EditText) to views
 * found by id, by default under the window's decor view. findRequiredViewAsType fails if an id is
 * absent or the view has another type. unbind nulls the three fields and the stored target, so
 * calling it a second time throws IllegalStateException.
 */
package com.dorrerel.fitment.ui.stylist.main.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.imgselector.ImageSelectorView;
import com.dorrerel.fitment.weight.title.TitleBarView;

public class PublishedWorksActivity_ViewBinding implements Unbinder {

    private PublishedWorksActivity target;

    public PublishedWorksActivity_ViewBinding(PublishedWorksActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PublishedWorksActivity_ViewBinding(PublishedWorksActivity target, View source) {
        this.target = target;

        target.mImageSelector = Utils.findRequiredViewAsType(source, R.id.published_works_isv, "field 'mImageSelector'", ImageSelectorView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title_bar_view, "field 'mTitleView'", TitleBarView.class);
        target.publishedWorksContent = Utils.findRequiredViewAsType(source, R.id.published_works_content, "field 'publishedWorksContent'", EditText.class);
    }

    @Override
    public void unbind() {
        PublishedWorksActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageSelector = null;
        target.mTitleView = null;
        target.publishedWorksContent = null;
    }
}
