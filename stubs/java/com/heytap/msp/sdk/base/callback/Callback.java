package com.heytap.msp.sdk.base.callback;

/**
 * Stand-in for the result callback of the maker's service platform (MSP) SDK, not to be had here.
 */
public interface Callback<T> {
    void callback(T result);
}
