/*
 * Serializable record of one app log: time, JSON text, uri, url, name and file size.
 */
package com.heytap.ocsp.client.bean.other;

import android.net.Uri;

import java.io.Serializable;

/**
 * An app log attached to a feedback: its time and JSON text, or the file it came from.
 */
public class BizAppLogInfoBean implements Serializable {

    private String time;
    private String json;
    /**
     * transient because android.net.Uri is not java.io.Serializable; after the object is
     * serialized and read back, uri is null while the other fields remain, so code restoring a
     * saved record cannot rely on it.
     */
    private transient Uri uri;
    private String url;
    private String name;
    private long fileSize;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
