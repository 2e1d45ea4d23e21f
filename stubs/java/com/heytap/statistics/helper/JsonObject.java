package com.heytap.statistics.helper;

import org.json.JSONObject;

/**
 * Stand-in for the statistics SDK's JSON reader (the maker's statistics SDK, not to be had here):
 * reads from a JSONObject, giving null for a missing key.
 */
public class JsonObject {
    private final JSONObject json;

    private JsonObject(JSONObject json) {
        this.json = json;
    }

    public static JsonObject create(JSONObject json) {
        return new JsonObject(json);
    }

    public String getString(String key) {
        return json.has(key) && !json.isNull(key) ? json.optString(key) : null;
    }
}
