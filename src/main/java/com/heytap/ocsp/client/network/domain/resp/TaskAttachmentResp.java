/*
 * Names one downloadable task attachment by fileName, url and an int fileSize; TaskInfo.attachList
 * holds a list of these.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class TaskAttachmentResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String fileName;
    /**
     * An int, so it holds at most 2,147,483,647; TaskApk keeps its apkSize as a long instead.
     */
    private int fileSize;
    private String url;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
