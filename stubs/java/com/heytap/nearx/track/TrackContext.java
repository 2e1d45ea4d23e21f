package com.heytap.nearx.track;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the track SDK 2.0's per-app context (the maker's event tracking SDK, not to be had
 * here): keeps the events committed to it, since its collection server is out of reach.
 */
public class TrackContext {
    private static final Map<Long, TrackContext> CONTEXTS = new HashMap<>();
    private final long appId;
    private final List<Map<String, Object>> events = new ArrayList<>();

    private TrackContext(long appId) {
        this.appId = appId;
    }

    public static synchronized TrackContext get(long appId) {
        TrackContext context = CONTEXTS.get(appId);
        if (context == null) {
            context = new TrackContext(appId);
            CONTEXTS.put(appId, context);
        }
        return context;
    }

    public long getAppId() {
        return appId;
    }

    public synchronized void record(Map<String, Object> event) {
        events.add(event);
    }

    public synchronized List<Map<String, Object>> getEvents() {
        return new ArrayList<>(events);
    }
}
