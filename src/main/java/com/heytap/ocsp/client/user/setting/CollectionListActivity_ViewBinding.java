/*
 * Binds CollectionListActivity's recyclerView field to the required recyclerView view in the given
 * root, failing with the quoted field description if it is absent or not a RecyclerView.
 */
package com.heytap.ocsp.client.user.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class CollectionListActivity_ViewBinding implements Unbinder {
    public CollectionListActivity_ViewBinding(CollectionListActivity target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
