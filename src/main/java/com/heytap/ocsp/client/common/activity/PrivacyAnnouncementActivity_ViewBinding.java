/*
 * Finds the single NearFullPageStatement in the root view and assigns it to the activity's field,
 * throwing if it is absent or has the wrong type; unbind does nothing.
 */
package com.heytap.ocsp.client.common.activity;

import android.view.View;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.statement.NearFullPageStatement;
import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class PrivacyAnnouncementActivity_ViewBinding implements Unbinder {
    public PrivacyAnnouncementActivity_ViewBinding(PrivacyAnnouncementActivity target, View source) {
        target.fullPageStatement = Utils.findRequiredViewAsType(source, R.id.full_page_statement, "field 'fullPageStatement'", NearFullPageStatement.class);
    }

    public void unbind() {
    }
}
