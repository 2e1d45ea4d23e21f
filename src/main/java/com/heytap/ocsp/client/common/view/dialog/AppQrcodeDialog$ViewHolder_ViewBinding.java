/*
 * Fills AppQrcodeDialog.ViewHolder from the inflated layout. ButterKnife.bind on that holder finds
 * this class by the holder's binary name plus "_ViewBinding" and calls this (holder, view)
 * constructor.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class AppQrcodeDialog$ViewHolder_ViewBinding implements Unbinder {
    public AppQrcodeDialog$ViewHolder_ViewBinding(AppQrcodeDialog.ViewHolder viewHolder, View view) {
        // Each lookup throws if the id is missing from the layout or the view is of another class.
        // The quoted field text appears in that error.
        viewHolder.qrImage = Utils.findRequiredViewAsType(view, R.id.qr_image, "field 'qrImage'", AppCompatImageView.class);
        viewHolder.sure = Utils.findRequiredViewAsType(view, R.id.id_0824, "field 'sure'", ShapeTextView.class);
        viewHolder.cancel = Utils.findRequiredViewAsType(view, R.id.cancel, "field 'cancel'", AppCompatImageView.class);
    }

    /**
     * Empty, so the holder keeps its views after unbind.
     */
    @Override
    public void unbind() {
    }
}
