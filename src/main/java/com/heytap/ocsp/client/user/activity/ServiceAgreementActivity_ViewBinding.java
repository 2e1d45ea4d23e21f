/*
 * Fills the service agreement screen's WebView field from its layout and nulls it again on unbind.
 */
package com.heytap.ocsp.client.user.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

public class ServiceAgreementActivity_ViewBinding implements Unbinder {
    private ServiceAgreementActivity target;

    public ServiceAgreementActivity_ViewBinding(ServiceAgreementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ServiceAgreementActivity_ViewBinding(ServiceAgreementActivity target, View source) {
        this.target = target;

        // Throws when the id is absent or the view is not a WebView, so initComponent can rely on
        // a real WebView being present.
        target.wvServiceAgreement = Utils.findRequiredViewAsType(source, R.id.wv_service_agreement, "field 'wvServiceAgreement'", WebView.class);
    }

    @Override
    public void unbind() {
        ServiceAgreementActivity target = this.target;
        // Calling unbind again throws. The first call clears both the stored target and the
        // activity's WebView field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvServiceAgreement = null;
    }
}
