/*
 * Finds the view with id recyclerView inside the given view and assigns it to the activity's
 * recyclerView field; if it is missing or has the wrong type, the lookup throws an error naming
 * the field, and unbind does nothing.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class AppInfoActivity_ViewBinding implements Unbinder {

    @Override
    public void unbind() {
    }

    public AppInfoActivity_ViewBinding(AppInfoActivity target, View view) {
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }
}
