/*
 * Binds TaskDetailApkDownloadFragment.ContentViewHolder's list and empty-state text to views found
 * by id in the fragment's root view. Each lookup throws if its id is missing or has another type,
 * and unbind releases nothing.
 */
package com.heytap.ocsp.client.task.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class TaskDetailApkDownloadFragment$ContentViewHolder_ViewBinding implements Unbinder {
    public TaskDetailApkDownloadFragment$ContentViewHolder_ViewBinding(TaskDetailApkDownloadFragment.ContentViewHolder contentViewHolder, View view) {
        // The list's id comes from another module's R class.
        contentViewHolder.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        contentViewHolder.emptyApkText = Utils.findRequiredViewAsType(view, com.heytap.ocsp.client.R.id.emptyApkText, "field 'emptyApkText'", AppCompatTextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
