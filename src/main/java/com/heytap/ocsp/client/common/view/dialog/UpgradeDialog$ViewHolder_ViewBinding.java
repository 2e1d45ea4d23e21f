/*
 * Fills the six TextViews of UpgradeDialog.ViewHolder from a view tree. ButterKnife.bind in that
 * holder finds this class by name and calls this constructor with the holder and its root view.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class UpgradeDialog$ViewHolder_ViewBinding implements Unbinder {
    public UpgradeDialog$ViewHolder_ViewBinding(final UpgradeDialog.ViewHolder target, View source) {
        target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
        target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
        // description is bound from id_011b and cancel from applyDetail. A missing view or a wrong
        // view type fails with the quoted field name.
        target.description = Utils.findRequiredViewAsType(source, R.id.id_011b, "field 'description'", TextView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.applyDetail, "field 'cancel'", TextView.class);
        target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);

    }

    @Override
    public void unbind() {
    }
}
