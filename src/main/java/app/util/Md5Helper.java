/*
 * Computes an MD5 digest of a string on a shared background executor and posts the result back to
 * the given activity's UI thread.
 */
package app.util;

import android.app.Activity;

import com.platform.usercenter.tools.algorithm.MD5Util;

import app.executor.ExecutorHolder;
import app.network.callback.StringCallback;

public class Md5Helper {

    /**
     * 异步计算md5 此回调发生在UI线程
     *
     * @param context  context
     * @param data     data
     * @param callback callback
     */
    public static void generateMd5Async(Activity context, String data, StringCallback<String> callback) {
        ExecutorHolder.getInstance().getExecutor().execute(() -> computeMd5(data, context, callback));
    }

    private static void deliverResult(StringCallback<String> callback, String result) {
        if (callback != null) {
            // A null callback is skipped, and a null digest is delivered as an empty string, so
            // callers never receive null.
            callback.onResult(result != null ? result : "");
        }
    }

    private static void computeMd5(String data, Activity context, StringCallback<String> callback) {
        final String result = MD5Util.generateMD5(data);
        context.runOnUiThread(() -> deliverResult(callback, result));
    }
}
