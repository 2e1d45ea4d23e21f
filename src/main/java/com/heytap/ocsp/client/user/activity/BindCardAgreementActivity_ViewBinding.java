package com.heytap.ocsp.client.user.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * Binds the single WebView by id. unbind does nothing.
 */
public class BindCardAgreementActivity_ViewBinding implements Unbinder {
    public BindCardAgreementActivity_ViewBinding(BindCardAgreementActivity activity, View view) {
        activity.wvServiceAgreement = Utils.findRequiredViewAsType(view, 2131297627, "field 'wvServiceAgreement'", WebView.class);
    }

    @Override  // butterknife.Unbinder
    public void unbind() {
    }
}
