/*
 * Holder for one attachment already uploaded: the key it was stored under, its name and its size.
 * Fields are set one by one and start as null or 0; toString prints all three and quotes the two
 * strings.
 */
package com.heytap.ocsp.client.bean.olc;

/**
 * OLC 已上传的附件（commit_info 中的 realAttachment）
 */
public class OlcAttachment {

    private String fileKey;
    private String fileName;
    private long fileSize;

    public String getFileKey() {
        return fileKey;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public String toString() {
        return "OlcAttachment{fileKey='" + fileKey + '\''
                + ", fileName='" + fileName + '\''
                + ", fileSize=" + fileSize
                + '}';
    }
}
