/*
 * Assigns the three view fields of ChooseFileActivity from the given root view by id.
 * ButterKnife.bind locates this class by name, and each required lookup throws if the id is
 * missing or the view has another type.
 */
package com.heytap.ocsp.client.assist.file;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.fileselector.FileSelectorView;

import butterknife.internal.Utils;

public class ChooseFileActivity_ViewBinding implements Unbinder {
    public ChooseFileActivity_ViewBinding(ChooseFileActivity target, View source) {
        target.fileSelectorView = Utils.findRequiredViewAsType(source, R.id.file_selector_view, "field 'fileSelectorView'", FileSelectorView.class);
        target.foldLocation = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'foldLocation'", TextView.class);
        target.logDirInfoText = Utils.findRequiredViewAsType(source, R.id.log_dir_info_text, "field 'logDirInfoText'", TextView.class);
    }

    /**
     * Nothing is cleared on unbind, so the activity keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
