/*
 * Binds the title, info and sure text views of the FreezeDialog holder by id from the root view.
 * It fails with the field name if any of them is missing or not a TextView.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

public class FreezeDialog$ViewHolder_ViewBinding implements Unbinder {
    public FreezeDialog$ViewHolder_ViewBinding(FreezeDialog.ViewHolder target, View source) {
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
        target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
