package com.heytap.msp.sdk.base.common.util;

/**
 * Stand-in for the log masking helper of the maker's service platform (MSP) SDK, not to be had here:
 * keeps the first and last four characters of a value.
 */
public class LogMaskUtil {
    public static String mask(String value) {
        if (value == null || value.length() <= 8) {
            return value == null ? null : "****";
        }
        return value.substring(0, 4) + "****" + value.substring(value.length() - 4);
    }
}
