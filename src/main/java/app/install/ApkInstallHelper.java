/*
 * Decides, from a task's TaskApk entries and the packages installed on the device, which APK to
 * use and whether it must be downloaded, updated or opened. Every check reads the local version
 * name, version code and install state through FeedbackHelper and compares them with the task's
 * values using equals. The list methods consider only entries whose isCanInstall is true. They
 * stop at the first matching entry, except needsUpdate, which scans all of them.
 */
package app.install;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.ocsp.client.constants.InstallStatus;
import com.heytap.ocsp.client.network.domain.resp.TaskApk;

import app.util.FeedbackHelper;

import java.util.List;

/**
 * apk 安装辅助类
 */
public class ApkInstallHelper {

    /**
     * 找到执行 xlog 的 Activity
     */
    public static String findXlogActivity(List<TaskApk> task) {
        // Skips null entries and installable entries with no xlog Activity; returns null for a
        // null list or when nothing matches.
        if (task != null) {
            for (int i = 0; i < task.size(); i++) {
                if (task.get(i) != null && task.get(i).isCanInstall() && !TextUtils.isEmpty(task.get(i).getXlogActivity())) {
                    return task.get(i).getXlogActivity();
                }
            }
        }
        return null;
    }

    //寻找 apk 日志路径
    public static String findApkLogDir(Context context, List<TaskApk> task) {
        if (task != null) {
            for (int i = 0; i < task.size(); i++) {
                // Returns the first installable entry's getApkLogDir() as is; the empty string
                // comes only from a null list or from no installable entry.
                if (task.get(i) != null && task.get(i).isCanInstall()) {
                    return task.get(i).getApkLogDir();
                }
            }
        }
        return "";
    }

    public static int getInstallStatus(Context context, TaskApk task, boolean isShortcutCreate) {
        // 打印本地版本与任务版本
        Log.e("initApk", "\nlocal version=" + FeedbackHelper.getPackageVersionName(context, task.getPackageName())
                + "\nlocal version_code=" + FeedbackHelper.getPackageVersionCode(context, task.getPackageName())
                + "\ntask apk version=" + task.getApkVersionHelper() + "\ntask apk versionCode=" + task.getApkVersionCode());

        // In shortcut mode only the version code is compared, and a missing package or empty
        // package name gives UPDATE, never DOWNLOAD.
        if (isShortcutCreate) {
            if (!TextUtils.isEmpty(task.getPackageName()) && FeedbackHelper.isPackageInstalled(context, task.getPackageName())) {
                if (!FeedbackHelper.getPackageVersionCode(context, task.getPackageName()).equals(task.getApkVersionCode())) {
                    return InstallStatus.UPDATE.value;
                } else {
                    return InstallStatus.OPEN.value;
                }
            } else {
                return InstallStatus.UPDATE.value;
            }
        }

        // In normal mode, a package that is not installed gives DOWNLOAD. An installed package
        // gives UPDATE only when its local version name is non-empty and either the name or the
        // code differs; otherwise it gives OPEN. Example: local 1.0 with code 5 against task 1.0
        // with code 6 gives UPDATE, while an empty local version name gives OPEN whatever the
        // codes are.
        if (FeedbackHelper.isPackageInstalled(context, task.getPackageName())) {
            // 更新 <- 本地版本号存在 && 本地版本号与任务版本号不同
            boolean isUpdate = !TextUtils.isEmpty(FeedbackHelper.getPackageVersionName(context, task.getPackageName())) &&
                    (!FeedbackHelper.getPackageVersionName(context, task.getPackageName()).equals(task.getApkVersionHelper())
                            || !FeedbackHelper.getPackageVersionCode(context, task.getPackageName()).equals(task.getApkVersionCode()));
            if (isUpdate) {
                return InstallStatus.UPDATE.value;
            } else {
                return InstallStatus.OPEN.value;
            }
        } else {
            return InstallStatus.DOWNLOAD.value;
        }
    }

    // 判断 apk 是否需要更新
    public static boolean needsUpdate(Context context, List<TaskApk> task) {
        // Unlike hasVersionMismatch, this scans every entry, also compares version names, and
        // skips entries whose task version name is empty.
        boolean update = false;
        if (task != null) {
            for (int i = 0; i < task.size(); i++) {
                if (task.get(i) != null && task.get(i).isCanInstall()) {
                    // 任务版本 version字段为空 或 本地未安装apk 则无需更新
                    if (TextUtils.isEmpty(task.get(i).getApkVersionHelper()) || !FeedbackHelper.isPackageInstalled(context, task.get(i).getPackageName())) {
                        continue;
                    }
                    // 本地版本号需存在
                    if (TextUtils.isEmpty(task.get(i).getPackageName()) || TextUtils.isEmpty(FeedbackHelper.getPackageVersionName(context, task.get(i).getPackageName()))) {
                        continue;
                    }
                    // 任务版本号 != 本地版本号
                    if (!FeedbackHelper.getPackageVersionName(context, task.get(i).getPackageName()).equals(task.get(i).getApkVersionHelper()) ||
                            !FeedbackHelper.getPackageVersionCode(context, task.get(i).getPackageName()).equals(task.get(i).getApkVersionCode())) {
                        // There is no early return; the loop keeps running, but the result stays
                        // true.
                        update = true;
                    }
                }
            }
        }
        return update;
    }

    // 判断 apk 是否需要更新
    public static boolean hasVersionMismatch(Context context, List<TaskApk> task) {
        // Returns true at the first installable entry that has a non-empty package name, is
        // installed, and has a local version code different from the task's; version names are
        // ignored.
        if (task == null) return false;
        for (int i = 0; i < task.size(); i++) {
            if (task.get(i) != null && task.get(i).isCanInstall()) {
                Log.e("VersionCode=",FeedbackHelper.getPackageVersionCode(context, task.get(i).getPackageName()) + "   " + task.get(i).getApkVersionCode() + "   " +task.get(i).getPackageName());
                // 本地需已安装
                if (!TextUtils.isEmpty(task.get(i).getPackageName()) && FeedbackHelper.isPackageInstalled(context, task.get(i).getPackageName()) &&
                        // 任务版本号 != 本地版本号
                        !FeedbackHelper.getPackageVersionCode(context, task.get(i).getPackageName()).equals(task.get(i).getApkVersionCode())) {
                    return true;
                }
            }
        }
        return false;

    }

    // 第一个可安装的apk是否已安装
    public static boolean isInstalled(Context context, List<TaskApk> task) {
        // An empty list counts as installed. The list and its entries are dereferenced without
        // null checks, so callers must pass non-null values.
        if (task.size() == 0) {
            return true;
        }
        for (int i = 0; i < task.size(); i++) {
            if (task.get(i).isCanInstall() && !TextUtils.isEmpty(task.get(i).getPackageName())) {
                // Only the first installable entry with a package name decides the result; later
                // entries are not checked.
                return FeedbackHelper.isPackageInstalled(context, task.get(i).getPackageName());
            }
        }
        // Reached when no entry is both installable and has a package name.
        return false;
    }
}
