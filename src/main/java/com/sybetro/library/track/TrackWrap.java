/*
 * Builds a tracking event on an OTrackWrap: createTrack names it, the add methods put fields, and
 * commit sends it. The counts live in a local map that survives commit until clean is called. An
 * event made later therefore goes on counting from the earlier totals.
 */
package com.sybetro.library.track;

import com.sybetro.library.otrack.OTrackWrap;

import java.util.HashMap;
import java.util.Map;

/**
 * One tracked event of the speech pipeline, gathered field by field and sent through OTrackWrap
 * when committed. Nothing is tracked until createTrack names the event.
 */
public class TrackWrap<T> {
    private final OTrackWrap wrap = new OTrackWrap();
    private final Map<String, Integer> counts = new HashMap<>();
    private String name;

    public void createTrack(String name) {
        this.name = name;
        wrap.createTrack(name);
    }

    /**
     * Only reports whether a name was set; add and commit do not check it.
     */
    public boolean checkTrack() {
        return name != null;
    }

    public TrackWrap<T> add(String key, Object value) {
        wrap.add(key, value);
        return this;
    }

    /** Records the current time under the key. */
    public void addTime(String key) {
        wrap.add(key, System.currentTimeMillis());
    }

    /** Counts how often the key had the value, stored under "key_value". */
    public void addCount(String key, String value) {
        String field = key + "_" + value;
        Integer count = counts.get(field);
        // Example: three calls of addCount("net", "fail") store net_fail as 1, then 2, then 3,
        // re-adding the field with its new total each time.
        count = count == null ? 1 : count + 1;
        counts.put(field, count);
        wrap.add(field, count);
    }

    public TrackWrap<T> commit() {
        wrap.commit();
        return this;
    }

    /** Drops the counts gathered so far. */
    public void clean() {
        counts.clear();
    }
}
