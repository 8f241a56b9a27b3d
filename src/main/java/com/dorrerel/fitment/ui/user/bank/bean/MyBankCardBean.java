/*
 * Holds a bank card's type, number and id, plus a selection flag that is mirrored into whichever
 * CheckBox a list row currently lends the bean. While a CheckBox is attached, that view is the
 * source of truth; once detached, the check field keeps the state. OWNERS maps each CheckBox to
 * its current bean, so rebinding moves ownership without losing either bean's selection.
 */
package com.dorrerel.fitment.ui.user.bank.bean;

import android.widget.CheckBox;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class MyBankCardBean {
    private String bank_type;
    private String bank_number;
    private String id;

    private transient CheckBox checkBox;
    private transient boolean check;

    /**
     * Bean each CheckBox is currently bound to, so a recycled CheckBox is detached from its previous bean.
     */
    private static final Map<CheckBox, WeakReference<MyBankCardBean>> OWNERS = new WeakHashMap<>();

    /**
     * Order matters. First this bean's old view state is saved, then the state of any other bean
     * still holding the new view is pulled out and its reference cleared, and only then is
     * ownership registered and this bean's state pushed into the view.
     */
    public void setCheckBox(CheckBox checkBox) {
        if (this.checkBox != null)
            check = this.checkBox.isChecked();
        WeakReference<MyBankCardBean> prev = OWNERS.get(checkBox);
        MyBankCardBean owner = prev == null ? null : prev.get();
        // The owner.checkBox == checkBox test skips stale entries whose bean has already moved to
        // a different view.
        if (owner != null && owner != this && owner.checkBox == checkBox) {
            owner.check = checkBox.isChecked();
            owner.checkBox = null;
        }
        OWNERS.put(checkBox, new WeakReference<>(this));
        this.checkBox = checkBox;
        checkBox.setChecked(check);
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public void setCheck(boolean check) {
        this.check = check;
        if (checkBox != null)
            checkBox.setChecked(check);
    }

    /**
     * Reads the live view while one is attached, so taps not yet copied into check are still seen.
     */
    public boolean isCheck() {
        if (checkBox != null)
            return checkBox.isChecked();
        else
            return check;
    }

    public String getBank_type() {
        return bank_type;
    }

    public void setBank_type(String bank_type) {
        this.bank_type = bank_type;
    }

    public String getBank_number() {
        return bank_number;
    }

    public void setBank_number(String bank_number) {
        this.bank_number = bank_number;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
