/*
 * Holds one postal address with its recipient, phone and an id, plus a flag for whether it is the
 * default entry.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class AddressResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String city;
    /**
     * Named isDefault, yet its accessors are isDefault() and setDefault(), so JavaBeans
     * introspection sees a boolean property called default.
     */
    private boolean isDefault;
    private String detailedAddress;
    private String district;
    /**
     * A primitive long, so an unset id reads 0.
     */
    private long id;
    /**
     * Stored as a String, so leading zeros or a plus sign are kept exactly as given.
     */
    private String phoneNumber;
    /**
     * Province, city and district are independent Strings; nothing here checks that they belong
     * together.
     */
    private String province;
    private String recipientName;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }
}
