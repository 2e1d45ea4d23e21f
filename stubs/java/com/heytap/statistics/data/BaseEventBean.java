package com.heytap.statistics.data;

/**
 * Stand-in for the statistics SDK's base event record (the maker's statistics SDK, not to be had
 * here): type 17 when it is to be uploaded at once, else type 9.
 */
public class BaseEventBean extends StatisticBean {
    public BaseEventBean(int appId, String logTag, String eventID, String body, boolean realTime) {
        super(realTime ? 17 : 9, appId, logTag, eventID, body);
    }
}
