/*
 * Formats byte counts for display and fetches a remote file's size away from the calling thread.
 * getFileSize creates a Handler on the caller's looper and runs requestFileSize on the shared
 * executor. That worker puts either a formatted size or "unknown" into a Bundle under "fileSize"
 * and posts it back, so the callback runs on the caller's thread.
 */
package app.download;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

import app.executor.ExecutorHolder;
import app.network.callback.StringCallback;

public class NetworkFileUtil {

    /**
     * Units step by 1024, with two decimals. Example: 1536 gives 1536/1024 = 1.5, formatted as
     * "1.50KB". 5242880 gives "5.00MB".
     */
    public static String formatSize(long fileSize) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString;
        if (fileSize == 0) {
            fileSizeString = "0B";
        } else if (fileSize < 1024) {
            fileSizeString = df.format((double) fileSize) + "B";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((double) fileSize / 1024) + "KB";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((double) fileSize / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileSize / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    public static void getFileSize(String apkUrl, StringCallback<String> callback) {
        // The Handler binds to the current thread's looper, so getFileSize must be called on a
        // thread that has one, such as the main thread.
        final Handler handler = new Handler(Looper.myLooper()) {

            @Override
            public void handleMessage(Message msg) {
                Bundle bundle = msg.getData();
                String size = bundle.getString("fileSize");
                callback.onResult(size);
            }

        };
        ExecutorHolder.getInstance().getExecutor().execute(() -> requestFileSize(handler, apkUrl));

    }

    private static void requestFileSize(Handler handler, String apkUrl) {
        int fileSize;
        Bundle bundle = new Bundle();
        Message msg = handler.obtainMessage();
        // An empty URL is answered at once with "unknown", without a network call.
        if (TextUtils.isEmpty(apkUrl)) {
            bundle.putString("fileSize", "unknown");
            msg.setData(bundle);
            handler.sendMessage(msg);
            return;
        }
        try {
            URL url = new URL(apkUrl);
            HttpURLConnection con;
            con = (HttpURLConnection) url.openConnection();
            // Any status other than 200 gives size 0, which is shown as "0B". Any exception, such
            // as a bad URL or no network, is reported as "unknown" instead.
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                fileSize = con.getContentLength();//根据响应获取文件大小
            } else {
                fileSize = 0;
            }
            Log.e("NetworkFileUtil","fileSize="+fileSize+"   code="+con.getResponseCode());
            bundle.putString("fileSize", NetworkFileUtil.formatSize(fileSize));
            msg.setData(bundle);
            handler.sendMessage(msg);
        } catch (Exception e) {
            bundle.putString("fileSize", "unknown");
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }

}
