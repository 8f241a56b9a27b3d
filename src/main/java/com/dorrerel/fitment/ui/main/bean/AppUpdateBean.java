/*
 * Holds the server's reply to an app update check: the version code and name, the tips to show,
 * the download url, and whether the update is forced.
 */
package com.dorrerel.fitment.ui.main.bean;

public class AppUpdateBean {
    private String version_code;
    private String version_name;
    private String update_tips;
    private String download_url;
    private boolean forcedUpdating;

    public String getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getUpdate_tips() {
        return update_tips;
    }

    public String getDownload_url() {
        return download_url;
    }

    public boolean isForcedUpdating() {
        return forcedUpdating;
    }
}
