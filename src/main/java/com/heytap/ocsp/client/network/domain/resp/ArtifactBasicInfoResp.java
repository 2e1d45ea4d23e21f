/*
 * Holds descriptive fields of one apk artifact: package, size, version code and name, file name,
 * label, SDK levels and several text flags. Almost every field is a String, so callers parse
 * values themselves; only apkSize is a double and secTestJudge a nullable Integer.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class ArtifactBasicInfoResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String apkPackage;
    /**
     * A double, unlike the long sizes in AppHistoryResp and AppListBusiness, so fractional values
     * are kept and casting to long truncates, e.g. 12.7 becomes 12.
     */
    private double apkSize;
    private String apkVersionCode;
    private String apkVersionName;
    /**
     * Kept as a String, not a boolean, so Boolean.parseBoolean returns true only for "true"
     * ignoring case; any other text, or null, reads as false.
     */
    private String debuggable;
    private String fileName;
    private String label;
    /**
     * minSdkVersion and targetSdkVersion are Strings, so comparing them as text puts "9" after
     * "21"; parse with Integer.parseInt for numeric order.
     */
    private String minSdkVersion;
    /**
     * oapm, openSource and psaName are opaque Strings; nothing here reads or checks them.
     */
    private String oapm;
    private String openSource;
    private String psaName;
    /**
     * The only wrapper field: it is null when unset, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer secTestJudge;
    private String targetSdkVersion;
    private String versionType2Name;

    public String getApkPackage() {
        return apkPackage;
    }

    public void setApkPackage(String apkPackage) {
        this.apkPackage = apkPackage;
    }

    public double getApkSize() {
        return apkSize;
    }

    public void setApkSize(double apkSize) {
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

    public String getDebuggable() {
        return debuggable;
    }

    public void setDebuggable(String debuggable) {
        this.debuggable = debuggable;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getMinSdkVersion() {
        return minSdkVersion;
    }

    public void setMinSdkVersion(String minSdkVersion) {
        this.minSdkVersion = minSdkVersion;
    }

    public String getOapm() {
        return oapm;
    }

    public void setOapm(String oapm) {
        this.oapm = oapm;
    }

    public String getOpenSource() {
        return openSource;
    }

    public void setOpenSource(String openSource) {
        this.openSource = openSource;
    }

    public String getPsaName() {
        return psaName;
    }

    public void setPsaName(String psaName) {
        this.psaName = psaName;
    }

    public Integer getSecTestJudge() {
        return secTestJudge;
    }

    public void setSecTestJudge(Integer secTestJudge) {
        this.secTestJudge = secTestJudge;
    }

    public String getTargetSdkVersion() {
        return targetSdkVersion;
    }

    public void setTargetSdkVersion(String targetSdkVersion) {
        this.targetSdkVersion = targetSdkVersion;
    }

    public String getVersionType2Name() {
        return versionType2Name;
    }

    public void setVersionType2Name(String versionType2Name) {
        this.versionType2Name = versionType2Name;
    }
}
