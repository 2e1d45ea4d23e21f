/*
 * Five strings for earphone details: model, MAC, version, the phone type it is used with, and a
 * contact. Each is null until set and stored exactly as typed, with no format check such as on the
 * MAC, so a reader restoring the inputs must handle null per field.
 */
package com.heytap.ocsp.client.bean.other;

/**
 * The last earphone details typed on the upload page.
 */
public class EarInputBean {

    private String earModel;
    private String earMac;
    private String earVersion;
    private String earMobileType;
    private String earContact;

    public String getEarModel() {
        return earModel;
    }

    public void setEarModel(String earModel) {
        this.earModel = earModel;
    }

    public String getEarMac() {
        return earMac;
    }

    public void setEarMac(String earMac) {
        this.earMac = earMac;
    }

    public String getEarVersion() {
        return earVersion;
    }

    public void setEarVersion(String earVersion) {
        this.earVersion = earVersion;
    }

    public String getEarMobileType() {
        return earMobileType;
    }

    public void setEarMobileType(String earMobileType) {
        this.earMobileType = earMobileType;
    }

    public String getEarContact() {
        return earContact;
    }

    public void setEarContact(String earContact) {
        this.earContact = earContact;
    }
}
