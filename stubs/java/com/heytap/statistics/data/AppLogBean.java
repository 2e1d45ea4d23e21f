package com.heytap.statistics.data;

/**
 * Stand-in for the statistics SDK's app log record (the maker's statistics SDK, not to be had here).
 */
public class AppLogBean extends StatisticBean {
    public AppLogBean(int appId, String logTag, String eventID, String body) {
        super(4, appId, logTag, eventID, body);
    }
}
