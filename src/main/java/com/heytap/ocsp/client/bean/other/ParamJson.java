/*
 * Gives read-only access to a message's push parameters. All seventeen fields are Strings,
 * including ids and flag-like values such as bizId, olcFd and taskType, so callers parse numbers
 * or booleans themselves. No setter or constructor here assigns a field, so a plain new
 * ParamJson() returns null from every getter.
 */
package com.heytap.ocsp.client.bean.other;

/**
 * Push parameters of a message; each becomes an extra of PushActivity.
 */
public class ParamJson {

    /**
     * type is a String here while PushBean keeps its type as an int, so copying from one to the
     * other needs a parse that can fail on non-numeric text.
     */
    private String type;
    private String id;
    private String title;
    private String message;
    private String acId;
    private String artifactStatus;
    private String bizId;
    private String bugId;
    private String detailId;
    private String feedbackId;
    private String icon;
    private String introduction;
    private String olcFd;
    private String privilege;
    private String signIdArr;
    private String source;
    private String taskType;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getAcId() {
        return acId;
    }

    public String getArtifactStatus() {
        return artifactStatus;
    }

    public String getBizId() {
        return bizId;
    }

    public String getBugId() {
        return bugId;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public String getIcon() {
        return icon;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getOlcFd() {
        return olcFd;
    }

    public String getPrivilege() {
        return privilege;
    }

    public String getSignIdArr() {
        return signIdArr;
    }

    public String getSource() {
        return source;
    }

    public String getTaskType() {
        return taskType;
    }
}
