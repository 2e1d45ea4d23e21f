/*
 * A mutable holder of device and network details. Every field has a plain getter and setter that
 * store and return the value unchanged, with no checks or conversions. String fields stay null and
 * numeric fields 0 until set, so a reader cannot tell an unset number from a real 0.
 */
package com.heytap.ocsp.client.assist.basic.domain;

/**
 * Device and network details attached to feedback reports (see FeedbackHelper.buildDeviceInfo).
 */
public class BasicInfo {
    /**
     * Device identifiers are kept as the strings given; nothing here formats or validates them.
     */
    private String oaid;
    private String imei;
    private String cpu;
    private String brand;
    private String device;
    private String model;
    /**
     * The field and its accessors both use this spelling, so mapping by name, such as to JSON,
     * sees manufactuer.
     */
    private String manufactuer;
    /**
     * androidVersion, displayVersion and osVersion are three separate strings, and setting one
     * leaves the others unchanged.
     */
    private String androidVersion;
    private String displayVersion;
    private String operatorName;
    private String networkType;
    private String resolution;
    /**
     * The MAC and IP addresses are plain strings, so any address form fits the same field.
     */
    private String macAddress;
    private String ipAddress;
    /**
     * RAM and ROM sizes are text, so their unit and format are whatever the caller wrote.
     */
    private String ramSize;
    private String romSize;
    /**
     * Coordinates are text too; nothing here parses them or checks their range.
     */
    private String longitude;
    private String latitude;
    private String osVersion;
    /**
     * An int rather than a boolean; any value is stored as given, and it reads 0 until set.
     */
    private int isRoot;
    /**
     * Reads 0 until set, which cannot be told apart from a real reading of 0.
     */
    private int simDbm;
    private String phoneType;
    /**
     * A long that defaults to 0; the caller decides its unit.
     */
    private long networkSpeed;
    private String deviceName;

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getCpu() {
        return cpu;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getManufactuer() {
        return manufactuer;
    }

    public void setManufactuer(String manufactuer) {
        this.manufactuer = manufactuer;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getDisplayVersion() {
        return displayVersion;
    }

    public void setDisplayVersion(String displayVersion) {
        this.displayVersion = displayVersion;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getRamSize() {
        return ramSize;
    }

    public void setRamSize(String ramSize) {
        this.ramSize = ramSize;
    }

    public String getRomSize() {
        return romSize;
    }

    public void setRomSize(String romSize) {
        this.romSize = romSize;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public int getIsRoot() {
        return isRoot;
    }

    /**
     * There is no range check, so any int is kept, including values other than 0 and 1.
     */
    public void setIsRoot(int isRoot) {
        this.isRoot = isRoot;
    }

    public int getSimDbm() {
        return simDbm;
    }

    public void setSimDbm(int simDbm) {
        this.simDbm = simDbm;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public long getNetworkSpeed() {
        return networkSpeed;
    }

    public void setNetworkSpeed(long networkSpeed) {
        this.networkSpeed = networkSpeed;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
