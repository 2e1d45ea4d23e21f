/*
 * Binds the agreement WebView of BindCardAgreementActivity; the constructor throws
 * IllegalStateException if the layout lacks the id or the view is not a WebView.
 */
package com.heytap.ocsp.client.user.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class BindCardAgreementActivity_ViewBinding implements Unbinder {
    public BindCardAgreementActivity_ViewBinding(BindCardAgreementActivity activity, View view) {
        activity.wvServiceAgreement = Utils.findRequiredViewAsType(view, R.id.wv_service_agreement, "field 'wvServiceAgreement'", WebView.class);
    }

    @Override  // butterknife.Unbinder
    public void unbind() {
    }
}
