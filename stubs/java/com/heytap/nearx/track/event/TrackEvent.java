package com.heytap.nearx.track.event;

import com.heytap.nearx.track.TrackContext;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the track SDK 2.0's event (the maker's event tracking SDK, not to be had here): a
 * group and id with fields, committed to a TrackContext.
 */
public class TrackEvent<T> {
    private final String eventGroup;
    private final String eventId;
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public TrackEvent(String eventGroup, String eventId) {
        this.eventGroup = eventGroup;
        this.eventId = eventId;
    }

    @SuppressWarnings("unchecked")
    public T add(String key, Object value) {
        fields.put(key, value);
        return (T) this;
    }

    public void commit(TrackContext context) {
        Map<String, Object> event = new LinkedHashMap<>(fields);
        event.put("eventGroup", eventGroup);
        event.put("eventId", eventId);
        event.put("time", System.currentTimeMillis());
        context.record(event);
    }
}
