/*
 * Reports go to logcat: messages as warnings, throwables as errors with their stack trace.
 */
package report;

import android.util.Log;

/**
 * 上报组件的问题：写入日志
 */
public final class CloudConfigReporter {

    private CloudConfigReporter() {
    }

    public static void log(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
