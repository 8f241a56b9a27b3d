package com.dorrerel.fitment.ui.user.notice.bean;

/**
 * content is HTML, shown in a web view.
 */
public class NoticeBean {
    private String id;
    private String title;
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
