package com.heytap.ocsp.client.user.mall;

import android.view.View;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.binding.ViewFinder;

/**
 * Both views are required, so the id of each must exist in MallRecordActivity's layout.
 */
public class MallRecordActivity_ViewBinding implements Unbinder {
    public MallRecordActivity_ViewBinding(MallRecordActivity mallRecordActivity, View view) {
        mallRecordActivity.recyclerView = ViewFinder.findRequiredView(view, 2131297194, "field 'recyclerView'", EmptyRecyclerView.class);
        mallRecordActivity.smartRefreshLayout = ViewFinder.findRequiredView(view, 2131297283, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }
}
