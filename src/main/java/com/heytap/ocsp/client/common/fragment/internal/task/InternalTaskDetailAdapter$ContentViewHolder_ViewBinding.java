/*
 * Fills the six view fields of an InternalTaskDetailAdapter.ContentViewHolder from an inflated
 * item view. Each field is matched by resource id and cast to its widget type, and a missing view
 * makes ButterKnife throw with the quoted field name. unbind clears nothing, so the holder keeps
 * its view references.
 */
package com.heytap.ocsp.client.common.fragment.internal.task;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class InternalTaskDetailAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    public InternalTaskDetailAdapter$ContentViewHolder_ViewBinding(InternalTaskDetailAdapter.ContentViewHolder target,
            View source) {
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field \'title\'", AppCompatTextView.class);
        target.packageName = Utils.findRequiredViewAsType(source, R.id.textApkPackageName, "field \'packageName\'", AppCompatTextView.class);
        target.apkFileName = Utils.findRequiredViewAsType(source, R.id.textApkFileName, "field \'apkFileName\'", AppCompatTextView.class);
        target.versionCode = Utils.findRequiredViewAsType(source, R.id.versionCode, "field \'versionCode\'", AppCompatTextView.class);
        target.fileSize = Utils.findRequiredViewAsType(source, R.id.fileSize, "field \'fileSize\'", AppCompatTextView.class);
        target.install = Utils.findRequiredViewAsType(source, R.id.install, "field \'install\'", ShapeTextView.class);
    }

    @Override
    public void unbind() {
    }
}
