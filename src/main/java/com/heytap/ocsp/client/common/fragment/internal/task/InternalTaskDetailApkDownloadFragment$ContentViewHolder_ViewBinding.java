/*
 * Looks up the RecyclerView in the fragment's layout by id and stores it in the target holder;
 * ButterKnife throws if it is absent, and unbind does nothing.
 */
package com.heytap.ocsp.client.common.fragment.internal.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class InternalTaskDetailApkDownloadFragment$ContentViewHolder_ViewBinding implements Unbinder {
    public InternalTaskDetailApkDownloadFragment$ContentViewHolder_ViewBinding(InternalTaskDetailApkDownloadFragment.ContentViewHolder target,
            View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field \'recyclerView\'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
