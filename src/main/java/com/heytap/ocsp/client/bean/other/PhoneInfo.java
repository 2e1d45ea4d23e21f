package com.heytap.ocsp.client.bean.other;

import java.io.Serializable;

/**
 * Device details shown with a feedback.
 */
public class PhoneInfo implements Serializable {

    protected String appPackage;
    protected String appPackageTime;
    protected String androidVer;
    protected String mobileOsVer;
    protected int root;
    protected String ip;
    protected String locLng;
    protected String locLat;
    protected String networkSpeed;
    protected String networkType;
    protected String rssi;
    protected String cpu;
    protected String manufacturer;
    protected String mobileType;
    protected String ram;
    protected String rom;
    protected String mobileResolution;
    protected String deviceName;
    protected String operators;
    protected String openid;
    protected String pacs;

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
