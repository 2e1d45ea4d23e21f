/*
 * Carries a phone number and an int type for a captcha request; type has no range check and reads
 * 0 until set, while phoneNumber starts null.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class GetCaptchaInputDO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String phoneNumber;
    private int type;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
