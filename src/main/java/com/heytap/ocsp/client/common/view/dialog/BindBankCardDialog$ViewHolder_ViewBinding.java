package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class BindBankCardDialog$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Binds by fixed ids. cancel and sure reuse the ids from the other dialogs' layouts, so both
     * must be text views in this layout.
     */
    public BindBankCardDialog$ViewHolder_ViewBinding(BindBankCardDialog.ViewHolder viewHolder, View view) {
        viewHolder.nameText = Utils.findRequiredViewAsType(view, 2131297617, "field 'nameText'", TextView.class);
        viewHolder.idCardNumberText = Utils.findRequiredViewAsType(view, 2131297225, "field 'idCardNumberText'", TextView.class);
        viewHolder.bankCardNumberText = Utils.findRequiredViewAsType(view, 2131296557, "field 'bankCardNumberText'", TextView.class);
        viewHolder.phoneText = Utils.findRequiredViewAsType(view, 2131297820, "field 'phoneText'", TextView.class);
        viewHolder.cancel = Utils.findRequiredViewAsType(view, 2131296628, "field 'cancel'", TextView.class);
        viewHolder.sure = Utils.findRequiredViewAsType(view, 2131298340, "field 'sure'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
