package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CancelDialog$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Uses the same cancel and sure ids as the other dialogs. Both must be text views in this
     * layout.
     */
    public CancelDialog$ViewHolder_ViewBinding(CancelDialog.ViewHolder viewHolder, View view) {
        viewHolder.cancel = Utils.findRequiredViewAsType(view, 2131296628, "field 'cancel'", TextView.class);
        viewHolder.sure = Utils.findRequiredViewAsType(view, 2131298340, "field 'sure'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
