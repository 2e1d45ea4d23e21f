/*
 * One filter option with an id, label text, an optional business id and two separate selection
 * flags. Because the flags are separate fields, changing one never changes the other, so whatever
 * code applies a search has to copy between them itself.
 */
package com.heytap.ocsp.client.bean.other;

/**
 * One option of a feedback search filter. appearanceSelect is the ticked state on screen; select the state applied to the search.
 */
public class ChooseItem {

    private long id;
    private String content;
    private boolean select;
    private boolean appearanceSelect;
    private int bizId;

    /**
     * Leaves bizId at 0, so every option built this way shares that business id.
     */
    public ChooseItem(long id, String content, boolean select, boolean appearanceSelect) {
        this.id = id;
        this.content = content;
        this.select = select;
        this.appearanceSelect = appearanceSelect;
    }

    /**
     * Same as the four-argument constructor but also sets bizId, for options tied to a business.
     */
    public ChooseItem(long id, String content, boolean select, boolean appearanceSelect, int bizId) {
        this.id = id;
        this.content = content;
        this.select = select;
        this.appearanceSelect = appearanceSelect;
        this.bizId = bizId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isAppearanceSelect() {
        return appearanceSelect;
    }

    public void setAppearanceSelect(boolean appearanceSelect) {
        this.appearanceSelect = appearanceSelect;
    }

    public int getBizId() {
        return bizId;
    }

    public void setBizId(int bizId) {
        this.bizId = bizId;
    }
}
