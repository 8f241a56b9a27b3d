/*
 * Holds one int navId, set by the constructor and only read afterwards.
 */
package com.dorrerel.fitment.ui.user.event;

public class UserTypeNavEvent {

    public int getNavId() {
        return this.navId;
    }

    private int navId;

    public UserTypeNavEvent(int navId) {
        this.navId = navId;
    }
}
