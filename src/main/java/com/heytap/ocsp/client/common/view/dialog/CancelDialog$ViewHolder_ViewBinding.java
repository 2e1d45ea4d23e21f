/*
 * Looks up the cancel and sure TextViews for CancelDialog.ViewHolder. ButterKnife.bind finds this
 * class by the holder's binary name plus "_ViewBinding".
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class CancelDialog$ViewHolder_ViewBinding implements Unbinder {
    public CancelDialog$ViewHolder_ViewBinding(CancelDialog.ViewHolder viewHolder, View view) {
        // Throws during dialog construction if either id is missing or its view is not a TextView.
        viewHolder.cancel = Utils.findRequiredViewAsType(view, R.id.cancel, "field 'cancel'", TextView.class);
        viewHolder.sure = Utils.findRequiredViewAsType(view, R.id.id_0824, "field 'sure'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
