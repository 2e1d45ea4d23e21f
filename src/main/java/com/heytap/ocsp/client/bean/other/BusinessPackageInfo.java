/*
 * Holds an installed app's PackageInfo, its name and icon, and two int fields used for grouping,
 * type and typeText.
 */
package com.heytap.ocsp.client.bean.other;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;

/**
 * An installed app in the app chooser, with the group (type) it is listed under.
 */
public class BusinessPackageInfo {

    /**
     * Kept whole rather than copied into fields, and null until set.
     */
    private PackageInfo packageInfo;
    private String appName;
    private Drawable drawable;
    private int type;
    /**
     * An int, not a String; nothing here ties its value to type, so the two must be set together
     * to stay in step.
     */
    private int typeText;

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTypeText() {
        return typeText;
    }

    public void setTypeText(int typeText) {
        this.typeText = typeText;
    }
}
