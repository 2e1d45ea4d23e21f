package app.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

/**
 * Short toasts under the names these callers use. Like ToastUtil, a toast is shown on the top
 * activity's UI thread, and dropped with a log line when the text is empty or no activity is on
 * top.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(String message) {
        Activity top = ActivityStack.getInstance().getTopActivity();
        if (TextUtils.isEmpty(message) || top == null) {
            Log.e("ToastUtils", "toast message or top activity is null!");
            return;
        }
        top.runOnUiThread(() -> Toast.makeText(top.getApplicationContext(), message, Toast.LENGTH_SHORT).show());
    }

    public static void showShortToast(String message) {
        show(message);
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void showToast(Context context, String message) {
        show(message);
    }

    public static void showText(String message) {
        show(message);
    }

    public static void showToastRes(int resId) {
        Activity top = ActivityStack.getInstance().getTopActivity();
        if (top != null) {
            show(top.getString(resId));
        }
    }

    public static void showTextRes(int resId) {
        showToastRes(resId);
    }
}
