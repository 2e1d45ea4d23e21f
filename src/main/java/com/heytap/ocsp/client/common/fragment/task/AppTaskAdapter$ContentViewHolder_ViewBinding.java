/*
 * Fills the tabName field of an AppTaskAdapter row holder from the row view. It throws an
 * IllegalStateException naming the field when tab_name is missing; unbind releases nothing.
 */
package com.heytap.ocsp.client.common.fragment.task;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

public class AppTaskAdapter$ContentViewHolder_ViewBinding implements Unbinder {

    public AppTaskAdapter$ContentViewHolder_ViewBinding(AppTaskAdapter.ContentViewHolder contentViewHolder, View view) {
        contentViewHolder.tabName = Utils.findRequiredViewAsType(view, R.id.tab_name, "field 'tabName'", ShapeTextView.class);
    }

    @Override
    public void unbind() {
    }
}
