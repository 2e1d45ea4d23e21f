/*
 * On the system PACKAGE_ADDED broadcast, finds the DownloadInfo row for the added package. If the
 * row holds a pending tempApkUrl set by PackageInstallReceiver, it moves that value to apkUrl,
 * clears the pending value and saves the row. It then posts a DownloadEvent with the package name
 * and the new apkUrl on the default EventBus. Packages with no row or no pending value are
 * ignored.
 */
package com.heytap.ocsp.client.assist.install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.ocsp.client.bean.event.DownloadEvent;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.base.DownloadInfoDao;
import com.heytap.ocsp.client.dao.entity.DownloadInfo;

import org.greenrobot.eventbus.EventBus;

public class PackageInstallResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("android.intent.action.PACKAGE_ADDED".equals(action)) {

            Uri uri = intent.getData();
            if (uri == null) {
                return;
            }
            // For a data URI such as package:com.example.app, the scheme-specific part is the bare
            // package name that rows are matched on.
            String packageName = uri.getSchemeSpecificPart();
            Log.e("PackageInstall", "onReceive: " + packageName + "  " + uri);
            DownloadInfo uniqueInfo = DBManager.getDaoSession().getDownloadInfoDao().queryBuilder()
                    .where(DownloadInfoDao.Properties.PackageName.eq(packageName))
                    .limit(1)
                    .unique();
            Log.e("PackageInstall", "unique == null =" + (uniqueInfo == null));
            if (uniqueInfo == null) {
                return;
            }

            if (TextUtils.isEmpty(uniqueInfo.getTempApkUrl())) {
                return;
            }
            uniqueInfo.setApkUrl(uniqueInfo.getTempApkUrl());
            uniqueInfo.setTempApkUrl(null);
            DBManager.getDaoSession().getDownloadInfoDao().insertOrReplace(uniqueInfo);
            EventBus.getDefault().post(new DownloadEvent(packageName, uniqueInfo.getApkUrl()));

        }
    }

}
