/*
 * Finds each view the search screen needs inside the given root view and assigns it to the
 * matching activity field: the history list, result list, refresh layout, hint and empty texts,
 * and the three panels. Each lookup throws if its id is absent or the view has another type, and
 * unbind clears none of the fields.
 */
package com.heytap.ocsp.client.common.fragment.internal.task;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class TaskSearchActivity_ViewBinding implements Unbinder {
    public TaskSearchActivity_ViewBinding(TaskSearchActivity taskSearchActivity, View view) {
        taskSearchActivity.historyRecyclerView = Utils.findRequiredViewAsType(view, R.id.historyRecyclerView, "field 'historyRecyclerView'", RecyclerView.class);
        taskSearchActivity.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // The recyclerView id is read from the com.platform.oms.oauth R class, while every other
        // lookup here uses the app's own R.
        taskSearchActivity.recyclerView = Utils.findRequiredViewAsType(view, com.platform.oms.oauth.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        taskSearchActivity.clearHistory = Utils.findRequiredViewAsType(view, R.id.clearHistory, "field 'clearHistory'", AppCompatTextView.class);
        taskSearchActivity.historyHitText = Utils.findRequiredViewAsType(view, R.id.historyHitText, "field 'historyHitText'", AppCompatTextView.class);
        taskSearchActivity.emptyBusiness = Utils.findRequiredViewAsType(view, R.id.emptyBusiness, "field 'emptyBusiness'", AppCompatTextView.class);
        taskSearchActivity.searchHistoryLayout = Utils.findRequiredViewAsType(view, R.id.searchHistoryLayout, "field 'searchHistoryLayout'", FrameLayout.class);
        taskSearchActivity.searchHistoryLayout2 = Utils.findRequiredViewAsType(view, R.id.searchHistoryLayout2, "field 'searchHistoryLayout2'", FrameLayout.class);
        taskSearchActivity.dataLayout = Utils.findRequiredViewAsType(view, R.id.dataLayout, "field 'dataLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
