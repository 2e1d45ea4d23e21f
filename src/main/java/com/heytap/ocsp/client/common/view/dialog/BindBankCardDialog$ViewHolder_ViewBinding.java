package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.binding.ViewFinder;

public class BindBankCardDialog$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Binds by fixed ids. cancel and sure reuse the ids from the other dialogs' layouts, so both
     * must be text views in this layout.
     */
    public BindBankCardDialog$ViewHolder_ViewBinding(BindBankCardDialog.ViewHolder viewHolder, View view) {
        viewHolder.nameText = ViewFinder.findViewAsType(view, 2131297617, "field 'nameText'", TextView.class);
        viewHolder.idCardNumberText = ViewFinder.findViewAsType(view, 2131297225, "field 'idCardNumberText'", TextView.class);
        viewHolder.bankCardNumberText = ViewFinder.findViewAsType(view, 2131296557, "field 'bankCardNumberText'", TextView.class);
        viewHolder.phoneText = ViewFinder.findViewAsType(view, 2131297820, "field 'phoneText'", TextView.class);
        viewHolder.cancel = ViewFinder.findViewAsType(view, 2131296628, "field 'cancel'", TextView.class);
        viewHolder.sure = ViewFinder.findViewAsType(view, 2131298340, "field 'sure'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
