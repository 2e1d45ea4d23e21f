/*
 * Stand-in for the maker's UI kit device helper (com.heytap.nearx.uikit.utils.NearDeviceUtil), which is
 * not served. getOsVersionCode answers the version of the maker's own system layer; a device without that
 * layer (any device this build runs on) has version 0.
 */
package com.heytap.nearx.uikit.utils;

public final class NearDeviceUtil {

    private NearDeviceUtil() {
    }

    public static int getOsVersionCode() {
        return 0;
    }
}
