package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.binding.ViewFinder;

public class CheckLabelDialog$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Uses the same shared cancel and sure ids. Both must be text views here.
     */
    public CheckLabelDialog$ViewHolder_ViewBinding(CheckLabelDialog.ViewHolder viewHolder, View view) {
        viewHolder.cancel = ViewFinder.findViewAsType(view, 2131296628, "field 'cancel'", TextView.class);
        viewHolder.sure = ViewFinder.findViewAsType(view, 2131298340, "field 'sure'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
