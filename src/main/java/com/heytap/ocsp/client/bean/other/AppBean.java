/*
 * Holds one app's package name, label, icon Drawable and a clear flag. The Drawable is held by
 * reference, so the icon stays in memory as long as this object does; clear is false until set.
 */
package com.heytap.ocsp.client.bean.other;

import android.graphics.drawable.Drawable;

/**
 * An installed app offered for OLC log capture.
 */
public class AppBean {

    private String packageName;
    private String label;
    private Drawable drawable;
    private boolean clear;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public boolean isClear() {
        return clear;
    }

    public void setClear(boolean clear) {
        this.clear = clear;
    }
}
