/*
 * Mutable holder for one attachment on the simple form, with its kind, name and size. The file can
 * be given by a path, a content Uri or both; nothing ties the two together, so callers decide
 * which one to read.
 */
package com.heytap.ocsp.client.bean.other;

import android.net.Uri;

/**
 * A file attached on the simple feedback form.
 */
public class SimpleFileBean {

    private FileType fileType;
    private String fileName;
    private String path;
    private Uri uri;
    private long fileSize;

    public FileType getFileType() {
        return fileType;
    }

    public void setFileType(FileType fileType) {
        this.fileType = fileType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * A fresh bean has a null fileType, so a switch on it throws NullPointerException unless it is
     * checked first.
     */
    public enum FileType {
        IMAGE, VIDEO, FILE
    }
}
