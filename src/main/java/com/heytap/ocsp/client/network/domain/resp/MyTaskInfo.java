/*
 * Holds one task entry for a task list: icon URL, id, name, end time, status codes, point figures,
 * feedback counts and several flags. Every field is set and read through plain accessors with no
 * validation, conversion or derived state, and MyTaskListDO wraps a list of these together with a
 * paging flag.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class MyTaskInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String appIconUrl;
    /**
     * auditStatus, taskStatus and type are raw ints with no constants or range checks here, so any
     * value set is returned as is.
     */
    private int auditStatus;
    /**
     * auditTaskItemNum and finishItemNum hold counts as strings, not ints, so arithmetic on them
     * needs parsing and a guard against null or non-numeric text.
     */
    private String auditTaskItemNum;
    private boolean canFd;
    private String endTime;
    private boolean evaluation;
    /**
     * The four feedback fields are strings too; one that is never set reads back as null rather
     * than zero.
     */
    private String feedbackInvalid;
    private String feedbackProcessing;
    private String feedbackToAudit;
    private String feedbackValid;
    private String finishItemNum;
    /**
     * Unset int fields such as height, points and rewardedPoints read as 0, which cannot be told
     * apart from an explicit zero.
     */
    private int height;
    private boolean hook;
    private String id;
    private String name;
    /**
     * points and rewardedPoints are independent ints; nothing here keeps rewardedPoints at or
     * below points, so both are taken exactly as set.
     */
    private int points;
    private int rewardedPoints;
    private int taskStatus;
    private int type;

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditTaskItemNum() {
        return auditTaskItemNum;
    }

    public void setAuditTaskItemNum(String auditTaskItemNum) {
        this.auditTaskItemNum = auditTaskItemNum;
    }

    /**
     * Unset booleans such as canFd, evaluation and hook read as false.
     */
    public boolean isCanFd() {
        return canFd;
    }

    public void setCanFd(boolean canFd) {
        this.canFd = canFd;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isEvaluation() {
        return evaluation;
    }

    public void setEvaluation(boolean evaluation) {
        this.evaluation = evaluation;
    }

    public String getFeedbackInvalid() {
        return feedbackInvalid;
    }

    public void setFeedbackInvalid(String feedbackInvalid) {
        this.feedbackInvalid = feedbackInvalid;
    }

    public String getFeedbackProcessing() {
        return feedbackProcessing;
    }

    public void setFeedbackProcessing(String feedbackProcessing) {
        this.feedbackProcessing = feedbackProcessing;
    }

    public String getFeedbackToAudit() {
        return feedbackToAudit;
    }

    public void setFeedbackToAudit(String feedbackToAudit) {
        this.feedbackToAudit = feedbackToAudit;
    }

    public String getFeedbackValid() {
        return feedbackValid;
    }

    public void setFeedbackValid(String feedbackValid) {
        this.feedbackValid = feedbackValid;
    }

    public String getFinishItemNum() {
        return finishItemNum;
    }

    public void setFinishItemNum(String finishItemNum) {
        this.finishItemNum = finishItemNum;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isHook() {
        return hook;
    }

    public void setHook(boolean hook) {
        this.hook = hook;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getRewardedPoints() {
        return rewardedPoints;
    }

    public void setRewardedPoints(int rewardedPoints) {
        this.rewardedPoints = rewardedPoints;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
