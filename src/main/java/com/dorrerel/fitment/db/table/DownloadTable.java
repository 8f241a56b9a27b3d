/*
 * Local download record that pairs a source URL with a local URL, a source code and a download
 * time. Every constructor stamps the download time from DateUtil.getCurrentTime() when the object
 * is built, and the setters can change any field later.
 */
package com.dorrerel.fitment.db.table;

import com.dorrerel.base.utils.date.DateUtil;

/**
 * 本地下载记录
 */
public class DownloadTable {
    /**
     * Stays 0 until setId is called, because no constructor assigns it.
     */
    private int id;
    private int downloadSource;
    private String originUrl;
    private String localUrl;
    private long downloadTime;
    /**
     * No constructor sets this field, so it stays null until setSourceStr is called.
     */
    private String sourceStr;

    public String getSourceStr() {
        return sourceStr;
    }

    public void setSourceStr(String sourceStr) {
        this.sourceStr = sourceStr;
    }

    /**
     * Only the time is stamped here: the URLs stay null and the source stays 0 until setters fill
     * them.
     */
    public DownloadTable() {
        this.downloadTime = DateUtil.getCurrentTime();
    }

    /**
     * Delegates with a source of 0, so new DownloadTable(a, b) equals new DownloadTable(0, a, b).
     */
    public DownloadTable(String originUrl, String localUrl) {
        this(0, originUrl, localUrl);
    }

    public DownloadTable(int downloadSource, String originUrl, String localUrl) {
        this.downloadSource = downloadSource;
        this.originUrl = originUrl;
        this.localUrl = localUrl;
        // The time comes from when the object is built, not when the download happened, unless
        // setDownloadTime overwrites it later.
        this.downloadTime = DateUtil.getCurrentTime();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDownloadSource() {
        return downloadSource;
    }

    public void setDownloadSource(int downloadSource) {
        this.downloadSource = downloadSource;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

}
