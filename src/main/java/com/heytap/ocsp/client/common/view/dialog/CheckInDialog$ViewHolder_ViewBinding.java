package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CheckInDialog$ViewHolder_ViewBinding implements Unbinder {
    public CheckInDialog$ViewHolder_ViewBinding(CheckInDialog.ViewHolder viewHolder, View view) {
        viewHolder.joinImage = Utils.findRequiredViewAsType(view, 2131297322, "field 'joinImage'", AppCompatImageView.class);
        // Bound without a type check, which matches the plain View field.
        viewHolder.closeImage = Utils.findRequiredView(view, 2131296711, "field 'closeImage'");
    }

    @Override
    public void unbind() {
    }
}
