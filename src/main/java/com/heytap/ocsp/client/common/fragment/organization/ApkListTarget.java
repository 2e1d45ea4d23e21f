/*
 * Receives the logo bitmap requested by ApkActionCallback.onShowApkList and opens the in-page QR
 * panel with the version's APK list. It uses the logo when it loaded and no bitmap when the load
 * failed.
 */
package com.heytap.ocsp.client.common.fragment.organization;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.List;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

class ApkListTarget extends SimpleTarget<Bitmap> {
    final ApkActionCallback callback;
    /**
     * Raw List of response items, converted to ApkListBean through the callback only when the load
     * finishes.
     */
    final List apkList;

    ApkListTarget(ApkActionCallback callback, int width, int height, List apkList) {
        super(width, height);
        this.callback = callback;
        this.apkList = apkList;
    }


    /**
     * The panel is made visible before the adapter is filled, and the bitmap is set ahead of the
     * data.
     */
    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        callback.activity.qrCodeLayout.setVisibility(View.VISIBLE);
        callback.activity.qrcodeAdapter.setQrBitmap(resource);
        // Both the success path and the failure path set the same page source, 4.
        callback.activity.qrcodeAdapter.setPageSource(4);
        callback.activity.qrcodeAdapter.setData(callback.toApkBeans(apkList));
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        callback.activity.qrCodeLayout.setVisibility(View.VISIBLE);
        callback.activity.qrcodeAdapter.setQrBitmap(null);
        callback.activity.qrcodeAdapter.setPageSource(4);
        callback.activity.qrcodeAdapter.setData(callback.toApkBeans(apkList));
    }
}
