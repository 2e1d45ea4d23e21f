/*
 * Looks up the EquityBonusDialog holder's join image, close image and not-tips views by id in the
 * root view and stores them in the holder.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

public class EquityBonusDialog$ViewHolder_ViewBinding implements Unbinder {
    public EquityBonusDialog$ViewHolder_ViewBinding(EquityBonusDialog.ViewHolder target, View source) {
        // A missing id or a view of the wrong type makes the lookup fail, with the field name in
        // the message. notTips is fetched as a plain View, so it has no type check.
        target.joinImage = Utils.findRequiredViewAsType(source, R.id.joinImage, "field 'joinImage'", AppCompatImageView.class);
        target.closeImage = Utils.findRequiredViewAsType(source, R.id.closeImage, "field 'closeImage'", AppCompatImageView.class);
        target.notTips = Utils.findRequiredView(source, R.id.notTips, "field 'notTips'");
    }

    @Override
    public void unbind() {
    }
}
