/*
 * Handles the app's own download-finished broadcast. When the intent reports the install state at
 * 100 percent with a non-empty apkUrl and packageName, it saves a pending tempApkUrl on the
 * package's DownloadInfo row and then starts installation. PackageInstallResultReceiver later
 * promotes that pending value once the package is added, so both receivers share the row found by
 * package name. handleDownloaded is synchronized, so overlapping calls on one instance run one at
 * a time.
 */
package com.heytap.ocsp.client.assist.install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.constants.InstallStatus;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.base.DownloadInfoDao;
import com.heytap.ocsp.client.dao.entity.DownloadInfo;
import com.platform.usercenter.tools.algorithm.MD5Util;

import app.util.ToastUtil;
import app.util.FileOpenHelper;

import app.download.ApkInstallUtil;

import java.io.File;

public class PackageInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.heytap.ocsp.client.utils.download.Downloaded".equals(intent.getAction())) {
            Log.e("PackageInstall", "onReceive: com.heytap.ocsp.client.utils.download.Downloaded");
            handleDownloaded(context, intent);
        }
    }

    private synchronized void handleDownloaded(Context context, Intent intent) {
        // Missing extras default to the download state and 0 progress, so an intent without them
        // fails the checks below and is ignored.
        int state = intent.getIntExtra("state", InstallStatus.DOWNLOAD.value);
        int progress = intent.getIntExtra("progress", 0);
        if (state != InstallStatus.INSTALL.value) {
            return;
        }
        if (progress != 100) {
            return;
        }
        String apkUrl = intent.getStringExtra("apkUrl");
        String packageName = intent.getStringExtra("packageName");
        if (TextUtils.isEmpty(apkUrl)) {
            return;
        }
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        // At most one row is fetched for the package. When there is none, a fresh DownloadInfo is
        // filled and stored instead.
        DownloadInfo uniqueInfo = DBManager.getDaoSession().getDownloadInfoDao().queryBuilder()
                .where(DownloadInfoDao.Properties.PackageName.eq(packageName))
                .limit(1)
                .unique();

        ApkInstallUtil.getUpdateTime(context, packageName);
        if (uniqueInfo == null) {
            uniqueInfo = new DownloadInfo();
        }

        // This stores the md5Hex value of apkUrl rather than the URL itself, and it stays pending
        // until the package-added broadcast copies it to apkUrl.
        uniqueInfo.setTempApkUrl(MD5Util.md5Hex(apkUrl));
        uniqueInfo.setPackageName(packageName);
        DBManager.getDaoSession().getDownloadInfoDao().insertOrReplace(uniqueInfo);

        //安装
        if (apkUrl.contains(".apks")) {
            try {
                File downloadFile = ApkInstallUtil.getDownloadFile(context, apkUrl);
                FileOpenHelper.showFileError(context, downloadFile);
            } catch (Exception e) {
                ToastUtil.showShortToast(context.getString(R.string.string_get_file_error) + e);
            }
        } else if (apkUrl.contains(".apk")) {
            ApkInstallUtil.installApk(apkUrl);
        }
    }


}
