/*
 * Maps a download URL to a local APK file and hands that file to the system package installer.
 * getFileName and getDownloadFile both cut off any query string and keep the text after the last
 * slash. getDownloadFile puts that name under the app's external Downloads directory and returns
 * null when there is no slash, which isDownloaded and installApk treat as absent or failed.
 * installApk does nothing unless ActivityStack has a top activity, because that activity supplies
 * the context, the toast text and startActivity. getUpdateTime reads an installed package's last
 * update time.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import app.util.ActivityStack;
import app.util.ToastUtil;

import com.heytap.ocsp.client.R;

import java.io.File;

public class ApkInstallUtil {

    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int i = url.indexOf("?");
        if (i != -1) {
            url = url.substring(0, i);
        }
        i = url.lastIndexOf("/");
        if (i == -1) {
            return url;
        }
        return url.substring(i + 1);
    }

    /**
     * The url must be non-null. A URL with no slash gives null rather than a File, so every caller
     * must check for null.
     */
    public static File getDownloadFile(Context context, String url) {
        int i = url.indexOf("?");
        if (i != -1) {
            url = url.substring(0, i);
        }
        i = url.lastIndexOf("/");
        if (i == -1) {
            return null;
        }
        String fileName = url.substring(i + 1);
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
    }

    /**
     * Returns 0 when the package is not installed, so 0 also means not found.
     */
    public static long getUpdateTime(Context context, String packageName) {
        long lastUpdateTime = 0;
        PackageInfo packageInfo;
        try {
            packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
            lastUpdateTime = packageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("getUpdateTime", "packageName" + packageName + "   last update time :" + 0);
        }
        return lastUpdateTime;
    }

    /**
     * 下载后安装
     */
    public static void installApk(String url) {
        Intent intent;
        Log.e("PackageInstall", "go installApk");
        if (null != ActivityStack.getInstance().getTopActivity()) {
            intent = new Intent(Intent.ACTION_VIEW);
        } else {
            Log.e("ToastUtil", "toast getTopActivity is null!");
            return;
        }
        File file = ApkInstallUtil.getDownloadFile(ActivityStack.getInstance().getTopActivity(), url);
        if (null == file) {
            ToastUtil.showShortToast(ActivityStack.getInstance().getTopActivity().getString(R.string.installation_failed));
            return;
        }
        Uri downloadUri;
        // From Android N a file URI may not be passed to another app, so the file is shared
        // through FileProvider with a temporary read grant. The authority string must match the
        // provider the app declares.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            downloadUri = FileProvider.getUriForFile(ActivityStack.getInstance().getTopActivity(), "com.heytap.ocsp.client.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(downloadUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            downloadUri = Uri.fromFile(file);
            intent.setDataAndType(downloadUri, "application/vnd.android.package-archive");
        }
        ActivityStack.getInstance().getTopActivity().startActivity(intent);
    }

    /**
     * True only when the URL yields a file name and that file exists. A partial download left for
     * resuming also counts.
     */
    public static boolean isDownloaded(Context context, String url) {
        File file = getDownloadFile(context, url);
        if (file == null || !file.exists()) {
            return false;
        }
        return true;
    }

}
