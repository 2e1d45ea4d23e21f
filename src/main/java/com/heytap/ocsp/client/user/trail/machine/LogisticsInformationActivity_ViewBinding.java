/*
 * Attaches LogisticsInformationActivity's nearExpandableRecyclerView field to the
 * expandable_recycler_view view and detaches it again. unbind nulls the stored target first, so a
 * second call throws IllegalStateException instead of clearing the field twice.
 */
package com.heytap.ocsp.client.user.trail.machine;

import android.view.View;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.expanded.NearExpandableRecyclerView;
import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class LogisticsInformationActivity_ViewBinding implements Unbinder {
    private LogisticsInformationActivity target;

    public LogisticsInformationActivity_ViewBinding(LogisticsInformationActivity activity, View view) {
        this.target = activity;
        activity.nearExpandableRecyclerView = Utils.findRequiredViewAsType(view, R.id.expandable_recycler_view,
                "field 'nearExpandableRecyclerView'", NearExpandableRecyclerView.class);
    }

    @Override
    public void unbind() {
        LogisticsInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nearExpandableRecyclerView = null;
    }
}
