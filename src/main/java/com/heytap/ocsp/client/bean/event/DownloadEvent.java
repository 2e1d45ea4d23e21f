/*
 * An event object whose package name and url are set once in the constructor and only read
 * afterwards.
 */
package com.heytap.ocsp.client.bean.event;

/**
 * An app from packageName finished installing from the download at url.
 */
public class DownloadEvent {

    private String packageName;
    private String url;

    public DownloadEvent(String packageName, String url) {
        this.packageName = packageName;
        this.url = url;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUrl() {
        return url;
    }
}
