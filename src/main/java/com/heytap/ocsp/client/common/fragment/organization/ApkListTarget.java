package com.heytap.ocsp.client.common.fragment.organization;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.List;

import w1.g_2;

import x1.d_2;

/**
 * Receives the logo for the APK list overlay. Success and failure both show the full list, and
 * only the logo differs.
 */
class ApkListTarget extends g_2<Bitmap> {
    final ApkActionCallback callback;
    /**
     * This is a raw List. Its elements must be BizVersionListResp.ApkListBean, or toApkBeans fails
     * when it reads them.
     */
    final List apkList;

    ApkListTarget(ApkActionCallback callback, int width, int height, List apkList) {
        super(width, height);
        this.callback = callback;
        this.apkList = apkList;
    }


    @Override
    public void c(Bitmap resource, d_2<? super Bitmap> transition) {
        callback.activity.qrCodeLayout.setVisibility(View.VISIBLE);
        callback.activity.qrcodeAdapter.setLogoBitmap(resource);
        // Both the success path and the failure path set the same display type, 4.
        callback.activity.qrcodeAdapter.setDisplayType(4);
        callback.activity.qrcodeAdapter.setData(callback.toApkBeans(apkList));
    }

    @Override
    public void h(Drawable errorDrawable) {
        super.h(errorDrawable);
        callback.activity.qrCodeLayout.setVisibility(View.VISIBLE);
        // On failure the logo is set to null, but the overlay and list are still shown.
        callback.activity.qrcodeAdapter.setLogoBitmap(null);
        callback.activity.qrcodeAdapter.setDisplayType(4);
        callback.activity.qrcodeAdapter.setData(callback.toApkBeans(apkList));
    }
}
