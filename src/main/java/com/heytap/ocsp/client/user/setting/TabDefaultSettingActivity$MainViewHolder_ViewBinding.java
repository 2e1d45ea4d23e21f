/*
 * Attaches the main tab holder's radio group and its five radio buttons to views found under a
 * given root, and detaches them again in unbind. Both steps write the holder's fields directly,
 * and target is kept only until unbind.
 */
package com.heytap.ocsp.client.user.setting;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class TabDefaultSettingActivity$MainViewHolder_ViewBinding implements Unbinder {

    private TabDefaultSettingActivity.MainViewHolder target;

    /**
     * Every id must exist under source with the stated type, or the lookup throws with the field
     * name; the parentPanel id is the same one the feedback holder's binding looks up.
     */
    public TabDefaultSettingActivity$MainViewHolder_ViewBinding(TabDefaultSettingActivity.MainViewHolder target, View source) {
        this.target = target;
        target.parentPanel = Utils.findRequiredViewAsType(source, R.id.parentPanel, "field 'parentPanel'", RadioGroup.class);
        target.mainTabCommunity = Utils.findRequiredViewAsType(source, R.id.mainTabCommunity, "field 'mainTabCommunity'", RadioButton.class);
        target.mainTabTask = Utils.findRequiredViewAsType(source, R.id.mainTabTask, "field 'mainTabTask'", RadioButton.class);
        target.mainTabInternal = Utils.findRequiredViewAsType(source, R.id.mainTabInternal, "field 'mainTabInternal'", RadioButton.class);
        target.mainTabDefect = Utils.findRequiredViewAsType(source, R.id.mainTabDefect, "field 'mainTabDefect'", RadioButton.class);
        target.mainTabMine = Utils.findRequiredViewAsType(source, R.id.mainTabMine, "field 'mainTabMine'", RadioButton.class);
    }

    @Override
    public void unbind() {
        TabDefaultSettingActivity.MainViewHolder target = this.target;
        // Guards against a second unbind, since target becomes null only after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parentPanel = null;
        target.mainTabCommunity = null;
        target.mainTabTask = null;
        target.mainTabInternal = null;
        target.mainTabDefect = null;
        target.mainTabMine = null;
    }
}
