/*
 * Describes one message-center entry: a read flag, kind name, int classification, icon, message
 * text and notify time, each with a plain getter and setter and no derived state.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class MessageCenterResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * read defaults to false when never set, so an entry built without setRead counts as unread.
     */
    private boolean read;
    private String kindName;
    /**
     * classification is a raw int with no constants or checks here, so any value set is returned
     * unchanged.
     */
    private int classification;
    private String icon;
    private String message;
    private String notifyTime;

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public int getClassification() {
        return classification;
    }

    public void setClassification(int classification) {
        this.classification = classification;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNotifyTime() {
        return notifyTime;
    }

    public void setNotifyTime(String notifyTime) {
        this.notifyTime = notifyTime;
    }
}
