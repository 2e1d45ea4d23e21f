package com.heytap.ocsp.client.bean.other;

import android.graphics.drawable.Drawable;

/**
 * 启动器中的应用
 */
public class AppBean {

    private String label;
    private String packageName;
    private Drawable drawable;
    private boolean clear;

    public boolean isClear() {
        return clear;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getLabel() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setClear(boolean clear) {
        this.clear = clear;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
