package com.heytap.ocsp.client.common.fragment.internal.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;

import f0.c_2;

/**
 * Sets recyclerView from the view with that id; unbind releases nothing.
 */
public class InternalTaskDetailApkDownloadFragment$ContentViewHolder_ViewBinding implements Unbinder {
    public InternalTaskDetailApkDownloadFragment$ContentViewHolder_ViewBinding(InternalTaskDetailApkDownloadFragment.ContentViewHolder target,
            View source) {
        target.recyclerView = c_2.c(source, R.id.recyclerView, "field \'recyclerView\'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
