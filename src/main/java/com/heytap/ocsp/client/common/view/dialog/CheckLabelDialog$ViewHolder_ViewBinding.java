package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CheckLabelDialog$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Uses the same shared cancel and sure ids. Both must be text views here.
     */
    public CheckLabelDialog$ViewHolder_ViewBinding(CheckLabelDialog.ViewHolder viewHolder, View view) {
        viewHolder.cancel = Utils.findRequiredViewAsType(view, 2131296628, "field 'cancel'", TextView.class);
        viewHolder.sure = Utils.findRequiredViewAsType(view, 2131298340, "field 'sure'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
