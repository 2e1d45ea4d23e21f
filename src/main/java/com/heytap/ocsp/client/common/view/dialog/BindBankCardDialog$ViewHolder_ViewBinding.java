/*
 * Assigns the six TextViews of BindBankCardDialog.ViewHolder from the inflated layout.
 * ButterKnife.bind reaches this class through the holder's binary name with "_ViewBinding"
 * appended.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class BindBankCardDialog$ViewHolder_ViewBinding implements Unbinder {
    public BindBankCardDialog$ViewHolder_ViewBinding(BindBankCardDialog.ViewHolder viewHolder, View view) {
        // Every lookup is required: a missing id, or a view that is not a TextView, throws during
        // dialog construction and names the quoted field.
        viewHolder.nameText = Utils.findRequiredViewAsType(view, R.id.name_text, "field 'nameText'", TextView.class);
        viewHolder.idCardNumberText = Utils.findRequiredViewAsType(view, R.id.id_card_number_text, "field 'idCardNumberText'", TextView.class);
        viewHolder.bankCardNumberText = Utils.findRequiredViewAsType(view, R.id.bank_card_number_text, "field 'bankCardNumberText'", TextView.class);
        viewHolder.phoneText = Utils.findRequiredViewAsType(view, R.id.phone_text, "field 'phoneText'", TextView.class);
        viewHolder.cancel = Utils.findRequiredViewAsType(view, R.id.cancel, "field 'cancel'", TextView.class);
        viewHolder.sure = Utils.findRequiredViewAsType(view, R.id.id_0824, "field 'sure'", TextView.class);
    }

    /**
     * Nothing is released, so the holder keeps its views.
     */
    @Override
    public void unbind() {
    }
}
