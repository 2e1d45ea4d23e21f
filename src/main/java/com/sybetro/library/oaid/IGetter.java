/*
 * Callback pair for a device-id lookup: one method gets the id, the other the failure.
 */
package com.sybetro.library.oaid;

/**
 * Result of a device-id lookup.
 */
public interface IGetter {
    void onDeviceIdGetComplete(String deviceId);

    void onDeviceIdGetError(Exception error);
}
