package com.heytap.ocsp.client.assist.file;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.fileselector.FileSelectorView;

import butterknife.internal.Utils;

public class ChooseFileActivity_ViewBinding implements Unbinder {
    public ChooseFileActivity_ViewBinding(ChooseFileActivity target, View source) {
        target.fileSelectorView = Utils.findRequiredViewAsType(source, 2131297092, "field 'fileSelectorView'", FileSelectorView.class);
        target.foldLocation = Utils.findRequiredViewAsType(source, 2131297127, "field 'foldLocation'", TextView.class);
        target.logDirInfoText = Utils.findRequiredViewAsType(source, 2131297445, "field 'logDirInfoText'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
