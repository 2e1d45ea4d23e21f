/*
 * Adds a countdown formatter and a Base64 image decoder to the log and toast helpers. Every
 * message method ends in the same ToastUtils.show call, and the Context overload does not use its
 * context.
 */
package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.util.ToastUtils;

/**
 * Logging and message helpers of the older screens: log lines go to logcat under "OCSP", messages
 * to a short toast.
 */
public final class LogUtils {
    private static final String TAG = "OCSP";

    private LogUtils() {
    }

    public static void log(String message) {
        // String.valueOf writes a null message as the text null instead of handing null to Log.
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void showMessage(String message) {
        ToastUtils.show(message);
    }

    public static void showMessage(Context context, String message) {
        ToastUtils.show(message);
    }

    public static void showToast(String message) {
        ToastUtils.show(message);
    }

    /**
     * Time left until the end date, in days, hours or minutes; a past date reads as ended.
     */
    public static String formatEndTime(Context context, Date endDate) {
        long left = endDate.getTime() - System.currentTimeMillis();
        if (left <= 0) {
            return "已截止";
        }
        // Units are truncated: 1 day 5 hours shows 1 in days and 90 minutes shows 1 in hours.
        // Anything under a minute rounds up to 1 minute through the max below.
        if (left >= TimeUnit.DAYS.toMillis(1)) {
            return "剩余" + TimeUnit.MILLISECONDS.toDays(left) + "天";
        }
        if (left >= TimeUnit.HOURS.toMillis(1)) {
            return "剩余" + TimeUnit.MILLISECONDS.toHours(left) + "小时";
        }
        return "剩余" + Math.max(1, TimeUnit.MILLISECONDS.toMinutes(left)) + "分钟";
    }

    /**
     * Decodes a Base64 image; empty or unreadable input gives null.
     */
    public static Bitmap decodeBitmap(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            // Base64.decode throws on malformed input, which is caught below. Bytes that are not
            // an image make decodeByteArray return null, so both cases end in null.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
