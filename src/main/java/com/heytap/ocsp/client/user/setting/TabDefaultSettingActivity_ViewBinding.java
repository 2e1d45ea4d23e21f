/*
 * Binds the activity's parentPanelContainer to its FrameLayout under source and clears it on
 * unbind; a second unbind throws because target is already null.
 */
package com.heytap.ocsp.client.user.setting;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class TabDefaultSettingActivity_ViewBinding implements Unbinder {

    private TabDefaultSettingActivity target;

    public TabDefaultSettingActivity_ViewBinding(TabDefaultSettingActivity target, View source) {
        this.target = target;
        // Throws with the field name if the id is missing or the view is not a FrameLayout.
        target.parentPanelContainer = Utils.findRequiredViewAsType(source, R.id.parentPanelContainer, "field 'parentPanelContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        TabDefaultSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parentPanelContainer = null;
    }
}
