/*
 * Binds the activity's search bar field to the view with id home_search_view, looked up under the
 * window's decor view unless another source is given. findRequiredViewAsType fails when the id is
 * absent or the view has another type. unbind clears the field and the target, so a second unbind
 * throws IllegalStateException.
 */
package com.dorrerel.fitment.ui.search.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.topbar.SearchBar;

public class HomeSearchActivity_ViewBinding implements Unbinder {

    private HomeSearchActivity target;

    public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeSearchActivity_ViewBinding(HomeSearchActivity target, View source) {
        this.target = target;

        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.home_search_view, "field 'mSearchView'", SearchBar.class);
    }

    @Override
    public void unbind() {
        HomeSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchView = null;
    }
}
