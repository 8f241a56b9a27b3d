/*
 * Binds SharePopup's RecyclerView field and sends cancel clicks to its onClick; unbind clears both
 * and throws if called a second time.
 */
package com.dorrerel.fitment.popup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;

public class SharePopup_ViewBinding implements Unbinder {
    private SharePopup target;

    private View view2131231491;

    public SharePopup_ViewBinding(SharePopup target, View source) {
        this.target = target;

        View view;
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", RecyclerView.class);
        // Only the click handler is bound for the cancel view, so no popup field holds it and
        // view2131231491 keeps it for unbind.
        view = Utils.findRequiredView(source, R.id.popup_share_cancel, "method 'onClick'");
        view2131231491 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SharePopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshView = null;

        view2131231491.setOnClickListener(null);
        view2131231491 = null;
    }
}
