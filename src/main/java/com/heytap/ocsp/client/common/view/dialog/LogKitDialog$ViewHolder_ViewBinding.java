/*
 * Binds the two file-location text views, the tips view and the cancel and sure buttons of the
 * LogKitDialog holder by id from the root view.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

public class LogKitDialog$ViewHolder_ViewBinding implements Unbinder {
    public LogKitDialog$ViewHolder_ViewBinding(LogKitDialog.ViewHolder target, View source) {
        // Every view is looked up as a TextView. A missing id or another view type makes the
        // lookup fail with the field name in its message.
        target.fileLocationQ = Utils.findRequiredViewAsType(source, R.id.fileLocationQ, "field 'fileLocationQ'", TextView.class);
        target.fileLocation = Utils.findRequiredViewAsType(source, R.id.fileLocation, "field 'fileLocation'", TextView.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
