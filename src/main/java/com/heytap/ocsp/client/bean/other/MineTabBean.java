/*
 * Five int fields: a tab type and int ids for the name, image, tip and tip colour.
 */
package com.heytap.ocsp.client.bean.other;

/**
 * A grid entry of the Mine page: type, name and image resources, and an optional tip.
 */
public class MineTabBean {

    private int tabType;
    private int tabName;
    private int tabImage;
    /**
     * 0 until set; since the class comment calls the tip optional, 0 is what a tab without one
     * keeps.
     */
    private int tabTips;
    /**
     * Kept apart from tabTips so the tip colour can differ per tab.
     */
    private int colorTabTips;

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public int getTabName() {
        return tabName;
    }

    public void setTabName(int tabName) {
        this.tabName = tabName;
    }

    public int getTabImage() {
        return tabImage;
    }

    public void setTabImage(int tabImage) {
        this.tabImage = tabImage;
    }

    public int getTabTips() {
        return tabTips;
    }

    public void setTabTips(int tabTips) {
        this.tabTips = tabTips;
    }

    public int getColorTabTips() {
        return colorTabTips;
    }

    public void setColorTabTips(int colorTabTips) {
        this.colorTabTips = colorTabTips;
    }
}
