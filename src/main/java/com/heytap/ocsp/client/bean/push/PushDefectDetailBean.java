/*
 * Immutable target of a feedback push. The constructor fixes all five values and only getters
 * follow, so a different target needs a new instance.
 */
package com.heytap.ocsp.client.bean.push;

/**
 * Where a feedback push leads: the feedback and the task type it belongs to.
 */
public class PushDefectDetailBean {

    private int taskType;
    private boolean olcFd;
    private long bizId;
    private String bugId;
    private String feedbackId;

    /**
     * olcFd is a boolean here while ParamJson holds it as a String, so building one from the other
     * needs a conversion.
     */
    public PushDefectDetailBean(int taskType, boolean olcFd, long bizId, String bugId, String feedbackId) {
        this.taskType = taskType;
        this.olcFd = olcFd;
        this.bizId = bizId;
        this.bugId = bugId;
        this.feedbackId = feedbackId;
    }

    public int getTaskType() {
        return taskType;
    }

    public boolean isOlcFd() {
        return olcFd;
    }

    public long getBizId() {
        return bizId;
    }

    public String getBugId() {
        return bugId;
    }

    public String getFeedbackId() {
        return feedbackId;
    }
}
