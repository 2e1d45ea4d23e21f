/*
 * Receives the logo bitmap requested by ApkActionCallback.onApkSelected and shows the activity's
 * QR dialog with the item's content. It passes the logo on success and null on failure.
 */
package com.heytap.ocsp.client.common.fragment.organization;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.heytap.ocsp.client.common.view.dialog.AppQrcodeDialog;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

class QrcodeTarget extends SimpleTarget<Bitmap> {
    final ApkActionCallback callback;
    final String content;

    QrcodeTarget(ApkActionCallback callback, int width, int height, String content) {
        super(width, height);
        this.callback = callback;
        this.content = content;
    }


    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The dialog is created on first use and stored on the activity, so later selections reuse
        // the same instance.
        if (callback.activity.qrcodeDialog == null) {
            callback.activity.qrcodeDialog = new AppQrcodeDialog(callback.activity);
        }
        // The dialog is shown before its QR content is set.
        callback.activity.qrcodeDialog.showSafely();
        callback.activity.qrcodeDialog.showQrcode(content, resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        if (callback.activity.qrcodeDialog == null) {
            callback.activity.qrcodeDialog = new AppQrcodeDialog(callback.activity);
        }
        callback.activity.qrcodeDialog.showSafely();
        // A failed logo load still shows the QR dialog, only without the logo bitmap.
        callback.activity.qrcodeDialog.showQrcode(content, null);
    }
}
