/*
 * Binds EditShippingAddressActivity's annotated view fields and click handler to the inflated
 * layout. The one-argument constructor searches from the window's decor view; the two-argument one
 * looks up each required id in the given source view, casts it to the field's type and stores it
 * on the target. The province row, save button and delete button each get a debouncing listener
 * that forwards to target.onClick, and those three views are kept so unbind can detach them.
 * unbind clears every field and listener and may be called only once.
 */
package com.dorrerel.fitment.ui.user.address.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.textview.SettingGroupTextView;

public class EditShippingAddressActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
     */
    private EditShippingAddressActivity target;

    /**
     * Views that carry click listeners, kept only so unbind can remove those listeners.
     */
    private View view7f080117;
    private View view7f08011b;
    private View view7f08011a;

    public EditShippingAddressActivity_ViewBinding(EditShippingAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditShippingAddressActivity_ViewBinding(final EditShippingAddressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.mAddressNameEt = Utils.findRequiredViewAsType(source, R.id.shipping_address_name, "field 'mAddressNameEt'", EditText.class);
        target.mAddressMobileEt = Utils.findRequiredViewAsType(source, R.id.shipping_address_mobile, "field 'mAddressMobileEt'", EditText.class);
        target.mAddressPostalCodeEt = Utils.findRequiredViewAsType(source, R.id.shipping_address_postal_code, "field 'mAddressPostalCodeEt'", EditText.class);
        // This view is both a field and a click source, so it is found once, cast separately and
        // remembered for unbind.
        view = Utils.findRequiredView(source, R.id.edit_shipping_address_province, "field 'mAddressProvinceTv' and method 'onClick'");
        target.mAddressProvinceTv = Utils.castView(view, R.id.edit_shipping_address_province, "field 'mAddressProvinceTv'", SettingGroupTextView.class);
        view7f08011b = view;
        // The debouncing listener filters repeated clicks before handing the view to onClick,
        // which tells the three sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mAddressDetailsEt = Utils.findRequiredViewAsType(source, R.id.shipping_address_details, "field 'mAddressDetailsEt'", EditText.class);
        target.mAddressDefaultCb = Utils.findRequiredViewAsType(source, R.id.shipping_address_details_default_cb, "field 'mAddressDefaultCb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.edit_shipping_address_btn, "field 'bottomButton' and method 'onClick'");
        target.bottomButton = Utils.castView(view, R.id.edit_shipping_address_btn, "field 'bottomButton'", Button.class);
        view7f08011a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_address_delete_btn, "field 'deleteButton' and method 'onClick'");
        target.deleteButton = Utils.castView(view, R.id.edit_address_delete_btn, "field 'deleteButton'", Button.class);
        view7f080117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditShippingAddressActivity target = this.target;
        // A second call throws, so each binding can be released only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAddressNameEt = null;
        target.mAddressMobileEt = null;
        target.mAddressPostalCodeEt = null;
        target.mAddressProvinceTv = null;
        target.mAddressDetailsEt = null;
        target.mAddressDefaultCb = null;
        target.bottomButton = null;
        target.deleteButton = null;

        // Removing the listeners drops the reference to the activity that each anonymous listener
        // holds through target.
        view7f08011b.setOnClickListener(null);
        view7f08011b = null;
        view7f08011a.setOnClickListener(null);
        view7f08011a = null;
        view7f080117.setOnClickListener(null);
        view7f080117 = null;
    }
}
