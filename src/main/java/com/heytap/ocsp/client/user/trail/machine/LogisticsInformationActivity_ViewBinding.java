package com.heytap.ocsp.client.user.trail.machine;

import android.view.View;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.expanded.NearExpandableRecyclerView;
import com.heytap.ocsp.client.R;

import f0.c_2;

/**
 * Looks up expandable_recycler_view under the given root and assigns it to the activity field that
 * the quoted label names.
 */
public class LogisticsInformationActivity_ViewBinding implements Unbinder {
    public LogisticsInformationActivity_ViewBinding(LogisticsInformationActivity activity, View view) {
        activity.nearExpandableRecyclerView = c_2.c(view, R.id.expandable_recycler_view,
                "field 'nearExpandableRecyclerView'", NearExpandableRecyclerView.class);
    }
}
