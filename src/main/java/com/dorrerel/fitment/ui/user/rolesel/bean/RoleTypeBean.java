/*
 * Holds one role type, with its id, display text, image and an optional list of sub-types. For
 * four fixed ids the description and image come from bundled resources instead of the stored
 * fields. toString returns the name, so a widget that shows the bean as text displays its name.
 */
package com.dorrerel.fitment.ui.user.rolesel.bean;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.app.MyApp;

import java.util.List;

public class RoleTypeBean {
    private String mtype_id;
    private String name;
    private String info;
    private int img;
    private int pid;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public List<RoleTypeBean> getList() {
        return list;
    }

    public void setList(List<RoleTypeBean> list) {
        this.list = list;
    }

    /**
     * Sub-types of this role; null or empty means the role is registered directly, with no further
     * choice.
     */
    private List<RoleTypeBean> list;

    public RoleTypeBean() {
    }

    /**
     * This constructor leaves pid and the sub-type list unset.
     */
    public RoleTypeBean(String mtype_id, String name, String info, int img) {
        this.mtype_id = mtype_id;
        this.name = name;
        this.img = img;
        this.info = info;
    }

    public String getMtype_id() {
        return mtype_id;
    }

    public void setMtype_id(String mtype_id) {
        this.mtype_id = mtype_id;
    }

    // Known role types use the bundled description; others keep their own
    public String getInfo() {
        // mtype_id must be non-null here, because switching on a null String throws
        // NullPointerException.
        switch (mtype_id) {
            case "22":
                return MyApp.getAppContext().getResources().getString(R.string.role_type_owner_info);
            case "23":
                return MyApp.getAppContext().getResources().getString(R.string.role_type_designer_info);
            case "24":
                return MyApp.getAppContext().getResources().getString(R.string.role_type_worker_info);
            case "29":
                return MyApp.getAppContext().getResources().getString(R.string.role_type_supplier_info);
            default:
                return info;
        }
    }

    public void setInfo(String info) {
        this.info = info;
    }

    // Known role types use the bundled image; others keep their own
    public int getImg() {
        switch (mtype_id) {
            case "22":
                return R.mipmap.photo_owner;
            case "23":
                return R.mipmap.photo_designer;
            case "24":
                return R.mipmap.photo_worker;
            case "29":
                return R.mipmap.photo_supplier;
            default:
                // For an id outside the four cases, such as "25", the value passed to the
                // constructor or to setImg is returned.
                return img;
        }
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Returns null when no name has been set.
        return name;
    }
}
