/*
 * Describes one build artifact record: apk identity and size, build and creation times, download
 * location, install permission and two int fields for progress and state. All fields are
 * independent and change only through setters; nothing here computes one from another. Numeric
 * fields are primitives that read 0 when unset, except versionId.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class AppHistoryResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String apkId;
    private String apkName;
    /**
     * A long, so values above Integer.MAX_VALUE fit without overflow; the unit is not fixed here.
     */
    private long apkSize;
    /**
     * Both apk version code and name are Strings, so comparing two codes as text puts "10" before
     * "9"; parse them first for numeric order.
     */
    private String apkVersionCode;
    private String apkVersionName;
    /**
     * Both timestamps are plain Strings with no format enforced, so sorting or comparing them
     * depends on what the sender put in.
     */
    private String artifactCreateTime;
    private int artifactStatus;
    private String buildTime;
    /**
     * An int rather than a boolean, so callers compare it to specific values; which values allow
     * installing is not defined here.
     */
    private int canInstall;
    private String fileName;
    private String ocsDownloadUrl;
    private String packageName;
    /**
     * progress and state are plain mutable ints with no range check, so a value such as 150 or -1
     * is stored as given.
     */
    private int progress;
    private int state;
    /**
     * The only wrapper type here: it can be null, and assigning getVersionId() to a long unboxes
     * it and throws NullPointerException when unset.
     */
    private Long versionId;
    private String versionName;

    public String getApkId() {
        return apkId;
    }

    public void setApkId(String apkId) {
        this.apkId = apkId;
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public long getApkSize() {
        return apkSize;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public String getApkVersionCode() {
        return apkVersionCode;
    }

    public void setApkVersionCode(String apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
    }

    public String getApkVersionName() {
        return apkVersionName;
    }

    public void setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
    }

    public String getArtifactCreateTime() {
        return artifactCreateTime;
    }

    public void setArtifactCreateTime(String artifactCreateTime) {
        this.artifactCreateTime = artifactCreateTime;
    }

    public int getArtifactStatus() {
        return artifactStatus;
    }

    public void setArtifactStatus(int artifactStatus) {
        this.artifactStatus = artifactStatus;
    }

    public String getBuildTime() {
        return buildTime;
    }

    public void setBuildTime(String buildTime) {
        this.buildTime = buildTime;
    }

    public int getCanInstall() {
        return canInstall;
    }

    public void setCanInstall(int canInstall) {
        this.canInstall = canInstall;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getOcsDownloadUrl() {
        return ocsDownloadUrl;
    }

    public void setOcsDownloadUrl(String ocsDownloadUrl) {
        this.ocsDownloadUrl = ocsDownloadUrl;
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

    public Long getVersionId() {
        return versionId;
    }

    public void setVersionId(Long versionId) {
        this.versionId = versionId;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
