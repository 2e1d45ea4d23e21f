/*
 * Fills the cancel and sure TextViews of ReadDialog.ViewHolder from a view tree. ButterKnife.bind
 * in that holder finds this class by name and calls this constructor.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class ReadDialog$ViewHolder_ViewBinding implements Unbinder {
    public ReadDialog$ViewHolder_ViewBinding(final ReadDialog.ViewHolder target, View source) {
        // cancel is read from the applyDetail id. Each lookup fails, naming the quoted field, if
        // the view is missing or is not a TextView.
        target.cancel = Utils.findRequiredViewAsType(source, R.id.applyDetail, "field 'cancel'", TextView.class);
        target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);

    }

    @Override
    public void unbind() {
    }
}
