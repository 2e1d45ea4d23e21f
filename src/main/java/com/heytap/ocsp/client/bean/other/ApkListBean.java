/*
 * Plain holder for one apk entry: int id, description, download url, qrcode text, version string,
 * file name, install flag, package name, display name and a creation time kept as a string. Every
 * field is read and written through a matching getter and setter with no checks, so values stay
 * exactly as set and unset ones are 0, false or null.
 */
package com.heytap.ocsp.client.bean.other;

/**
 * An apk of a business version.
 */
public class ApkListBean {

    private int id;
    private String apkDesc;
    private String apkUrl;
    /**
     * Stored as a string; this class neither builds nor renders the code.
     */
    private String qrcode;
    private String apkVersion;
    private String apkFileName;
    /**
     * False unless set; nothing here derives it from the other fields.
     */
    private boolean canInstall;
    private String packageName;
    private String packageDisplayName;
    /**
     * Kept as text, so it is shown or compared as given rather than parsed into a date.
     */
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getApkDesc() {
        return apkDesc;
    }

    public void setApkDesc(String apkDesc) {
        this.apkDesc = apkDesc;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getApkVersion() {
        return apkVersion;
    }

    public void setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
    }

    public String getApkFileName() {
        return apkFileName;
    }

    public void setApkFileName(String apkFileName) {
        this.apkFileName = apkFileName;
    }

    public boolean isCanInstall() {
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

    public String getPackageDisplayName() {
        return packageDisplayName;
    }

    public void setPackageDisplayName(String packageDisplayName) {
        this.packageDisplayName = packageDisplayName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
