package com.heytap.statistics.data;

/**
 * Stand-in for the statistics SDK's download action record (the maker's statistics SDK, not to be had here).
 */
public class DownloadActionBean extends StatisticBean {
    public DownloadActionBean(int appId, String logTag, String eventID, String body) {
        super(8, appId, logTag, eventID, body);
    }
}
