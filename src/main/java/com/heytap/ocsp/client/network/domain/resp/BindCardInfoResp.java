/*
 * Carries a freelancer's card-binding record: bank and ID card numbers, a phone number, a photo
 * flag, and a signing status with its URL. Every accessor only stores or returns its field, with
 * no masking, trimming or validation of the numbers.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class BindCardInfoResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String bankCardNo;
    private int freelancerId;
    private String freelancerName;
    private long id;
    private String idCardNo;
    /**
     * Only a flag saying whether an ID-card photo exists; it holds no image data and reads false
     * when never set.
     */
    private boolean idCardPhoto;
    private String mobilePhone;
    /**
     * An int code whose values are not defined here. Left unset it reads 0, which cannot be told
     * apart from a status sent as 0.
     */
    private int signStatus;
    private String signUrl;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public int getFreelancerId() {
        return freelancerId;
    }

    public void setFreelancerId(int freelancerId) {
        this.freelancerId = freelancerId;
    }

    public String getFreelancerName() {
        return freelancerName;
    }

    public void setFreelancerName(String freelancerName) {
        this.freelancerName = freelancerName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public boolean isIdCardPhoto() {
        return idCardPhoto;
    }

    public void setIdCardPhoto(boolean idCardPhoto) {
        this.idCardPhoto = idCardPhoto;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }
}
