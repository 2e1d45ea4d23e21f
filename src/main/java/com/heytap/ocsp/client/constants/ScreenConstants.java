/*
 * Static screen metrics that stay zero until written; print logs all four at debug level under the
 * ScreenConstants tag.
 */
package com.heytap.ocsp.client.constants;

import android.util.Log;

/**
 * @Describe 屏幕参数，MainActivity 启动时写入
 */
public class ScreenConstants {

    public static int windowWidth;

    public static int windowHeight;

    public static int densityDpi;

    public static float density;

    public static void print() {
        Log.d("ScreenConstants", "windowWidth=" + windowWidth + " windowHeight=" + windowHeight
                + " densityDpi=" + densityDpi + " density=" + density);
    }

}
