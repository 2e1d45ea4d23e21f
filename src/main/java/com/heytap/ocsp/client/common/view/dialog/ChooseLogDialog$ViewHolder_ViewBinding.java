/*
 * Looks up the cancel TextView for ChooseLogDialog$ViewHolder inside a view tree, using
 * ButterKnife's required-view lookup.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class ChooseLogDialog$ViewHolder_ViewBinding implements Unbinder {
    public ChooseLogDialog$ViewHolder_ViewBinding(final ChooseLogDialog$ViewHolder target, View source) {
        // The view comes from the applyDetail id, and the lookup fails with the quoted field name
        // if it is missing.
        TextView cancel = Utils.findRequiredViewAsType(source, R.id.applyDetail, "field 'cancel'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
