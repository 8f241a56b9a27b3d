package com.dorrerel.fitment.ui.user.bank.bean;

import android.widget.CheckBox;

public class MyBankCardBean {
    private String bank_type;
    private String bank_number;
    private String id;

    /**
     * Transient, so serialization skips the row view and the local selection flag.
     */
    private transient CheckBox checkBox;
    private transient boolean check;

    /**
     * checkBox must not be null; the stored flag is applied to it at once.
     */
    public void setCheckBox(CheckBox checkBox) {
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
     * Once a CheckBox is attached it answers, so taps made directly on it are seen; before that
     * the stored flag does.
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
