/*
 * Assigns ThreePart2Activity's WebView field from the view with id wv. unbind is empty, so the
 * reference is never cleared.
 */
package com.heytap.ocsp.client.user.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class ThreePart2Activity_ViewBinding implements Unbinder {
    public ThreePart2Activity_ViewBinding(ThreePart2Activity threePart2Activity, View view) {
        threePart2Activity.wv = Utils.findRequiredViewAsType(view, R.id.wv, "field 'wv'", WebView.class);
    }

    @Override
    public void unbind() {
    }
}
