/*
 * Binds the refresh layout, the list and the two sort toggle texts of BusinessListFragment's
 * ViewHolder to views found in the fragment's inflated layout. The constructor assigns each field
 * from a required lookup, which fails if an id is absent or names a view of another type. unbind
 * nulls all four fields and the stored target, so it can run only once before throwing
 * IllegalStateException.
 */
package com.heytap.ocsp.client.common.fragment.internal.data;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BusinessListFragment$ViewHolder_ViewBinding implements Unbinder {
    private BusinessListFragment.ViewHolder target;

    public BusinessListFragment$ViewHolder_ViewBinding(BusinessListFragment.ViewHolder target, View source) {
        this.target = target;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.joinText = Utils.findRequiredViewAsType(source, R.id.id_042e, "field 'joinText'", ShapeTextView.class);
        target.feedbackText = Utils.findRequiredViewAsType(source, R.id.feedback_text, "field 'feedbackText'", ShapeTextView.class);
    }

    @Override
    public void unbind() {
        BusinessListFragment.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.joinText = null;
        target.feedbackText = null;
    }
}
