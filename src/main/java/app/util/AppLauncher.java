/*
 * Starts bug collection for a target app after checking the network and the draw-over-other-apps
 * permission. It resolves the target package either directly from packageName or by matching
 * businessId against the business packages stored in the local database, syncing that table first
 * when it is empty. Once PackageManager finds the package, it opens the floating bug-collecting
 * screen and passes the PackageInfo and the caller's parameters to BugReportManager. Both launch
 * paths cast the Context to Activity, so callers must pass an Activity. Most failures end in a
 * short toast; a missing network returns with no message here.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.RequireBean;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.entity.BusinessPackage;
import com.heytap.ocsp.client.defect.upload.BugReportManager;

import java.util.List;

public class AppLauncher {
    
    public static void startBusinessPackage(Context ctx, String packageName,
                                            int businessId, RequireBean param,
                                            String officialBbs, String officialNewf,
                                            String natPersonUserId, int natPersonUserHash,int taskId) {
        // Without a network the method just returns. The same check is repeated in both launch
        // helpers because the sync callback below can run later.
        if(!NetworkUtil.isNetworkAvailable(ctx)){
            return;
        }
        
        // Without the overlay permission the launch stops here. Only a BaseActivity context also
        // gets a dialog, whose callback may open the settings page.
        if (!Settings.canDrawOverlays(ctx)) {
            ToastUtil.showShortToastRes(R.string.bug_auth_de);
            if (ctx instanceof BaseActivity) {
                ((BaseActivity) ctx).showNoteDialog(ctx.getString(R.string.bug_submit_feedback), ctx.getString(R.string.btn_goAuth), enterFurther -> {
                    requestOverlayPermission( ctx, enterFurther);
                });
            }
            return;
        }
        
        // A null or empty packageName means the target is found through businessId. A non-empty
        // name skips the database entirely.
        if (TextUtils.isEmpty(packageName)) {
            // 即再该业务包本地库中匹配到对应的业务包名
            List<BusinessPackage> businessPackageList = DBManager.getDaoSession().getBusinessPackageDao().loadAll();
            if (businessPackageList != null && businessPackageList.size() != 0) {
                launchFromPackageList( ctx, businessId, businessPackageList, param, officialBbs, officialNewf, natPersonUserId, natPersonUserHash,taskId );
            }else {
                // The table is empty, so business packages are fetched first. The lookup is then
                // retried from the callback with its success flag.
                ConfigSyncManager.refreshBusinessPackages( ctx , isSuccess -> {
                    retryAfterPackageList( ctx, businessId, param, officialBbs, officialNewf, natPersonUserId, natPersonUserHash, taskId,isSuccess );
                });
            }
            
        } else {
            launchPackageByName( ctx, packageName, param, officialBbs, officialNewf, natPersonUserId, natPersonUserHash,taskId );
        }
    }
    
    /**
     * This runs as the dialog callback; enterFurther false leaves everything as is. The settings
     * result comes back to the activity's onActivityResult with request code 2.
     */
    private static void requestOverlayPermission(Context ctx, boolean enterFurther) {
        if (enterFurther) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + ctx.getPackageName()));
            ((Activity) ctx).startActivityForResult(intent, 2);
        }
    }
    
    private static void retryAfterPackageList(Context ctx, int businessId, RequireBean param, String officialBbs, String officialNewf, String natPersonUserId, int natPersonUserHash, int taskId, boolean isSuccess) {
        // The list is reloaded after a successful sync. If it is still empty, the loop in
        // launchFromPackageList does nothing and the not-found toast is shown.
        if (isSuccess) {
            List<BusinessPackage> businessPackageList = DBManager.getDaoSession().getBusinessPackageDao().loadAll();
            launchFromPackageList( ctx, businessId, businessPackageList, param, officialBbs, officialNewf, natPersonUserId, natPersonUserHash,taskId );
        }else {
            ToastUtil.showShortToast(ctx.getString(R.string.sync_failed));
        }
    }
    
    private static void launchFromPackageList(Context ctx, int businessId, List<BusinessPackage> businessPackageList, RequireBean param, String officialBbs, String officialNewf, String natPersonUserId, int natPersonUserHash, int taskId) {
        if(!NetworkUtil.isNetworkAvailable(ctx)){
            return;
        }
        PackageManager packageManager = ctx.getPackageManager();
        // Entries are tried in table order. The first entry whose businessId matches and whose
        // package is found launches and returns. A matching entry whose package is not found is
        // logged, and the search moves on.
        for (BusinessPackage bpg : businessPackageList) {
            if (bpg.getBusinessId() == businessId) {
                try {
                    PackageInfo info = null;
                    // From Android 7.0 MATCH_UNINSTALLED_PACKAGES replaces the deprecated
                    // GET_UNINSTALLED_PACKAGES. Both also match packages that were removed but
                    // kept their data.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        info = packageManager.getPackageInfo(bpg.getPackageName(), PackageManager.MATCH_UNINSTALLED_PACKAGES);
                    } else {
                        info = packageManager.getPackageInfo(bpg.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
                    }

                    if (info != null) {
                        ActivityNavigator.startFloatingBugCollecting( (Activity) ctx);
                        BugReportManager.getInstance().startCollecting( ctx , param, info, officialBbs, officialNewf, natPersonUserId, natPersonUserHash,taskId);
                        return;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("BusinessPackage", "PackageManager.NameNotFoundException " + e.getMessage());
                }
            }
        }
        // Reached when no entry matches businessId or none of the matching packages is found.
        ToastUtil.showShortToast(ctx.getString(R.string.cannot_find_bug_pkg));
    }
    
    private static void launchPackageByName(Context ctx, String packageName, RequireBean param, String officialBbs, String officialNewf, String natPersonUserId, int natPersonUserHash, int taskId) {
        if(!NetworkUtil.isNetworkAvailable(ctx)){
            return;
        }
        PackageManager packageManager = ctx.getPackageManager();
        // Unlike the list path, a package that is not found here only shows a toast and logs
        // nothing.
        try {
            PackageInfo info = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                info = packageManager.getPackageInfo(packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES);
            } else {
                info = packageManager.getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            }
            if (info != null) {
                ActivityNavigator.startFloatingBugCollecting( (Activity) ctx);
                BugReportManager.getInstance().startCollecting( ctx , param, info, officialBbs, officialNewf, natPersonUserId, natPersonUserHash,taskId);
            }
        } catch (PackageManager.NameNotFoundException e) {
            ToastUtil.showShortToast(ctx.getString(R.string.cannot_find_bug_pkg));
        }
    }
    
}
