/*
 * Holds one selectable reason, an id plus its text, for a picker list; the picker shows the text
 * through getPickerViewText.
 */
package com.dorrerel.base.utils.picker;

import com.bigkoo.pickerview.model.IPickerViewData;

public class CauseBean implements IPickerViewData {

    private int id;
    private String causeText;


    public CauseBean(int id,String causeText) {
        this.id = id;
        this.causeText = causeText;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the cause text, the same value the picker displays.
     */
    public String getCardNo() {
        return causeText;
    }

    /**
     * Replaces the cause text, which changes what the picker shows.
     */
    public void setCardNo(String causeText) {
        this.causeText = causeText;
    }


    //    选择器显示的数据
    @Override
    public String getPickerViewText() {
        // 这里返回的字符串就是在选择器上显示的字符串
        return causeText;
    }

}
