/*
 * A mutable record of one selected file. It gives the location both as a uri string and as a path,
 * plus type, size, creation time, duration, MIME type and a thumbnail bitmap.
 */
package com.heytap.ocsp.client.bean.file;

import android.graphics.Bitmap;

/**
 * Does not implement Serializable, so it cannot go into an Intent or Bundle as a Serializable
 * extra.
 */
public class SelectFile {

    /**
     * The type is a bare int whose values come from the caller; an unset type reads 0.
     */
    private int type;
    private String uri;
    private String fileName;
    private String filePath;
    /**
     * Size, creation time and duration are longs that read 0 until set, in whatever units the
     * caller uses.
     */
    private long fileSize;
    private long createTime;
    private long duration;
    private String mimeType;
    /**
     * Holds the Bitmap itself, so the bitmap stays in memory while this object is reachable.
     */
    private Bitmap thumbnail;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }
}
