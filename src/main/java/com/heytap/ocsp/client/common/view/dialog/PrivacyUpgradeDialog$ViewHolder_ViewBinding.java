package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills the four fields of PrivacyUpgradeDialog.ViewHolder. Each lookup is required, so a missing
 * id or a view of another type fails here rather than later as a null field.
 */
public class PrivacyUpgradeDialog$ViewHolder_ViewBinding implements Unbinder {
    public PrivacyUpgradeDialog$ViewHolder_ViewBinding(PrivacyUpgradeDialog.ViewHolder viewHolder, View view) {
        viewHolder.upgradeInfo = Utils.findRequiredViewAsType(view, 2131298661, "field 'upgradeInfo'", TextView.class);
        viewHolder.privacyInfo = Utils.findRequiredViewAsType(view, 2131297876, "field 'privacyInfo'", TextView.class);
        viewHolder.cancel = Utils.findRequiredViewAsType(view, 2131296628, "field 'cancel'", TextView.class);
        viewHolder.sure = Utils.findRequiredViewAsType(view, 2131298340, "field 'sure'", TextView.class);
    }

    @Override
    public void unbind() {
        // No references are kept, so there is nothing to release.
    }
}
