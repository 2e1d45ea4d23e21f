/*
 * Shows short or long toasts through one shared Toast instance, so a new message replaces the
 * current one instead of queueing behind it. Every public entry checks for a non-empty message and
 * a top activity, then posts the actual display onto that activity's UI thread. The aliases all
 * funnel into the short or long pair.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.heytap.ocsp.client.OCSPApplication;

/**
 * Toast 使用单例的方式复用同一个实例
 */

public class ToastUtil {

    /**
     * Created lazily on first display with the application context and reused afterwards; it is
     * touched only inside runOnUiThread.
     */
    private static Toast toast;

    private static void showLongToastNow(String message) {
        if (toast == null) {
            toast = Toast.makeText(OCSPApplication.getInstance(), message, Toast.LENGTH_LONG);
        } else {
            // Because the instance is reused, both duration and text are reset each time, since
            // the previous call may have set the other length.
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setText(message);
        }
        toast.show();
    }

    private static void showShortToastNow(String message) {
        if (toast == null) {
            toast = Toast.makeText(OCSPApplication.getInstance(), message, Toast.LENGTH_SHORT);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setText(message);
        }
        toast.show();
    }

    /**
     * 显示长时间Toast
     *
     * @param resId id
     */
    public static void showLongToastRes(int resId) {
        // The string is resolved through the application instance, so the resource is looked up
        // even when no activity is on top, and is then dropped by showLongToast.
        showLongToast(OCSPApplication.getInstance().getString(resId));
    }

    /**
     * 显示长时间Toast
     *
     * @param message message
     */
    public static void showLongToast(String message) {
        if (TextUtils.isEmpty(message)) {
            Log.e("ToastUtil", "toast message is null!");
            return;
        }
        // Without a top activity there is no UI thread to post to, so the message is logged as an
        // error and discarded instead of shown.
        if (ActivityStack.getInstance().getTopActivity() == null) {
            Log.e("ToastUtil", "toast getTopActivity is null!");
            return;
        }
        ActivityStack.getInstance().getTopActivity().runOnUiThread(() -> showLongToastNow(message));
    }

    /**
     * 显示短时间Toast
     *
     * @param resId id
     */
    public static void showShortToastRes(int resId) {
        showShortToast(OCSPApplication.getInstance().getString(resId));
    }

    /**
     * 显示短时间Toast
     *
     * @param message message
     */
    public static void showShortToast(String message) {
        if (TextUtils.isEmpty(message)) {
            Log.e("ToastUtil", "toast message is null!");
            return;
        }
        if (ActivityStack.getInstance().getTopActivity() == null) {
            Log.e("ToastUtil", "toast getTopActivity is null!");
            return;
        }
        ActivityStack.getInstance().getTopActivity().runOnUiThread(() -> showShortToastNow(message));
    }

    public static void show(String message) {
        showShortToast(message);
    }

    public static void show(int resId) {
        showShortToastRes(resId);
    }

    public static void showShort(String message) {
        showShortToast(message);
    }

    public static void showShort(int resId) {
        showShortToastRes(resId);
    }

    public static void showText(String message) {
        showShortToast(message);
    }

    public static void showTextRes(int resId) {
        showShortToastRes(resId);
    }

    public static void showToast(String message) {
        showShortToast(message);
    }

    public static void showLong(String message) {
        showLongToast(message);
    }

    public static void showLong(int resId) {
        showLongToastRes(resId);
    }

    /**
     * A short toast centred on the screen; like the others it is dropped while no activity is on
     * top.
     */
    public static void showShortWithCenter(String message) {
        // Both checks are combined here, so one log line covers an empty message and a missing
        // activity alike.
        if (TextUtils.isEmpty(message) || ActivityStack.getInstance().getTopActivity() == null) {
            Log.e("ToastUtil", "toast message or top activity is null!");
            return;
        }
        ActivityStack.getInstance().getTopActivity().runOnUiThread(() -> {
            showShortToastNow(message);
            toast.setGravity(Gravity.CENTER, 0, 0);
        });
    }
}
