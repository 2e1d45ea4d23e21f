/*
 * A plain record of one download: an id, the package it belongs to and two APK addresses, with a
 * full constructor, an empty one and getters and setters. Nothing is checked, so with the empty
 * constructor every field starts null.
 */
package com.heytap.ocsp.client.dao.entity;

public class DownloadInfo {

    /**
     * A boxed Long, so a record built with the empty constructor has a null id until setId is
     * called.
     */
    private Long id;
    private String packageName;
    private String apkUrl;
    private String tempApkUrl;

    public DownloadInfo(Long id, String packageName, String apkUrl, String tempApkUrl) {
        this.id = id;
        this.packageName = packageName;
        this.apkUrl = apkUrl;
        this.tempApkUrl = tempApkUrl;
    }

    public DownloadInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getApkUrl() {
        return this.apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getTempApkUrl() {
        return this.tempApkUrl;
    }

    public void setTempApkUrl(String tempApkUrl) {
        this.tempApkUrl = tempApkUrl;
    }
}
