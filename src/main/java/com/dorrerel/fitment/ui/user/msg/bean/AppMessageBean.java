/*
 * Holds one app message from a response. is_read is the only field with a setter, so the read
 * state is the one value that can be changed after the bean is filled.
 */
package com.dorrerel.fitment.ui.user.msg.bean;

/**
 * is_read is 0 for unread, 1 for read.
 */
public class AppMessageBean {
    private String id;
    private String title;
    private String content;
    private String time;
    private int is_read;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }
}
