package com.heytap.msp;

/**
 * Stand-in for the maker's service platform callback (not to be had here): the answer of a call to
 * one of its services, as a result code and a JSON text.
 */
public interface IMspCallback {
    void onResult(int code, String json);
}
