package com.dorrerel.fitment.receiver;

/**
 * Payload of a notification click. type picks the action in NotifyReceiver, json is its argument.
 */
public class NotifyBean {
    private int type;
    private String json;

    public NotifyBean(int type, String json) {
        this.type = type;
        this.json = json;
    }

    public int getType() {
        return type;
    }

    public String getJson() {
        return json;
    }
}
