/*
 * Maps a remote app package to an install status value by combining the installed version, a local
 * download record and a partly or fully downloaded file. getDownloadStatus checks only a file in
 * the download directory. getInstallStatus first compares the installed version name and code with
 * the expected ones and consults the download database, then falls back to the same file-size
 * check against the log directory.
 */
package install;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.constants.InstallStatus;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.entity.DownloadInfo;
import com.platform.usercenter.tools.algorithm.MD5Util;

import app.download.ApkInstallUtil;
import app.util.FeedbackHelper;
import app.util.OcspLog;

import java.io.File;
import java.util.List;

public class InstallStatusUtil {


    /**
     * A zero size returns DOWNLOAD at once; otherwise a file whose length equals apkSize gives
     * INSTALL, any other length gives CONTINUE, and no file gives DOWNLOAD. Example: a 500-byte
     * file against apkSize 1000 gives CONTINUE.
     */
    public static int getDownloadStatus(String apkUrl, long apkSize) {
        if(apkSize == 0){
            //文件大小为0时直接返回下载状态
            return InstallStatus.DOWNLOAD.value;
        }
        String fileName = ApkInstallUtil.getFileName(apkUrl);
        File file = new File(OCSPApplication.getInstance().getDownloadDir(), fileName);
        if (file.exists()) {
            if (file.length() == apkSize) {
                return InstallStatus.INSTALL.value;
            } else {
                return InstallStatus.CONTINUE.value;
            }
        }

        return InstallStatus.DOWNLOAD.value;
    }


    public static int getInstallStatus(Context context, String apkUrl, String packageName, String versionName, String versionCode, long apkSize) {
        //版本判断
        if (!TextUtils.isEmpty(packageName) && FeedbackHelper.isPackageInstalled(context, packageName)) {
            String currentVersion = FeedbackHelper.getPackageVersionName(context, packageName);
            // Only an exact version name match reaches the code check; a different name or an
            // empty versionCode falls through to the file check.
            if (currentVersion.equals(versionName)) {
                //版本名相等，读取本地的版本code
                long currentVersionCode = Long.parseLong(FeedbackHelper.getPackageVersionCode(context, packageName));
                if (!TextUtils.isEmpty(versionCode)) {
                    if (currentVersionCode == Long.parseLong(versionCode)) {
                        //数据库是否有这条记录，下载记录
                        if (isDownloadRecorded(apkUrl, packageName)) {
                            return InstallStatus.OPEN.value;
                        }
                    } else if (currentVersionCode < Long.parseLong(versionCode)) {
                        return InstallStatus.UPDATE.value;
                    }
                }
            }
        }

        if(apkSize == 0 || TextUtils.isEmpty(apkUrl)){
            //文件大小为0或地址为空时直接返回下载状态
            return InstallStatus.DOWNLOAD.value;
        }
        // Unlike getDownloadStatus, this looks for the file in the log directory.
        File file = new File(OCSPApplication.getInstance().getLogDir(), ApkInstallUtil.getFileName(apkUrl));
        OcspLog.logDebug("InstallUtil.getFileName(url)="+ApkInstallUtil.getFileName(apkUrl));
        if (file.exists()) {
            if (file.length() == apkSize) {
                return InstallStatus.INSTALL.value;
            } else {
                return InstallStatus.CONTINUE.value;
            }
        }

        return InstallStatus.DOWNLOAD.value;
    }

  //根据下载记录判断是否有该包名和地址对应的记录

    private static boolean isDownloadRecorded(String apkUrl, String packageName) {
        // Loads every stored download record and matches on package name; the stored URL is
        // compared with the MD5 hex of apkUrl, so records hold hashed URLs, and records with an
        // empty URL are skipped.
        List<DownloadInfo> downloadInfos = DBManager.getDaoSession().getDownloadInfoDao().loadAll();
        for (int i = 0; i < downloadInfos.size(); i++) {
            if (!downloadInfos.get(i).getPackageName().equals(packageName)) {
                continue;
            }
            String downloadApkUrl = downloadInfos.get(i).getApkUrl();
            if (TextUtils.isEmpty(downloadApkUrl)) {
                continue;
            }
            if (downloadApkUrl.equals(MD5Util.md5Hex(apkUrl))) {
                return true;
            }
        }
        return false;
    }
}
