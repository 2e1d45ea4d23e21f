/*
 * Serializable summary row for one feedback search result. It holds the app's name and icon text,
 * ids, creation time, description, error type text, status and task type codes, and two flags.
 * Every accessor stores or returns the value unchanged.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class FeedbackSearchResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String appIconUrl;
    private String appName;
    /**
     * bizId is a long number while id and feedbackId are text, so the three identifiers cannot be
     * compared directly without conversion.
     */
    private long bizId;
    private String createdAt;
    private String des;
    /**
     * errorTypeStr is text, unlike the int status and taskType codes, so no mapping is applied to
     * it in this class.
     */
    private String errorTypeStr;
    private String feedbackId;
    private String id;
    /**
     * olcFd and trialSign default to false when never set, so false also stands for an absent
     * value.
     */
    private boolean olcFd;
    /**
     * status and taskType are raw ints; when unset they read 0.
     */
    private int status;
    private int taskType;
    private boolean trialSign;

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public long getBizId() {
        return bizId;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getErrorTypeStr() {
        return errorTypeStr;
    }

    public void setErrorTypeStr(String errorTypeStr) {
        this.errorTypeStr = errorTypeStr;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isOlcFd() {
        return olcFd;
    }

    public void setOlcFd(boolean olcFd) {
        this.olcFd = olcFd;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public boolean isTrialSign() {
        return trialSign;
    }

    public void setTrialSign(boolean trialSign) {
        this.trialSign = trialSign;
    }
}
