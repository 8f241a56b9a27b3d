/*
 * Represents one selectable attribute value with a name and image, keeping its checked and enabled
 * states in fields and mirroring them onto a CheckBox once one is attached. Before setCheckBox,
 * isCheck returns the field; afterwards it reads the box. Whenever the enabled state is applied to
 * an attached box, the OnStatusChanger is told so it can restyle that box.
 */
package com.dorrerel.fitment.ui.user.shopping.bean;

import android.widget.CheckBox;

import com.dorrerel.fitment.ui.user.shopping.sku.BaseAttrBean;

public class ValueBean implements BaseAttrBean {
    private String name;
    private String images;
    private transient boolean check;
    private transient boolean enabled;

    /**
     * Re-applying the stored enabled flag makes the new listener run at once if a box is already
     * attached.
     */
    public void setOnStatusChanger(OnStatusChanger onStatusChanger) {
        this.onStatusChanger = onStatusChanger;
        setEnabled(this.enabled);
    }

    public interface OnStatusChanger{
        void onEnabledChanger(ValueBean valueBean,CheckBox checkBox);
    }

    private transient OnStatusChanger onStatusChanger;
    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    private transient CheckBox checkBox;

    @Override
    public void setCheck(boolean check) {
        if(checkBox!=null) {
            checkBox.setChecked(check);
        }
        this.check = check;
    }

    @Override
    public boolean isCheck() {
        if(checkBox==null){
            return check;
        }else{
            return checkBox.isChecked();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled=enabled;
        if(checkBox!=null) {
            checkBox.setEnabled(enabled);
            if(onStatusChanger!=null){
                onStatusChanger.onEnabledChanger(this,checkBox);
            }
        }
    }

    /**
     * The box must not be null; it first receives the stored check and enabled states, so a
     * rebound view shows the current selection.
     */
    public void setCheckBox(CheckBox box){
        this.checkBox=box;
        this.checkBox.setChecked(check);
        this.checkBox.setEnabled(enabled);
        if(onStatusChanger!=null){
            onStatusChanger.onEnabledChanger(this,box);
        }
    }
}
