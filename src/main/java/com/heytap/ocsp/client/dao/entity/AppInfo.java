/*
 * Serializable holder for one app's package name, display name, icon, version name, version code
 * and package time. It has a no-argument constructor, an all-fields constructor, and getters and
 * setters.
 */
package com.heytap.ocsp.client.dao.entity;

import java.io.Serializable;

public class AppInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized AppInfo objects readable as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so the id can be null; BugInfo.getApp loads an AppInfo by this id, and
     * BugInfo.setApp copies it into BugInfo.appId.
     */
    private Long id;
    private String packageName;
    private String appName;
    private String appIcon;
    private String appVersionName;
    /**
     * Primitive longs, so an AppInfo built with the no-argument constructor has 0 here rather than
     * null.
     */
    private long appVersionCode;
    private long packageTime;

    public AppInfo(Long id, String packageName, String appName, String appIcon, String appVersionName, long appVersionCode, long packageTime) {
        this.id = id;
        this.packageName = packageName;
        this.appName = appName;
        this.appIcon = appIcon;
        this.appVersionName = appVersionName;
        this.appVersionCode = appVersionCode;
        this.packageTime = packageTime;
    }

    public AppInfo() {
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

    public String getAppName() {
        return this.appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppIcon() {
        return this.appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppVersionName() {
        return this.appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public long getAppVersionCode() {
        return this.appVersionCode;
    }

    public void setAppVersionCode(long appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public long getPackageTime() {
        return this.packageTime;
    }

    public void setPackageTime(long packageTime) {
        this.packageTime = packageTime;
    }
}
