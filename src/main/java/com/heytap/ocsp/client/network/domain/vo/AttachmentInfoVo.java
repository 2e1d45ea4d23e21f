/*
 * Describes one attachment by file name, numeric type and URL, each kept in a plain mutable field.
 */
package com.heytap.ocsp.client.network.domain.vo;

import java.io.Serializable;

public class AttachmentInfoVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String fileName;
    /**
     * type is a bare int with no allowed set defined here, and it is 0 when never set.
     */
    private int type;
    private String url;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
