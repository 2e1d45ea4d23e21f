/*
 * Fills InternalRecentUpdateActivity's two view fields from the view that ButterKnife.bind(this)
 * passes, the window's decor view. A missing id or a view of the wrong type throws
 * IllegalStateException naming the field.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class InternalRecentUpdateActivity_ViewBinding implements Unbinder {
	public InternalRecentUpdateActivity_ViewBinding(InternalRecentUpdateActivity activity, View view) {
		activity.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
		activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
	}
}
