/*
 * Finds the required name view in a search-history row and stores it in the holder as a
 * ShapeTextView; unbind clears nothing.
 */
package com.heytap.ocsp.client.common.fragment.feedback.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

public class AppSearchHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    public AppSearchHistoryAdapter$ViewHolder_ViewBinding(AppSearchHistoryAdapter.ViewHolder target, View source) {
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ShapeTextView.class);
    }

    @Override
    public void unbind() {
    }
}
