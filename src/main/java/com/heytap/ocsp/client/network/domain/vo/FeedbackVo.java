/*
 * Summarises one feedback entry for a list view: app identity, description text, status codes,
 * points and several boolean flags. It is the element type of FeedbackListVo.list. Every accessor
 * reads or writes one field directly, and no value is derived from another.
 */
package com.heytap.ocsp.client.network.domain.vo;

import java.io.Serializable;

public class FeedbackVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String appIcon;
    private String appIconUrl;
    private String appName;
    private String appVer;
    /**
     * bizId is a long while id and feedbackId are Strings; the three identifiers are stored
     * independently and never cross-checked here.
     */
    private long bizId;
    private String cloudStatus;
    /**
     * The primitive boolean flags (complainSign, editSign, olcFd, recapture and trialSign) all
     * read false when unset.
     */
    private boolean complainSign;
    private String createdAt;
    private String des;
    private boolean editSign;
    private String errorTypeStr;
    private String feedbackId;
    private String id;
    private String invalidReason;
    /**
     * isReward is an int, not a boolean, so any integer can be stored; its getter is getIsReward
     * rather than an is-prefixed one.
     */
    private int isReward;
    private boolean olcFd;
    private String outId;
    /**
     * Points are taken as given, so zero or negative values are stored without checks.
     */
    private int points;
    private boolean recapture;
    /**
     * status and taskType are bare int codes, and cloudStatus and errorTypeStr are separate text
     * fields that nothing here keeps consistent with them.
     */
    private int status;
    /**
     * tabPointMsg is free text stored as given.
     */
    private String tabPointMsg;
    private int taskType;
    private boolean trialSign;

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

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

    public String getAppVer() {
        return appVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public long getBizId() {
        return bizId;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public String getCloudStatus() {
        return cloudStatus;
    }

    public void setCloudStatus(String cloudStatus) {
        this.cloudStatus = cloudStatus;
    }

    public boolean isComplainSign() {
        return complainSign;
    }

    public void setComplainSign(boolean complainSign) {
        this.complainSign = complainSign;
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

    public boolean isEditSign() {
        return editSign;
    }

    public void setEditSign(boolean editSign) {
        this.editSign = editSign;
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

    public String getInvalidReason() {
        return invalidReason;
    }

    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }

    public int getIsReward() {
        return isReward;
    }

    public void setIsReward(int isReward) {
        this.isReward = isReward;
    }

    public boolean isOlcFd() {
        return olcFd;
    }

    public void setOlcFd(boolean olcFd) {
        this.olcFd = olcFd;
    }

    public String getOutId() {
        return outId;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public boolean isRecapture() {
        return recapture;
    }

    public void setRecapture(boolean recapture) {
        this.recapture = recapture;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTabPointMsg() {
        return tabPointMsg;
    }

    public void setTabPointMsg(String tabPointMsg) {
        this.tabPointMsg = tabPointMsg;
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
