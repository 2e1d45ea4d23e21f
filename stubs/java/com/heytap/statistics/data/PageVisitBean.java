package com.heytap.statistics.data;

/**
 * Stand-in for the statistics SDK's page visit record (the maker's statistics SDK, not to be had here).
 */
public class PageVisitBean extends StatisticBean {
    public PageVisitBean(int appId, String logTag, String eventID, String body) {
        super(3, appId, logTag, eventID, body);
    }
}
