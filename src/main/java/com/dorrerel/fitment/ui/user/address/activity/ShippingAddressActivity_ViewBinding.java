/*
 * Connects ShippingAddressActivity's add button to its onClick handler through a debouncing
 * listener and removes that listener in unbind. The one-argument constructor uses the window's
 * decor view as the search root.
 */
package com.dorrerel.fitment.ui.user.address.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;

public class ShippingAddressActivity_ViewBinding implements Unbinder {
    private ShippingAddressActivity target;

    /**
     * Add button, kept only so unbind can detach its listener.
     */
    private View view7f08039f;

    public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShippingAddressActivity_ViewBinding(final ShippingAddressActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.shipping_address_add, "method 'onClick'");
        view7f08039f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShippingAddressActivity target = this.target;
        // A second unbind throws; clearing target marks the binding as released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        view7f08039f.setOnClickListener(null);
        view7f08039f = null;
    }
}
