/*
 * Pairs a url string with a mime type string; both are null until set and neither is checked
 * against the other.
 */
package com.heytap.ocsp.client.bean.other;

/**
 * Where a file to upload is and what type it is.
 */
public class FileMapBean {

    private String url;
    private String mimeType;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
