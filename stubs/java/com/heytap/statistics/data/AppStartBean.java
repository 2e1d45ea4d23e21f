package com.heytap.statistics.data;

/**
 * Stand-in for the statistics SDK's app start record (the maker's statistics SDK, not to be had
 * here): who started the app, and when.
 */
public class AppStartBean extends StatisticBean {
    private final String ssoid;
    private final long time;

    public AppStartBean(int appId, String ssoid, long time) {
        super(1, appId, null, null, null);
        this.ssoid = ssoid;
        this.time = time;
    }

    public String getSsoid() {
        return ssoid;
    }

    public long getTime() {
        return time;
    }
}
