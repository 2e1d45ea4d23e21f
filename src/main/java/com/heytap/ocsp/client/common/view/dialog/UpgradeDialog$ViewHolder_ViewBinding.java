package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UpgradeDialog$ViewHolder_ViewBinding implements Unbinder {
    public UpgradeDialog$ViewHolder_ViewBinding(final UpgradeDialog.ViewHolder target, View source) {
        // Each lookup throws if its id is absent, so the dialog layout must hold all six views.
        // Cancel and sure share their ids with ReadDialog's layout.
        target.prompt = Utils.findRequiredViewAsType(source, 2131296541, "field 'prompt'", TextView.class);
        target.version = Utils.findRequiredViewAsType(source, 2131296543, "field 'version'", TextView.class);
        target.size = Utils.findRequiredViewAsType(source, 2131296542, "field 'size'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, 2131296539, "field 'description'", TextView.class);
        target.cancel = Utils.findRequiredViewAsType(source, 2131296492, "field 'cancel'", TextView.class);
        target.sure = Utils.findRequiredViewAsType(source, 2131297341, "field 'sure'", TextView.class);

    }

    @Override
    public void unbind() {
    }
}
