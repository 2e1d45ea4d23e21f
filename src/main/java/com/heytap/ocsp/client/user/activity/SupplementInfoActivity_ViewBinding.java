/*
 * Binds infoLayout by id for SupplementInfoActivity. The lookup is required and checks the type,
 * and unbind clears nothing.
 */
package com.heytap.ocsp.client.user.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

public class SupplementInfoActivity_ViewBinding implements Unbinder {
    public SupplementInfoActivity_ViewBinding(SupplementInfoActivity target, View source) {
        target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
