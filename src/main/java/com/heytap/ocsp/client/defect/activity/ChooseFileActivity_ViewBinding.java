/*
 * Connects ChooseFileActivity's two view fields to the inflated layout. The constructor looks up
 * each id in source and assigns the view to target, and unbind does nothing, so the fields keep
 * their views.
 */
package com.heytap.ocsp.client.defect.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.fileselector.FileSelectorView;

import butterknife.internal.Utils;

public class ChooseFileActivity_ViewBinding implements Unbinder {

    public ChooseFileActivity_ViewBinding(ChooseFileActivity target, View source) {
        target.fileSelectorView = Utils.findRequiredViewAsType(source, R.id.fileSelectorView, "field 'fileSelectorView'", FileSelectorView.class);
        target.foldLocation = Utils.findRequiredViewAsType(source, R.id.fold_location, "field 'foldLocation'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
