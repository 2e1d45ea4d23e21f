package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class AppQrcodeDialog$ViewHolder_ViewBinding implements Unbinder {
    /**
     * These ids are shared with other dialogs' layouts. Here cancel is an image view, so the class
     * passed must match this layout.
     */
    public AppQrcodeDialog$ViewHolder_ViewBinding(AppQrcodeDialog.ViewHolder viewHolder, View view) {
        viewHolder.qrImage = Utils.findRequiredViewAsType(view, 2131297900, "field 'qrImage'", AppCompatImageView.class);
        viewHolder.sure = Utils.findRequiredViewAsType(view, 2131298340, "field 'sure'", ShapeTextView.class);
        viewHolder.cancel = Utils.findRequiredViewAsType(view, 2131296628, "field 'cancel'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
    }
}
