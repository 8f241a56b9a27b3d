/*
 * Binds ConstructionDetailsActivity's list and button fields to views in its layout and forwards
 * button clicks to onClick through a debouncing listener. unbind clears the fields and the
 * listener, and it may be called only once.
 */
package com.dorrerel.fitment.ui.owner.project.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;

public class ConstructionDetailsActivity_ViewBinding implements Unbinder {
    private ConstructionDetailsActivity target;

    private View detailsBtnView;

    public ConstructionDetailsActivity_ViewBinding(ConstructionDetailsActivity target) {
        // With no explicit root view given, the lookup searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ConstructionDetailsActivity_ViewBinding(ConstructionDetailsActivity target, View source) {
        this.target = target;

        target.mDetailsRv = Utils.findRequiredViewAsType(source, R.id.construction_details_rv, "field 'mDetailsRv'", RecyclerView.class);
        // One lookup serves both the mDetailsBtn field and the click handler, and the reference is
        // kept so unbind can remove the listener later.
        View detailsBtnPre = Utils.findRequiredView(source, R.id.construction_details_btn, "field 'mDetailsBtn' and method 'onClick'");
        target.mDetailsBtn = Utils.castView(detailsBtnPre, R.id.construction_details_btn, "field 'mDetailsBtn'", Button.class);
        
        detailsBtnView = detailsBtnPre;
        detailsBtnPre.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ConstructionDetailsActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDetailsRv = null;
        target.mDetailsBtn = null;

        // Removing the listener stops later clicks from reaching the activity after unbinding.
        detailsBtnView.setOnClickListener(null);
        detailsBtnView = null;
    }
}
