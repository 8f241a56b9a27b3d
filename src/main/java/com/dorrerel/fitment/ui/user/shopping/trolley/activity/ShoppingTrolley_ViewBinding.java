/*
 * Connects the cart activity's views to its fields and click handler. The two-argument constructor
 * finds each required view under source and casts it into the matching field of target. It keeps
 * each view in a private field and gives it a DebouncingOnClickListener that forwards to
 * target.onClick. unbind later clears those fields and listeners, so it must follow construction
 * and can run only once.
 */
package com.dorrerel.fitment.ui.user.shopping.trolley.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.textview.PriceTextView;

public class ShoppingTrolley_ViewBinding implements Unbinder {
    private ShoppingTrolley target;

    private View view7f0800c1;
    private View view7f080394;
    private View view7f08047c;

    public ShoppingTrolley_ViewBinding(ShoppingTrolley target) {
        // Uses the activity window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    public ShoppingTrolley_ViewBinding(final ShoppingTrolley target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message naming the field when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.closeAccountBtn, "field 'closeAccountBtn' and method 'onClick'");
        target.closeAccountBtn = Utils.castView(view, R.id.closeAccountBtn, "field 'closeAccountBtn'", TextView.class);
        view7f0800c1 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession before
        // forwarding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.priceCountTv = Utils.findRequiredViewAsType(source, R.id.countPriceTv, "field 'priceCountTv'", PriceTextView.class);
        view = Utils.findRequiredView(source, R.id.selectAllBtn, "field 'selectAllBtn' and method 'onClick'");
        target.selectAllBtn = Utils.castView(view, R.id.selectAllBtn, "field 'selectAllBtn'", CheckBox.class);
        view7f080394 = view;
        // This listener sends selectAllBtn clicks to onClick, which has no case for that id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.trolleyEditBtn, "field 'checkBox' and method 'onClick'");
        target.checkBox = Utils.castView(view, R.id.trolleyEditBtn, "field 'checkBox'", CheckBox.class);
        view7f08047c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShoppingTrolley target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeAccountBtn = null;
        target.priceCountTv = null;
        target.selectAllBtn = null;
        target.checkBox = null;

        // Listeners are detached so the views no longer hold the activity.
        view7f0800c1.setOnClickListener(null);
        view7f0800c1 = null;
        view7f080394.setOnClickListener(null);
        view7f080394 = null;
        view7f08047c.setOnClickListener(null);
        view7f08047c = null;
    }
}
