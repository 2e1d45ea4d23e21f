/*
 * Makes an Activity draw edge to edge under a transparent status bar with a white navigation bar.
 * It then picks light or dark system bar icons from the Android version,
 * NearDarkModeUtil.isNightMode and the static useWhiteStatusIcons switch. Both methods follow the
 * same steps. The legacy one runs only from Lollipop on and toggles the stable-layout flag instead
 * of the light status bar flag.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersiveStatusBar {

    // 为 true 时 Android 6.0+ 不设置浅色状态栏（保持白色字体）
    public static boolean useWhiteStatusIcons = false;

    public static void applyImmersiveLayout(Activity activity){
        Window window = activity.getWindow();
        // This flag is set, not OR-ed, so it drops any visibility flags set earlier and the later
        // edits start from it alone.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);//设置状态栏背景色透明
        window.setNavigationBarColor(Color.WHITE);//设置导航栏背景色白色

        View decorView = window.getDecorView();
        //向系统申请绘制状态栏和导航栏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        //深色状态栏、导航栏下白色字体探测
        int vis = decorView.getSystemUiVisibility();
        // When NearDarkModeUtil.isNightMode(activity) holds on Android 10+, both light flags are cleared so the bar icons
        // draw white. Otherwise, from 6.0 on, useWhiteStatusIcons decides whether the light status
        // bar flag is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && com.heytap.nearx.uikit.utils.NearDarkModeUtil.isNightMode(activity)) {//深色状态栏在Android10下白色字体探测
            vis &= ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//状态栏白色字体
            vis &= ~(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);//设置导航栏白色字体
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!useWhiteStatusIcons) {
                    // The light status bar flag makes the system draw dark status icons.
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else
                {
                    // With white icons requested, only the stable-layout flag is added, and the
                    // status icons stay light.
                    vis |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                }
            } else {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
        }
        decorView.setSystemUiVisibility(vis);
    }

    public static void applyLegacyImmersiveLayout(Activity activity){
        Window window = activity.getWindow();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);//设置状态栏背景色透明
            window.setNavigationBarColor(Color.WHITE);//设置导航栏背景色白色

            View decorView = window.getDecorView();
            //向系统申请绘制状态栏和导航栏
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // This is the same decision as above, except that night mode clears the stable-layout
            // flag and day mode on 6.0+ sets it. The light status bar flag is never touched in
            // this method.
            int vis = decorView.getSystemUiVisibility();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && com.heytap.nearx.uikit.utils.NearDarkModeUtil.isNightMode(activity)) {
                vis &= ~(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                vis &= ~(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);//设置导航栏白色字体
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    vis |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                } else {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            decorView.setSystemUiVisibility(vis);
        }
    }
}
