/*
 * Binds the subscription screen's refresh layout and recycler view to the activity's fields by id.
 * Construction fails, naming the field, if either view is missing or of another type.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.platform.oms.oauth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InternalSubscriptionActivity_ViewBinding implements Unbinder {
    public InternalSubscriptionActivity_ViewBinding(InternalSubscriptionActivity internalSubscriptionActivity, View view) {
        internalSubscriptionActivity.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        internalSubscriptionActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Does nothing, so both fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
