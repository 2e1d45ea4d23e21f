/*
 * Carries the account details from one login as a mutable holder. Each field keeps its Java
 * default (null, false or 0) until its setter runs, and each getter returns the last value set,
 * with no checks or conversion.
 */
package com.heytap.ocsp.client.bean.other;

/**
 * Account details returned by the account SDK login.
 */
public class OppoLoginBean {

    /**
     * The class requires no field, so a holder read before ssoid is set returns null. Callers must
     * check it before use.
     */
    private String ssoid;
    private String userName;
    private String accountName;
    private String avatarUrl;
    private String boundEmail;
    private String boundPhone;
    private String country;
    private String countryCallingCode;
    /**
     * Stays false unless setUserNameNeedModify(true) is called.
     */
    private boolean userNameNeedModify;
    /**
     * Stored as given. The class applies no unit or expiry logic, so any comparison with a clock
     * depends on the caller knowing the unit.
     */
    private long validTime;

    public String getSsoid() {
        return ssoid;
    }

    public void setSsoid(String ssoid) {
        this.ssoid = ssoid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getBoundEmail() {
        return boundEmail;
    }

    public void setBoundEmail(String boundEmail) {
        this.boundEmail = boundEmail;
    }

    public String getBoundPhone() {
        return boundPhone;
    }

    public void setBoundPhone(String boundPhone) {
        this.boundPhone = boundPhone;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCallingCode() {
        return countryCallingCode;
    }

    public void setCountryCallingCode(String countryCallingCode) {
        this.countryCallingCode = countryCallingCode;
    }

    public boolean isUserNameNeedModify() {
        return userNameNeedModify;
    }

    public void setUserNameNeedModify(boolean userNameNeedModify) {
        this.userNameNeedModify = userNameNeedModify;
    }

    public long getValidTime() {
        return validTime;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }
}
