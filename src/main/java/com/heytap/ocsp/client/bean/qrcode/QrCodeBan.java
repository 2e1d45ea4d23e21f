/*
 * Mutable holder for what a log-capture QR code carries: a package name, an opaque content string
 * and a timestamp, each set and read as is.
 */
package com.heytap.ocsp.client.bean.qrcode;

/**
 * Content of the QR code that hands a log capture from one device to another.
 */
public class QrCodeBan {

    private String packageName;
    private String content;
    /**
     * A long that reads 0 when unset. This class does not fix its unit.
     */
    private long timestamp;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
