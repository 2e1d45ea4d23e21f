/*
 * Plain holder for one card record: a long id, the holder's name, id-card and bank-card numbers,
 * phone, a code, a flag for whether an id-card photo is present, an int sign status and a sign
 * url. Values are stored exactly as set with no format checks, and unset ones are 0, false or
 * null.
 */
package com.heytap.ocsp.client.bean.other;

/**
 * The user's bank card details.
 */
public class CardBean {

    private long id;
    private String name;
    private String idCard;
    private String bankCard;
    private String phone;
    private String code;
    /**
     * Only records that a photo is present; the image itself is not held here.
     */
    private boolean idCardPhoto;
    /**
     * An int code; the meaning of its values is not defined in this class.
     */
    private int signStatus;
    private String signUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isIdCardPhoto() {
        return idCardPhoto;
    }

    public void setIdCardPhoto(boolean idCardPhoto) {
        this.idCardPhoto = idCardPhoto;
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
