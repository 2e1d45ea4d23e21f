/*
 * Holds one tab's int type and status, its default and current label text, and a visible flag.
 */
package com.heytap.ocsp.client.bean.other;

/**
 * One filter tab of the feedback search: its type, default label, chosen text and state; a tab shows
 * until the screen hides it.
 */
public class ChooseTypeItem {

    private int type;
    /**
     * Kept beside content, so the default label stays available after content is changed.
     */
    private String defContent;
    private String content;
    private int status;
    /**
     * Starts true, so a new tab is shown unless setVisible(false) is called.
     */
    private boolean visible = true;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDefContent() {
        return defContent;
    }

    public void setDefContent(String defContent) {
        this.defContent = defContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
