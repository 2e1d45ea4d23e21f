package com.heytap.ocsp.client.common.fragment.internal.task;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import f0.c_2;

/**
 * Fills the activity's view fields by id from the root view.
 */
public class TaskSearchActivity_ViewBinding implements Unbinder {
    public TaskSearchActivity_ViewBinding(TaskSearchActivity taskSearchActivity, View view) {
        taskSearchActivity.historyRecyclerView = c_2.c(view, R.id.historyRecyclerView, "field 'historyRecyclerView'", RecyclerView.class);
        taskSearchActivity.smartRefreshLayout = c_2.c(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // This id is taken from the com.platform.oms.oauth R class, not the app's own R.
        taskSearchActivity.recyclerView = c_2.c(view, com.platform.oms.oauth.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        taskSearchActivity.clearHistory = c_2.c(view, R.id.clearHistory, "field 'clearHistory'", AppCompatTextView.class);
        taskSearchActivity.historyHitText = c_2.c(view, R.id.historyHitText, "field 'historyHitText'", AppCompatTextView.class);
        taskSearchActivity.emptyBusiness = c_2.c(view, R.id.emptyBusiness, "field 'emptyBusiness'", AppCompatTextView.class);
        taskSearchActivity.searchHistoryLayout = c_2.c(view, R.id.searchHistoryLayout, "field 'searchHistoryLayout'", FrameLayout.class);
        taskSearchActivity.searchHistoryLayout2 = c_2.c(view, R.id.searchHistoryLayout2, "field 'searchHistoryLayout2'", FrameLayout.class);
        taskSearchActivity.dataLayout = c_2.c(view, R.id.dataLayout, "field 'dataLayout'", FrameLayout.class);
    }

    /**
     * The body is empty, so the fields stay assigned after unbind.
     */
    @Override
    public void unbind() {
    }
}
