/*
 * Assigns InternalHistoryActivity's two @BindView fields by looking up each id in the source view.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class InternalHistoryActivity_ViewBinding implements Unbinder {



    /**
     * Each lookup requires the view to exist with the given type, and the quoted field name is
     * used in the error when it does not.
     */
    public InternalHistoryActivity_ViewBinding(InternalHistoryActivity target, View source) {

        // Field injections.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
    }
}
