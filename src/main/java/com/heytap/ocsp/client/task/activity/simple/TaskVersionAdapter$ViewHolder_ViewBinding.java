/*
 * Fills the four row views of a task-version list holder. The constructor looks up each id under
 * the row view and casts it to the expected widget type. ButterKnife's required lookup throws,
 * naming the quoted field, if an id is missing or has the wrong type.
 */
package com.heytap.ocsp.client.task.activity.simple;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class TaskVersionAdapter$ViewHolder_ViewBinding implements Unbinder {

    public TaskVersionAdapter$ViewHolder_ViewBinding(final TaskVersionAdapter.ViewHolder target,
                                                     final View source) {
        target.downloadText = Utils.findRequiredViewAsType(source,
                R.id.tv_download_text,
                "field 'downloadText'",
                AppCompatTextView.class);
        target.downloadAttachText = Utils.findRequiredViewAsType(source,
                R.id.tv_download_attach_text,
                "field 'downloadAttachText'",
                AppCompatTextView.class);
        target.versionInfo = Utils.findRequiredViewAsType(source,
                R.id.tv_version_info,
                "field 'versionInfo'",
                AppCompatTextView.class);
        target.install = Utils.findRequiredViewAsType(source,
                R.id.bt_install,
                "field 'install'",
                ShapeTextView.class);
    }

    /**
     * Nothing is released here, so the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
