/*
 * Connects an AppUpdatePopup to its layout. The constructor looks up each required view by id,
 * stores it in the popup's fields, and routes clicks on the cancel and confirm views to the
 * popup's onClick. unbind reverses this by clearing the popup's view fields and the click
 * listeners, and it may be called only once.
 */
package com.dorrerel.fitment.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;

public class AppUpdatePopup_ViewBinding implements Unbinder {
    private AppUpdatePopup target;

    /**
     * Keeps the two clickable views so unbind can detach their listeners after the popup's own
     * fields are nulled.
     */
    private View view7f08010f;
    private View view7f080110;

    public AppUpdatePopup_ViewBinding(AppUpdatePopup target, View source) {
        this.target = target;

        View view;
        target.dlgPromptTitle = Utils.findRequiredViewAsType(source, R.id.dlg_prompt_title, "field 'dlgPromptTitle'", TextView.class);
        target.dlgPromptContent = Utils.findRequiredViewAsType(source, R.id.dlg_prompt_content, "field 'dlgPromptContent'", TextView.class);
        // The description string names both the field and the click method and is used in the
        // error raised when the view is missing from the layout.
        view = Utils.findRequiredView(source, R.id.dlg_prompt_cancel, "field 'dlgPromptCancel' and method 'onClick'");
        target.dlgPromptCancel = Utils.castView(view, R.id.dlg_prompt_cancel, "field 'dlgPromptCancel'", TextView.class);
        view7f08010f = view;
        // DebouncingOnClickListener ignores a second click that arrives before the next
        // main-thread pass, so a fast double tap on confirm does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dlg_prompt_confirm, "field 'dlgPromptConfirm' and method 'onClick'");
        target.dlgPromptConfirm = Utils.castView(view, R.id.dlg_prompt_confirm, "field 'dlgPromptConfirm'", TextView.class);
        view7f080110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.dlgPromptVersionName = Utils.findRequiredViewAsType(source, R.id.update_version_name, "field 'dlgPromptVersionName'", TextView.class);
    }

    @Override
    public void unbind() {
        AppUpdatePopup target = this.target;
        // A second unbind fails fast because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dlgPromptTitle = null;
        target.dlgPromptContent = null;
        target.dlgPromptCancel = null;
        target.dlgPromptConfirm = null;
        target.dlgPromptVersionName = null;

        view7f08010f.setOnClickListener(null);
        view7f08010f = null;
        view7f080110.setOnClickListener(null);
        view7f080110 = null;
    }
}
