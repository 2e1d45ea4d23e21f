/*
 * Looks up the picture, video, file and cancel text views by id in the root view and stores them
 * in the FileSelectDialog content holder.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

public class FileSelectDialog$ContentViewHolder_ViewBinding implements Unbinder {
    public FileSelectDialog$ContentViewHolder_ViewBinding(FileSelectDialog.ContentViewHolder target, View source) {
        // Each lookup fails with an error naming the field when its id is missing or the view is
        // not an AppCompatTextView.
        target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", AppCompatTextView.class);
        target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", AppCompatTextView.class);
        target.file = Utils.findRequiredViewAsType(source, R.id.file, "field 'file'", AppCompatTextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
