package com.heytap.msp.sdk.base.common.util;

import com.google.gson.Gson;

/**
 * Stand-in for the JSON helper of the maker's service platform (MSP) SDK, not to be had here.
 */
public class DeviceInfo2 {
    private static final Gson GSON = new Gson();

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
