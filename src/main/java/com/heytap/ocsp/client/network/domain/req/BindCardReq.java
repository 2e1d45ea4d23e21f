/*
 * Holds the details sent to bind a bank card: the holder's name, mobile phone, ID card number,
 * bank card number and a captcha. All are strings that stay null until set. The bean only stores
 * and returns them and does no format checking of its own.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class BindCardReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String mobilePhone;
    private String idCardNo;
    private String bankCardNo;
    private String captcha;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
