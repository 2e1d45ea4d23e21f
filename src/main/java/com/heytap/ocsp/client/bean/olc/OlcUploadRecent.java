/*
 * Holder of a duration, a file key and a file name; only the duration has a getter, so the key and
 * name can be written here but not read back through this class.
 */
package com.heytap.ocsp.client.bean.olc;

/**
 * 最近一次抓取上传的日志
 */
public class OlcUploadRecent {

    private long duration;
    private String fileKey;
    private String fileName;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
