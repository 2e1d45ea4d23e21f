/*
 * Fills CheckInDialog.ViewHolder's join image and close view. ButterKnife.bind reaches this class
 * through the holder's binary name plus "_ViewBinding".
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class CheckInDialog$ViewHolder_ViewBinding implements Unbinder {
    public CheckInDialog$ViewHolder_ViewBinding(CheckInDialog.ViewHolder viewHolder, View view) {
        viewHolder.joinImage = Utils.findRequiredViewAsType(view, R.id.join_image, "field 'joinImage'", AppCompatImageView.class);
        // closeImage is looked up as a plain View, so any view type in the layout fits; a missing
        // id still throws.
        viewHolder.closeImage = Utils.findRequiredView(view, R.id.close_image, "field 'closeImage'");
    }

    @Override
    public void unbind() {
    }
}
