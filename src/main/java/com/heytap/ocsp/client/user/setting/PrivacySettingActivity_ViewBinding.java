/*
 * Generated-style binding for PrivacySettingActivity. The constructor finds the three rows, keeps
 * them, and gives each a debounced listener that calls target.onClick. unbind removes those
 * listeners and drops both references, and can run only once.
 */
package com.heytap.ocsp.client.user.setting;

import android.view.View;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Sends the taps on PrivacySettingActivity's three rows to its onClick.
 */
public class PrivacySettingActivity_ViewBinding implements Unbinder {

    /**
     * Kept only so unbind can tell whether the bindings have already been cleared.
     */
    private PrivacySettingActivity target;

    /**
     * Holds the three rows so unbind can take their listeners off again.
     */
    private View[] rows;

    public PrivacySettingActivity_ViewBinding(final PrivacySettingActivity target, View source) {
        this.target = target;
        // The order of the rows carries no meaning, because onClick picks its branch by view ID;
        // each lookup throws if its ID is missing from the layout.
        rows = new View[]{
                Utils.findRequiredView(source, R.id.privacy_policy_layout, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.user_agreement_layout, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.system_permission_settings, "method 'onClick'")};
        for (View row : rows) {
            row.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        for (View row : rows) {
            // Each listener captured the activity, so clearing it stops the views from keeping the
            // activity reachable.
            row.setOnClickListener(null);
        }
        rows = null;
    }
}
