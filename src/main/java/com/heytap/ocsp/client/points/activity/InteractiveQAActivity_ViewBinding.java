/*
 * Binds InteractiveQAActivity's RecyclerView and refresh layout by id into its fields for
 * ButterKnife; a missing or mistyped view makes findRequiredViewAsType throw, and unbind releases
 * nothing.
 */
package com.heytap.ocsp.client.points.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class InteractiveQAActivity_ViewBinding implements Unbinder {
    public InteractiveQAActivity_ViewBinding(InteractiveQAActivity target, View source) {
        target.qARecyclerView = Utils.findRequiredViewAsType(source, R.id.q_a_recycler_view, "field 'qARecyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
