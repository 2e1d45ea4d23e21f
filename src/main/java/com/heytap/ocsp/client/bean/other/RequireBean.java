/*
 * Mutable holder for a task's feedback requirements. It has six int fields, one per kind of
 * material, and two Strings about the app's logs. Each is read and written through a plain getter
 * and setter with no validation.
 */
package com.heytap.ocsp.client.bean.other;

/**
 * What a task asks of a feedback (image, description, video, link, log files) and where the app keeps its logs.
 */
public class RequireBean {

    /**
     * The require fields are ints, not booleans, so their meaning rests on the values callers
     * assign. A fresh instance reads 0 for all six.
     */
    private int requireImg;
    private int requireDesc;
    private int requireVideo;
    private int requireHlink;
    private int requireLogorzip;
    private int requireLogkitLog;
    /**
     * Both log Strings start null and are stored verbatim. No path check or activity lookup
     * happens here.
     */
    private String apkLogDir;
    private String xlogActivity;

    public int getRequireImg() {
        return requireImg;
    }

    public void setRequireImg(int requireImg) {
        this.requireImg = requireImg;
    }

    public int getRequireDesc() {
        return requireDesc;
    }

    public void setRequireDesc(int requireDesc) {
        this.requireDesc = requireDesc;
    }

    public int getRequireVideo() {
        return requireVideo;
    }

    public void setRequireVideo(int requireVideo) {
        this.requireVideo = requireVideo;
    }

    public int getRequireHlink() {
        return requireHlink;
    }

    public void setRequireHlink(int requireHlink) {
        this.requireHlink = requireHlink;
    }

    public int getRequireLogorzip() {
        return requireLogorzip;
    }

    public void setRequireLogorzip(int requireLogorzip) {
        this.requireLogorzip = requireLogorzip;
    }

    public int getRequireLogkitLog() {
        return requireLogkitLog;
    }

    public void setRequireLogkitLog(int requireLogkitLog) {
        this.requireLogkitLog = requireLogkitLog;
    }

    public String getApkLogDir() {
        return apkLogDir;
    }

    public void setApkLogDir(String apkLogDir) {
        this.apkLogDir = apkLogDir;
    }

    public String getXlogActivity() {
        return xlogActivity;
    }

    public void setXlogActivity(String xlogActivity) {
        this.xlogActivity = xlogActivity;
    }
}
