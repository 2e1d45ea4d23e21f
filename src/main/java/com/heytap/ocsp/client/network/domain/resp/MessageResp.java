/*
 * Holds one pushed message: a parameter JSON string, push id, title, body, creation time and read
 * flag, all exposed through pass-through accessors.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class MessageResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * paramJson is kept as raw text; nothing in this class parses it, so any parse error surfaces
     * in the code that reads it.
     */
    private String paramJson;
    private String pushId;
    private String title;
    private String message;
    /**
     * createTime is a plain string, returned in whatever format it was set with.
     */
    private String createTime;
    private boolean read;

    public String getParamJson() {
        return paramJson;
    }

    public void setParamJson(String paramJson) {
        this.paramJson = paramJson;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
