package com.heytap.statistics.event;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the statistics SDK 1.0's custom event (the maker's statistics SDK, not to be had
 * here): a category, an event id and its fields.
 */
public class CustomEvent {
    private final String category;
    private final String eventId;
    private final Map<String, String> fields;

    public CustomEvent(String category, String eventId, Map<String, String> fields) {
        this.category = category;
        this.eventId = eventId;
        this.fields = fields == null ? new HashMap<>() : new HashMap<>(fields);
    }

    public String getCategory() {
        return category;
    }

    public String getEventId() {
        return eventId;
    }

    public Map<String, String> getFields() {
        return fields;
    }
}
