/*
 * Mutable holder for one file, with both an android Uri and a string url, two name fields (name
 * and fileName), md5, key, size, mime type and three int codes: source, type and channel. Nothing
 * links the fields, so any subset may be set and every unset field is null or 0. ImageBean extends
 * it without adding fields.
 */
package com.heytap.ocsp.client.bean.other;

import android.net.Uri;

/**
 * A picked or uploaded file: local uri, upload url, key and md5, size, and where it came from (source).
 */
public class FileBean {

    private String url;
    /**
     * Unlike url, held as android.net.Uri; this class is not Serializable, so the Uri is an
     * ordinary field here.
     */
    private Uri uri;
    private String name;
    private String fileName;
    private String md5;
    private String key;
    private int source;
    private int type;
    private int channel;
    /**
     * A long, so values above Integer.MAX_VALUE fit.
     */
    private long fileSize;
    private String mimeType;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
