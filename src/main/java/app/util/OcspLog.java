/*
 * Writes app log lines under one fixed tag and skips null or empty text.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import com.heytap.ocsp.client.constants.Constants;

public class OcspLog {

    /**
     * Debug output is written at error level, but only while Constants.OPEN_LOG is on; logError
     * writes regardless.
     */
    public static void logDebug(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Constants.OPEN_LOG) {
            Log.e("MyLog_ocsp", text);
        }
    }

    public static void logError(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Log.e("MyLog_ocsp", text);
    }

    public static void logLong(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Constants.OPEN_LOG) {
            final String tag = "MyLog_ocsp";
            int segmentSize = 2000;
            // Long text is printed in pieces of 2000 characters: 4500 characters come out as 2000,
            // 2000 and 500.
            while (text.length() > segmentSize) {//判断是否超过最大长度限制
                Log.i(tag, text.substring(0, segmentSize));
                text = text.substring(segmentSize);
            }
            Log.i(tag, text);
        }
    }
}
