/*
 * Describes one points record in detail: account name, a long bizId, creation time, description,
 * feedback and target ids, a source string and an int pointSource, points, task type, type, button
 * type, and frozen and olcFdType flags. Every value is stored and returned unchanged; nothing here
 * derives one field from another.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class SinglePointDetailResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String accountName;
    /**
     * bizId is a long while feedbackId and targetId are strings, so matching them against each
     * other needs conversion.
     */
    private long bizId;
    /**
     * buttonType, taskType and type are raw int codes with no constants or checks here, and each
     * reads 0 when unset.
     */
    private int buttonType;
    private String createTime;
    private String desc;
    private String feedbackId;
    private boolean frozen;
    private boolean olcFdType;
    /**
     * pointSource is an int code and source is a separate string; the class does not keep the two
     * consistent.
     */
    private int pointSource;
    /**
     * points is an int here, unlike the String points in PointsDetailDO, so values moving between
     * the two need parsing or formatting.
     */
    private int points;
    private String source;
    private String targetId;
    private int taskType;
    private int type;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public long getBizId() {
        return bizId;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public int getButtonType() {
        return buttonType;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public boolean isFrozen() {
        return frozen;
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    public boolean isOlcFdType() {
        return olcFdType;
    }

    public void setOlcFdType(boolean olcFdType) {
        this.olcFdType = olcFdType;
    }

    public int getPointSource() {
        return pointSource;
    }

    public void setPointSource(int pointSource) {
        this.pointSource = pointSource;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
