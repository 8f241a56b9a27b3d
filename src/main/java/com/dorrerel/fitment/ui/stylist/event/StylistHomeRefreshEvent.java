/*
 * Carries one id set at construction; PublishedWorksActivity posts it with the key returned for a
 * published work.
 */
package com.dorrerel.fitment.ui.stylist.event;

public class StylistHomeRefreshEvent {

    private String id;

    public StylistHomeRefreshEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }


}
