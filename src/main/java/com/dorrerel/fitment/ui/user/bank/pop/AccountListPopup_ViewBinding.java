/*
 * Binds AccountListPopup's recyclerView to the view with id recyclerView found in source, and
 * clears it on unbind; a second unbind throws IllegalStateException, because the first one nulls
 * target.
 */
package com.dorrerel.fitment.ui.user.bank.pop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;

public class AccountListPopup_ViewBinding implements Unbinder {
    private AccountListPopup target;

    public AccountListPopup_ViewBinding(AccountListPopup target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AccountListPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
