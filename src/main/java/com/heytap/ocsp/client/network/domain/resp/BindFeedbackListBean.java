/*
 * Holds one feedback entry for a bindable list: string identifiers plus an int id, a description,
 * error type text, an invalid reason, mobileType text, level, priority, status, type and point
 * codes, and a bindSign flag. Accessors only store and return fields; nothing here validates or
 * derives any value.
 */
package com.heytap.ocsp.client.network.domain.resp;

/**
 * Unlike the other types shown in this package, it does not implement Serializable, so writing it
 * directly with ObjectOutputStream throws NotSerializableException.
 */
public class BindFeedbackListBean {

    /**
     * Read through isBindSign(); it is false until set.
     */
    private boolean bindSign;
    private String createdAt;
    private String des;
    private String errorTypeStr;
    /**
     * Three identifiers exist side by side: feedbackId and outId are strings, id is an int, and no
     * code here relates them.
     */
    private String feedbackId;
    private int id;
    private String invalidReason;
    private int level;
    private String mobileType;
    private String outId;
    /**
     * point is stored as given, so a zero or negative value passes through unchanged.
     */
    private int point;
    private int priority;
    private int status;
    private int type;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDes() {
        return des;
    }

    public String getErrorTypeStr() {
        return errorTypeStr;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public int getId() {
        return id;
    }

    public String getInvalidReason() {
        return invalidReason;
    }

    public int getLevel() {
        return level;
    }

    public String getMobileType() {
        return mobileType;
    }

    public String getOutId() {
        return outId;
    }

    public int getPoint() {
        return point;
    }

    public int getPriority() {
        return priority;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public boolean isBindSign() {
        return bindSign;
    }

    public void setBindSign(boolean bindSign) {
        this.bindSign = bindSign;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setErrorTypeStr(String errorTypeStr) {
        this.errorTypeStr = errorTypeStr;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
