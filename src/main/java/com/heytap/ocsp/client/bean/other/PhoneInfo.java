/*
 * Holds the device details of a feedback as read-only values. Nothing in the class assigns its
 * fields, so a plain new PhoneInfo() returns null or 0 from every getter. Implementing
 * Serializable lets an instance go into an Intent or Bundle extra as one object, which works
 * because every field is a String or an int.
 */
package com.heytap.ocsp.client.bean.other;

import java.io.Serializable;

/**
 * Device details shown with a feedback.
 */
public class PhoneInfo implements Serializable {

    private String appPackage;
    private String appPackageTime;
    private String androidVer;
    private String mobileOsVer;
    /**
     * The only numeric field. Unset it reads 0, so a 0 cannot be told apart from a missing value.
     */
    private int root;
    private String ip;
    /**
     * Coordinates are Strings rather than doubles, so any arithmetic needs a parse first, and the
     * caller must handle a null or empty value.
     */
    private String locLng;
    private String locLat;
    private String networkSpeed;
    private String networkType;
    private String rssi;
    private String cpu;
    private String manufacturer;
    private String mobileType;
    private String ram;
    private String rom;
    private String mobileResolution;
    private String deviceName;
    private String operators;
    private String openid;
    private String pacs;

    public String getAppPackage() {
        return appPackage;
    }

    public String getAppPackageTime() {
        return appPackageTime;
    }

    public String getAndroidVer() {
        return androidVer;
    }

    public String getMobileOsVer() {
        return mobileOsVer;
    }

    public int getRoot() {
        return root;
    }

    public String getIp() {
        return ip;
    }

    public String getLocLng() {
        return locLng;
    }

    public String getLocLat() {
        return locLat;
    }

    public String getNetworkSpeed() {
        return networkSpeed;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getRssi() {
        return rssi;
    }

    public String getCpu() {
        return cpu;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getMobileType() {
        return mobileType;
    }

    public String getRam() {
        return ram;
    }

    public String getRom() {
        return rom;
    }

    public String getMobileResolution() {
        return mobileResolution;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getOperators() {
        return operators;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPacs() {
        return pacs;
    }
}
