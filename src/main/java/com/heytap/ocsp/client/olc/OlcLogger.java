/*
 * Writes OLC diagnostics to Logcat at error level under the tag "OlcCatchActivity", skipping null
 * or empty messages; logOlcIfOpenLog also requires Constants.OPEN_LOG to be true.
 */
package com.heytap.ocsp.client.olc;

import android.text.TextUtils;
import android.util.Log;

import com.heytap.ocsp.client.constants.Constants;

public class OlcLogger {
    public static void logOlc(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Log.e("OlcCatchActivity", msg);
        }
    }

    public static void logOlcIfOpenLog(String msg) {
        if (!TextUtils.isEmpty(msg) && Constants.OPEN_LOG) {
            Log.e("OlcCatchActivity", msg);
        }
    }

    public static void logOlcMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Log.e("OlcCatchActivity", msg);
        }
    }
}
