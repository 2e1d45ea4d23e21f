package com.heytap.statistics.data;

/**
 * Stand-in for the statistics SDK's user action record (the maker's statistics SDK, not to be had
 * here): an action code, its date and how many times it happened.
 */
public class UserActionBean extends StatisticBean {
    private final int actionCode;
    private final String actionDate;
    private final int actionAmount;

    public UserActionBean(int appId, int actionCode, String actionDate, int actionAmount) {
        super(2, appId, null, null, null);
        this.actionCode = actionCode;
        this.actionDate = actionDate;
        this.actionAmount = actionAmount;
    }

    public int getActionCode() {
        return actionCode;
    }

    public String getActionDate() {
        return actionDate;
    }

    public int getActionAmount() {
        return actionAmount;
    }
}
