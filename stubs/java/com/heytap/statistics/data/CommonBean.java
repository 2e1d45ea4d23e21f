package com.heytap.statistics.data;

/**
 * Stand-in for the statistics SDK's common info record (the maker's statistics SDK, not to be had
 * here): type 11 when it is to be uploaded at once, else type 10. A record read back from storage
 * keeps its row id.
 */
public class CommonBean extends StatisticBean {
    private long id;

    public CommonBean(int appId, String logTag, String eventID, String body, boolean realTime) {
        super(realTime ? 11 : 10, appId, logTag, eventID, body);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
