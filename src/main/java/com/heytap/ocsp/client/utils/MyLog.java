/*
 * Writes one message to Android's log at error level; String.valueOf keeps a null message loggable
 * as the text "null".
 */
package com.heytap.ocsp.client.utils;

import android.util.Log;

/**
 * Error-level log lines of the older screens, under the tag "MyLog".
 */
public final class MyLog {

    private MyLog() {
    }

    public static void addLoge(String message) {
        Log.e("MyLog", String.valueOf(message));
    }
}
