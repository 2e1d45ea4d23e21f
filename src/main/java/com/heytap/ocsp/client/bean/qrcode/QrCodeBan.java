package com.heytap.ocsp.client.bean.qrcode;

/**
 * 二维码内容（包名、内容、时间戳）
 */
public class QrCodeBan {

    private String packageName;
    private String content;
    private long timestamp;

    public String getContent() {
        return content;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
