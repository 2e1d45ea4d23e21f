/*
 * Carries the three values of a password change request (captcha, password and phone number), each
 * a plain String stored as given.
 */
package com.heytap.ocsp.client.network.domain.vo;

import java.io.Serializable;

public class ChangePasswordVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * All three fields start null and stay null until their setter runs; nothing here checks
     * format or emptiness.
     */
    private String captcha;
    private String password;
    private String phoneNumber;

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
