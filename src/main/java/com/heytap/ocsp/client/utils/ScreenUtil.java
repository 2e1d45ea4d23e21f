/*
 * Answers navigation-bar questions for layout: whether the device has one, whether it is showing,
 * and its height in pixels, plus the screen size. isNavigationExist combines a framework resource
 * with a system property, and getNavigationShowing adds a per-brand global setting on top of it.
 * isNavigationShow and getNavigationHeight instead compare the real and visible display heights
 * with the framework's navigation_bar_height dimension.
 */
package com.heytap.ocsp.client.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ScreenUtil {
    /**
     * 判断虚拟按键栏是否存在
     */
    public static boolean isNavigationExist(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // Looked up by name in the framework package; an id of 0 means the resource is absent, and
        // the default false stays.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // The SystemProperties class is reached through reflection. A value of "1" overrides
            // the result to no bar and "0" to a bar; any other value, or any reflection failure,
            // keeps the resource result.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainKeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return hasNavigationBar;

    }

    /**
     * 根据厂商设置项判断虚拟导航栏是否正在显示
     */
    public static boolean getNavigationShowing(Context context) {
        boolean result = false;
        if (isNavigationExist(context)) {
            String key;
            // The settings key depends on an exact, case-sensitive match of Build.BRAND, and
            // unknown brands use the same key as the first branch.
            if (Build.BRAND.equals("HUAWEI")) {
                key = "navigationbar_is_min";
            } else if (Build.BRAND.equals("XIAOMI")) {
                key = "force_fsg_nav_bar";
            } else if (Build.BRAND.equals("VIVO")) {
                key = "navigation_gesture_on";
            } else if (Build.BRAND.equals("OPPO")) {
                key = "navigation_gesture_on";
            } else {
                key = "navigationbar_is_min";
            }
            // A missing setting reads as 0, which counts as showing. So when isNavigationExist is
            // true and the key is absent, the bar is reported as visible.
            result = Settings.Global.getInt(context.getContentResolver(), key, 0) == 0;
            if (result) {
                MyLog.addLoge("这里是等于0的");
            }
        }
        return result;
    }

    /**
     * 获取虚拟键的高度
     */
    public static int getNavigationHeight(WindowManager windowManager, Context context) {
        int result = 0;
        // Returns 0 whenever the height comparison says the bar is hidden, even if the device has
        // one.
        if (isNavigationShow(windowManager,context)) {
            Resources rs = context.getResources();
            int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
            MyLog.addLoge("getNavigationHeight:" + (id > 0 ? rs.getDimensionPixelSize(id) : 0) + "   " + isNavigationExist(context));
            if (id > 0) {
                result = rs.getDimensionPixelSize(id);
            }
        }
        return result;
    }

    /**
     * Reads the framework dimension without checking visibility, and gives 0 when the resource is
     * absent.
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
        MyLog.addLoge("getNavigationHeight:" + (id > 0 ? rs.getDimensionPixelSize(id) : 0) + "   " + isNavigationExist(context));
        if (id > 0) {
            result = rs.getDimensionPixelSize(id);
        }
        return result;
    }


    /**
     * 判断虚拟键是否正在显示
     */
    public static boolean isNavigationShow(WindowManager windowManager, Context context) {
        boolean result = false;
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        display.getRealMetrics(realDisplayMetrics);
        int realHeight = realDisplayMetrics.heightPixels;
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int displayHeight = metrics.heightPixels;
        MyLog.addLoge("getNavigationHeight:" + realHeight + "   " + displayHeight);
        // Worked example with a 130 px bar and real height 2400. Visible 2400 gives false, visible
        // 2200 (difference 200) gives true, and visible 2320 (difference 80) gives false. Visible
        // 2270 (difference exactly 130) matches neither comparison, reaches the last branch and
        // gives true.
        if ((realHeight == displayHeight)) {//真实屏幕的高度等于可视区域的高度，虚拟键盘也就没了
            result = false;
        } else if ((realHeight - displayHeight) > getNavigationBarHeight(context)) {//屏幕真实高度减去可视区域高度大于虚拟键高度，就显示了虚拟键
            result = true;
        } else if ((realHeight - displayHeight) > 0 && (realHeight - displayHeight) < getNavigationBarHeight(context)) {//屏幕真实高度减去可视区域高度小于虚拟键高度，虚拟键未显示
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * The screen size in pixels from the display metrics; works with any Context.
     */
    public static Point getScreenSize(Context context) {
        // Uses the Resources metrics rather than Display.getRealMetrics, so the height can be
        // smaller than the real height that isNavigationShow reads.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
