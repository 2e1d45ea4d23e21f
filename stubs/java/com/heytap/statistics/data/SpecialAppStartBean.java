package com.heytap.statistics.data;

/**
 * Stand-in for the statistics SDK's special app start record (the maker's statistics SDK, not to be had here).
 */
public class SpecialAppStartBean extends StatisticBean {
    public SpecialAppStartBean(int appId, String logTag, String eventID, String body) {
        super(7, appId, logTag, eventID, body);
    }
}
