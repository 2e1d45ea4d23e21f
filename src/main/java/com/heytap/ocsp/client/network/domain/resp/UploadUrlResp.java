/*
 * Groups a file name, a key and a url as three independent strings with plain accessors. None is
 * derived from another or checked, and each reads null until set.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class UploadUrlResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String fileName;
    private String key;
    private String url;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
