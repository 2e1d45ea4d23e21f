/*
 * Assigns the privacy screen's WebView field from its layout and sets it back to null on unbind.
 */
package com.heytap.ocsp.client.user.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
    private PrivacyPolicyActivity target;

    public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a WebView, so the activity is never given
        // a null or wrongly typed field here.
        target.wvPrivacyPolicyContent = Utils.findRequiredViewAsType(source, R.id.wv_privacy_policy_content, "field 'wvPrivacyPolicyContent'", WebView.class);
    }

    @Override
    public void unbind() {
        PrivacyPolicyActivity target = this.target;
        // Unbinding twice throws. After the first call the activity's WebView field is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvPrivacyPolicyContent = null;
    }
}
