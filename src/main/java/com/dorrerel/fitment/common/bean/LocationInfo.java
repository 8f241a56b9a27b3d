/*
 * A region node with a name, id and code, plus a list of child regions. This gives a nested region
 * tree, such as provinces holding cities, that TabListSelector can show as tabs. The selection
 * flag is kept in the node and is marked transient.
 */
package com.dorrerel.fitment.common.bean;

import com.dorrerel.fitment.weight.selector.TabListSelector;

import java.util.List;

public class LocationInfo implements TabListSelector.DataBean<LocationInfo> {

    /**
     * region_name : 北京
     * region_id : 1
     */

    private transient boolean check;

    /**
     * Child regions form the next level down; getList returns this list to the selector.
     */
    private List<LocationInfo> childs;

    public LocationInfo(){

    }

    public LocationInfo(String id, String name) {
        region_name = name;
        region_id = id;
    }


    public List<LocationInfo> getChilds() {
        return childs;
    }

    String region_name;
    String region_id;
    String region_code;

    public String getRegion_name() {
        return region_name;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getRegion_code() {
        return region_code;
    }

    @Override
    public String toString() {
        return getRegion_name();
    }

    @Override
    public String getName() {
        return getRegion_name();
    }

    @Override
    public List<LocationInfo> getList() {
        return getChilds();
    }

    @Override
    public Object getId() {
        // The id handed to the selector is the region_id string, not a number.
        return region_id;
    }

    @Override
    public boolean isCheck() {
        return check;
    }

    @Override
    public void setCheck(boolean check) {
        this.check = check;
    }
}
