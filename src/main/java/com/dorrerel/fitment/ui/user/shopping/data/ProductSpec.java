/*
 * Models one product specification value tied to a CheckBox, with lists of the options before and
 * after it, and helpers that enable, disable, check or uncheck a whole list of specs at once.
 */
package com.dorrerel.fitment.ui.user.shopping.data;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.List;

/**
 *  商品规格-选择逻辑规则
 */
public class ProductSpec implements CompoundButton.OnCheckedChangeListener {

    private String name;
    private String value;
    /**
     * isEnabled, isCheck, setEnabled and setCheckable all read or write this box directly instead
     * of keeping their own state.
     */
    private CheckBox checkable;
    private List<ProductSpec> lastSpecs; //该选项的上一个选项集合
    private List<ProductSpec> nextSpecs; //该选项的下一个选项集合

    public ProductSpec(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public boolean isEnabled(){return checkable.isEnabled();}
    public boolean isCheck(){return checkable.isChecked();}
    public void setEnabled(boolean result){checkable.setEnabled(result);}
    public void setCheckable(boolean result){
        checkable.setChecked(result);
    }

    /**
     * 同一级别的属性全部影响
     */

    public boolean setAllEnabled(List<ProductSpec> specs,boolean enabled){
        // A null list returns false with nothing changed; an empty list still returns true.
        if (specs==null){
            return false;
        }else {
            for (ProductSpec spec : specs) {
                spec.setEnabled(enabled);
            }
            return true;
        }
    }

    /**
     * Same contract as setAllEnabled: a null list returns false, any other list, even an empty
     * one, has every spec checked or unchecked and returns true.
     */
    public boolean setAllCheck(List<ProductSpec> specs,boolean check){
        if (specs==null){
            return false;
        }else {
            for (ProductSpec spec : specs) {
                spec.setCheckable(check);
            }
            return true;
        }
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
