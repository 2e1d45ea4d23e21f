/*
 * Names one APK for a download request. The file name, version, package name and task id are
 * strings; the artifact status and business id are ints. Each accessor only reads or writes its
 * field with no checks, so unset strings stay null and unset ints stay 0.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class ApkDownloadReq implements Serializable {
    /**
     * Fixed at 1, so serialized copies stay readable after compatible field changes instead of
     * depending on a computed id.
     */
    private static final long serialVersionUID = 1L;

    private String apkFileName;
    private String apkVersion;
    private int artifactStatus;
    private int businessId;
    private String packageName;
    private String taskId;

    public String getApkFileName() {
        return apkFileName;
    }

    public void setApkFileName(String apkFileName) {
        this.apkFileName = apkFileName;
    }

    public String getApkVersion() {
        return apkVersion;
    }

    public void setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
    }

    public int getArtifactStatus() {
        return artifactStatus;
    }

    public void setArtifactStatus(int artifactStatus) {
        this.artifactStatus = artifactStatus;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
