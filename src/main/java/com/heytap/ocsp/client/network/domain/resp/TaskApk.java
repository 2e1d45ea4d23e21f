/*
 * Describes one APK tied to a task. It covers where to fetch it (apkUrl, apkFileName, apkSize),
 * which build it is (packageName and three version strings), a log directory and activity name,
 * and the int progress and state fields with the attach and canInstall flags. Every accessor reads
 * or writes its field directly, so nothing keeps progress, state and canInstall consistent with
 * one another.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class TaskApk implements Serializable {
    /**
     * Fixed at 1L, shared with the other beans, so compatible field additions keep older
     * serialized forms readable.
     */
    private static final long serialVersionUID = 1L;

    private String apkDesc;
    private String apkFileName;
    private String apkLogDir;
    /**
     * A long, so sizes above Integer.MAX_VALUE (2,147,483,647 bytes) fit here, unlike the int
     * fileSize in TaskAttachmentResp.
     */
    private long apkSize;
    private String apkUrl;
    private String apkVersion;
    /**
     * A String, so comparing two codes as numbers means parsing them; a plain string compare puts
     * "9" after "10".
     */
    private String apkVersionCode;
    private String apkVersionHelper;
    private boolean attach;
    private boolean canInstall;
    private String packageName;
    /**
     * No range is enforced: setProgress takes any int, including negatives or values above 100.
     */
    private int progress;
    private int state;
    private String xlogActivity;

    public String getApkDesc() {
        return apkDesc;
    }

    public void setApkDesc(String apkDesc) {
        this.apkDesc = apkDesc;
    }

    public String getApkFileName() {
        return apkFileName;
    }

    public void setApkFileName(String apkFileName) {
        this.apkFileName = apkFileName;
    }

    public String getApkLogDir() {
        return apkLogDir;
    }

    public void setApkLogDir(String apkLogDir) {
        this.apkLogDir = apkLogDir;
    }

    public long getApkSize() {
        return apkSize;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getApkVersion() {
        return apkVersion;
    }

    public void setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
    }

    public String getApkVersionCode() {
        return apkVersionCode;
    }

    public void setApkVersionCode(String apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
    }

    public String getApkVersionHelper() {
        return apkVersionHelper;
    }

    public void setApkVersionHelper(String apkVersionHelper) {
        this.apkVersionHelper = apkVersionHelper;
    }

    public boolean isAttach() {
        return attach;
    }

    public void setAttach(boolean attach) {
        this.attach = attach;
    }

    /**
     * isCanInstall and getCanInstall both return the same canInstall field, so they can never
     * disagree; setCanInstall is the only writer.
     */
    public boolean isCanInstall() {
        return canInstall;
    }

    public boolean getCanInstall() {
        return canInstall;
    }

    public void setCanInstall(boolean canInstall) {
        this.canInstall = canInstall;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getXlogActivity() {
        return xlogActivity;
    }

    public void setXlogActivity(String xlogActivity) {
        this.xlogActivity = xlogActivity;
    }
}
