/*
 * Binds MallRecordActivity's list and refresh layout by id, and keeps the activity so that unbind
 * can null both fields.
 */
package com.heytap.ocsp.client.user.mall;

import android.view.View;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class MallRecordActivity_ViewBinding implements Unbinder {
    private MallRecordActivity target;

    /**
     * recyclerView comes from recycler_view and smartRefreshLayout from initialFeedbackIdLayout,
     * and both lookups are required and typed.
     */
    public MallRecordActivity_ViewBinding(MallRecordActivity mallRecordActivity, View view) {
        this.target = mallRecordActivity;
        mallRecordActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", EmptyRecyclerView.class);
        mallRecordActivity.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.initialFeedbackIdLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    /**
     * Clearing target first makes a second call throw IllegalStateException. The fields are then
     * nulled so the activity drops its view references.
     */
    @Override
    public void unbind() {
        MallRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
