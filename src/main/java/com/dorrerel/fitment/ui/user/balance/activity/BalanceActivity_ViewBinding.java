/*
 * Binds BalanceActivity's views and click handling to its layout by hand. The constructor looks up
 * each required view, assigns the text fields, and attaches debounced listeners that forward to
 * target.onClick. It keeps every clicked view in a field, so unbind can remove the listeners and
 * null the activity's view fields. unbind may be called only once.
 */
package com.dorrerel.fitment.ui.user.balance.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;

public class BalanceActivity_ViewBinding implements Unbinder {
    private BalanceActivity target;

    private View view7f08048b;
    private View view7f080493;
    private View balanceShowBtnView;
    private View payBtnView;
    private View withdrawDepositBtnView;

    public BalanceActivity_ViewBinding(BalanceActivity target) {
        // With only the activity given, view lookups start from its window's decor view, which
        // covers the whole inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
        this.target = target;

        // A view is found and cast to TextView by id; the description string names the field in
        // the error raised when a required view is absent.
        target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'mBalanceTv'", TextView.class);
        target.mTotalToUp = Utils.findRequiredViewAsType(source, R.id.balance_total_to_up, "field 'mTotalToUp'", TextView.class);
        target.mTotalExpend = Utils.findRequiredViewAsType(source, R.id.balance_total_freeze, "field 'mTotalExpend'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tv_balance' and method 'onClick'");
        target.tv_balance = Utils.castView(view, R.id.tv_balance, "field 'tv_balance'", TextView.class);
        view7f08048b = view;
        // DebouncingOnClickListener ignores clicks that follow too closely after one it has
        // already handled, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_freeze, "field 'tv_freeze' and method 'onClick'");
        target.tv_freeze = Utils.castView(view, R.id.tv_freeze, "field 'tv_freeze'", TextView.class);
        view7f080493 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // These three buttons are used only for clicks and have no field in the activity. Their
        // views are kept here solely so unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.balance_show_btn, "method 'onClick'");
        balanceShowBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.payBtn, "method 'onClick'");
        payBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.withdraw_deposit_btn, "method 'onClick'");
        withdrawDepositBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BalanceActivity target = this.target;
        // A second unbind throws rather than failing silently, because target was already set to
        // null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBalanceTv = null;
        target.mTotalToUp = null;
        target.mTotalExpend = null;
        target.tv_balance = null;
        target.tv_freeze = null;

        // Setting each listener to null drops the anonymous listener that holds a reference to the
        // activity, and the view fields are then cleared as well.
        view7f08048b.setOnClickListener(null);
        view7f08048b = null;
        view7f080493.setOnClickListener(null);
        view7f080493 = null;
        balanceShowBtnView.setOnClickListener(null);
        balanceShowBtnView = null;
        payBtnView.setOnClickListener(null);
        payBtnView = null;
        withdrawDepositBtnView.setOnClickListener(null);
        withdrawDepositBtnView = null;
    }
}
