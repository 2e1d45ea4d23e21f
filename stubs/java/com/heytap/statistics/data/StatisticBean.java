package com.heytap.statistics.data;

/**
 * Stand-in for the statistics SDK's record base (the maker's statistics SDK, not to be had here):
 * one record of a data type, from an app id, with its log tag, event id and JSON body.
 */
public abstract class StatisticBean {
    private final int dataType;
    private final int appId;
    private final String logTag;
    private final String eventID;
    private final String body;

    protected StatisticBean(int dataType, int appId, String logTag, String eventID, String body) {
        this.dataType = dataType;
        this.appId = appId;
        this.logTag = logTag;
        this.eventID = eventID;
        this.body = body;
    }

    public int getDataType() {
        return dataType;
    }

    public int getAppId() {
        return appId;
    }

    public String getLogTag() {
        return logTag;
    }

    public String getEventID() {
        return eventID;
    }

    public String getBody() {
        return body;
    }
}
