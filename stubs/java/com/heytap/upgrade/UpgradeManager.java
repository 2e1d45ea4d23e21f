package com.heytap.upgrade;

import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.heytap.upgrade.model.UpgradeInfo;
import com.heytap.upgrade.util.PrefUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Stand-in for the upgrade SDK's manager (the maker's upgrade SDK, not to be had here). The check
 * asks the upgrade server set by {@link #setServerUrl}, else "upgrade/check" on the app's base URL
 * ({@code Constants.getBaseUrl()}), (GET with packageName and versionCode) for
 * the newest version record, a JSON object such as
 * {"versionCode":2,"versionName":"2.0","upgradeFlag":1,"upgradeComment":"…","downloadUrl":"…","fileSize":1024}.
 * A higher versionCode than the installed one is an upgrade; the download writes the package into
 * the folder given to checkUpgrade. Listeners are called on the main thread.
 */
public class UpgradeManager {
    public static final int ERROR_NO_SERVER = 1;
    public static final int ERROR_NETWORK = 11;
    public static final int FAIL_NETWORK = 1;
    public static final int FAIL_CANCELED = 2;

    private static UpgradeManager instance;
    private static String serverUrl;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ICheckUpgradeListener checkUpgradeListener;
    private IUpgradeDownloadListener upgradeDownloadListener;
    private UpgradeInfo upgradeInfo;
    private File rootDir;
    private int lastCheckType;
    private volatile boolean downloading;
    private volatile boolean canceled;
    private volatile int downloadProgress;

    private UpgradeManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UpgradeManager getInstance(Context context) {
        if (instance == null) {
            instance = new UpgradeManager(context);
        }
        return instance;
    }

    public static Context getContext() {
        return instance == null ? null : instance.context;
    }

    /** Address of the upgrade server the check asks. */
    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    public void setCheckUpgradeListener(ICheckUpgradeListener listener) {
        this.checkUpgradeListener = listener;
    }

    public void setUpgradeDownloadListener(IUpgradeDownloadListener listener) {
        this.upgradeDownloadListener = listener;
    }

    public UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public String getAppName() {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public void doUpgradeStatEvent(String eventId) {
        Log.d("upgrade", "stat event " + eventId);
    }

    public void checkUpgradeAgain() {
        checkUpgrade(lastCheckType, rootDir);
    }

    public void checkUpgrade(int type, File rootDir) {
        this.lastCheckType = type;
        this.rootDir = rootDir;
        ICheckUpgradeListener listener = checkUpgradeListener;
        if (listener != null) {
            listener.onStartCheck(type);
        }
        String server = serverUrl != null ? serverUrl
                : com.heytap.ocsp.client.constants.Constants.getBaseUrl() + "upgrade/check";
        new Thread(() -> {
            try {
                int current = currentVersionCode();
                String url = server + (server.contains("?") ? "&" : "?") + "packageName="
                        + URLEncoder.encode(context.getPackageName(), "UTF-8") + "&versionCode=" + current;
                UpgradeInfo info = UpgradeInfo.fromJson(new String(get(url), "UTF-8"));
                boolean hasUpgrade = info.versionCode > current;
                upgradeInfo = hasUpgrade ? info : null;
                PrefUtil.setUpgradeInfo(context, upgradeInfo);
                post(() -> {
                    if (listener != null) listener.onCompleteCheck(type, hasUpgrade, upgradeInfo);
                });
            } catch (Exception e) {
                Log.w("upgrade", "check failed", e);
                post(() -> {
                    if (listener != null) listener.onCheckError(type, ERROR_NETWORK);
                });
            }
        }).start();
    }

    /** Starts downloading the found version; false when there is nothing to download or one runs. */
    public boolean startDownload(Notification notification) {
        UpgradeInfo info = upgradeInfo;
        if (info == null || info.downloadUrl == null || downloading) {
            return false;
        }
        downloading = true;
        canceled = false;
        downloadProgress = 0;
        IUpgradeDownloadListener listener = upgradeDownloadListener;
        post(() -> {
            if (listener != null) listener.onStartDownload();
        });
        new Thread(() -> download(info, listener)).start();
        return true;
    }

    public void cancelUpgrade() {
        canceled = true;
        UpgradeInfo info = upgradeInfo;
        IUpgradeDownloadListener listener = upgradeDownloadListener;
        post(() -> {
            if (listener != null) listener.onUpgradeCancel(info);
        });
    }

    private void download(UpgradeInfo info, IUpgradeDownloadListener listener) {
        File dir = rootDir != null ? rootDir : context.getExternalFilesDir(null);
        File file = new File(dir, context.getPackageName() + "_" + info.versionCode + ".apk");
        HttpURLConnection conn = null;
        try {
            dir.mkdirs();
            conn = (HttpURLConnection) new URL(info.downloadUrl).openConnection();
            long total = conn.getContentLengthLong() > 0 ? conn.getContentLengthLong() : info.fileSize;
            long done = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    if (canceled) {
                        throw new InterruptedException("canceled");
                    }
                    out.write(buf, 0, n);
                    done += n;
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != downloadProgress) {
                        downloadProgress = progress;
                        post(() -> {
                            if (listener != null) listener.onUpdateDownloadProgress(progress, total);
                        });
                    }
                }
            }
            downloadProgress = 100;
            post(() -> {
                if (listener != null) listener.onDownloadSuccess(file);
            });
        } catch (InterruptedException e) {
            file.delete();
            post(() -> {
                if (listener != null) listener.onPauseDownload();
            });
        } catch (Exception e) {
            Log.w("upgrade", "download failed", e);
            post(() -> {
                if (listener != null) listener.onDownloadFail(FAIL_NETWORK);
            });
        } finally {
            downloading = false;
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private int currentVersionCode() {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private static byte[] get(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            conn.disconnect();
        }
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }
}
