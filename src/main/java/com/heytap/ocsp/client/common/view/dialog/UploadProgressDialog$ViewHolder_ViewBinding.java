/*
 * Fills the seven view fields of UploadProgressDialog.ViewHolder from the dialog's inflated
 * layout. ButterKnife.bind in that holder's constructor finds this class by the holder's class
 * name and calls this constructor.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class UploadProgressDialog$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup throws with the quoted field name if its id is missing or the view has another
     * type. The ids come from com.platform.oms.oauth.R, the R class imported here.
     */
    public UploadProgressDialog$ViewHolder_ViewBinding(UploadProgressDialog.ViewHolder target, View source) {
        target.progressTitle = Utils.findRequiredViewAsType(source, R.id.progress_title, "field 'progressTitle'", TextView.class);
        target.progressDesc = Utils.findRequiredViewAsType(source, R.id.progress_desc, "field 'progressDesc'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.progressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressText'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.id_065b, "field 'progress'", TextView.class);
        target.full = Utils.findRequiredViewAsType(source, R.id.full, "field 'full'", ShapeLinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
