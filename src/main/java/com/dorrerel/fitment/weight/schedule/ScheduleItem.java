/*
 * Holds one step's label and whether it is highlighted; both are fixed at construction, with no
 * setters.
 */
package com.dorrerel.fitment.weight.schedule;

/**
 * 进度条中的一步，select为true时高亮
 */
public class ScheduleItem {
    private String name;
    private boolean select;

    public ScheduleItem(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }
}
