/*
 * Request body carrying one person's bank-card binding details: card, ID and phone numbers, names,
 * linked IDs, a remark and two status codes. It only holds values through plain getters and
 * setters, with no checks or conversion. It implements Serializable, so an instance can be passed
 * whole through Java serialization.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class BindCardInfoReq implements Serializable {

    /**
     * 银行卡号
     */
    private String bankCardNo;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 自由人id
     */
    private int freelancerId;
    /**
     * 自由人姓名
     */
    private String freelancerName;
    /**
     * id
     */
    private int id;
    /**
     * idCardNo
     */
    private String idCardNo;
    /**
     * 个人信息ID
     */
    private int memberId;
    /**
     * 手机号
     */
    private String mobilePhone;
    /**
     * 备注
     */
    private String remark;
    /**
     * Has no description of its own. Like the other int fields it reads 0 until set, so an unset
     * value cannot be told apart from an explicit 0.
     */
    private int status;
    /**
     * 认证状态
     */
    private int validateStatus;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getFreelancerId() {
        return freelancerId;
    }

    public String getFreelancerName() {
        return freelancerName;
    }

    public int getId() {
        return id;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public int getValidateStatus() {
        return validateStatus;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    /**
     * createTime is kept as a String and accepted as given; no date format is parsed or enforced
     * here.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFreelancerId(int freelancerId) {
        this.freelancerId = freelancerId;
    }

    public void setFreelancerName(String freelancerName) {
        this.freelancerName = freelancerName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    /**
     * memberId and freelancerId are separate ints; setting one never updates the other.
     */
    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setValidateStatus(int validateStatus) {
        this.validateStatus = validateStatus;
    }
}
