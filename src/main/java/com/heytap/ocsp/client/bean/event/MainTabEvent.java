/*
 * An event that carries a single tab id.
 */
package com.heytap.ocsp.client.bean.event;

/**
 * Asks the main screen to select the bottom tab whose menu item id is tabValue.
 */
public class MainTabEvent {

    /**
     * The field is public as well as readable through getTabValue, so a subscriber could change it
     * before others read it.
     */
    public int tabValue;

    public MainTabEvent(int tabValue) {
        this.tabValue = tabValue;
    }

    public int getTabValue() {
        return tabValue;
    }
}
