/*
 * Shows a blank view whose measured height equals the system status bar height and whose width is
 * whatever the parent offers. The height comes from the platform "status_bar_height" dimen and is
 * cached in a static shared by all instances. The constructor looks it up only on KitKat and
 * later.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {

    private  static int statusBarHeight = 0;

    public StatusBarView(Context context) {
        this(context, null);
    }

    public static int getStatusBarHeight(Context context) {
        // A cached 0 means not yet looked up, so when the resource is missing every call repeats
        // the lookup and returns 0.
        if (statusBarHeight == 0) { //缓存一下状态栏高度
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if(resourceId > 0){
                statusBarHeight = resources.getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = getStatusBarHeight(context);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored, so a layout_height given in XML has no effect.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, statusBarHeight);
    }
}
