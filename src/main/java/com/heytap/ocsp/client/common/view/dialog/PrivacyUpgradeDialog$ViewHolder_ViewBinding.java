/*
 * Copies four text views from the privacy-upgrade dialog's root view into its holder's fields;
 * ButterKnife.bind in the holder's constructor finds this class by name and calls this
 * constructor. Each lookup throws when its id is absent or the view has another type, and the
 * exception message names the field.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class PrivacyUpgradeDialog$ViewHolder_ViewBinding implements Unbinder {
    public PrivacyUpgradeDialog$ViewHolder_ViewBinding(PrivacyUpgradeDialog.ViewHolder viewHolder, View view) {
        viewHolder.upgradeInfo = Utils.findRequiredViewAsType(view, R.id.upgrade_info, "field 'upgradeInfo'", TextView.class);
        viewHolder.privacyInfo = Utils.findRequiredViewAsType(view, R.id.privacy_info, "field 'privacyInfo'", TextView.class);
        viewHolder.cancel = Utils.findRequiredViewAsType(view, R.id.cancel, "field 'cancel'", TextView.class);
        viewHolder.sure = Utils.findRequiredViewAsType(view, R.id.id_0824, "field 'sure'", TextView.class);
    }

    @Override
    public void unbind() {
        // No references are kept, so there is nothing to release.
    }
}
