package com.heytap.ocsp.client.user.setting;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class TabDefaultSettingActivity_ViewBinding implements Unbinder {

    /**
     * Runs from ButterKnife.bind(this) in onCreate, after setContentView, so the container id must
     * be in that layout.
     */
    public TabDefaultSettingActivity_ViewBinding(TabDefaultSettingActivity target, View source) {
        target.parentPanelContainer = Utils.findRequiredViewAsType(source, R.id.parentPanelContainer, "field 'parentPanelContainer'", FrameLayout.class);
    }
}
