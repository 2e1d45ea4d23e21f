/*
 * Looks up the ExitDialog holder's cancel and sure text views by id in the root view and assigns
 * them.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

public class ExitDialog$ViewHolder_ViewBinding implements Unbinder {
    public ExitDialog$ViewHolder_ViewBinding(ExitDialog.ViewHolder target, View source) {
        // Each lookup fails with the field name in its message if the id is absent or the view is
        // not a TextView.
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
