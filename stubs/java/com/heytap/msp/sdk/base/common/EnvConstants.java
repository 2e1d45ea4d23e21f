package com.heytap.msp.sdk.base.common;

/**
 * Stand-in for the server environment of the maker's service platform (MSP) SDK, not to be had here
 * (0 = release).
 */
public class EnvConstants {
    public static int ENV = 0;
}
