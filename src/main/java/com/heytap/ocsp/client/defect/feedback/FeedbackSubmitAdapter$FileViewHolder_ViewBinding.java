/*
 * Assigns a file row's four views to FeedbackSubmitAdapter.FileViewHolder: a preview image, name
 * text, size text and a delete image. Each lookup checks both presence and class, so a row layout
 * that lacks one of these ids or uses another view type fails when the holder is bound. The quoted
 * field name appears in the failure message. unbind releases nothing.
 */
package com.heytap.ocsp.client.defect.feedback;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class FeedbackSubmitAdapter$FileViewHolder_ViewBinding implements Unbinder {

    public FeedbackSubmitAdapter$FileViewHolder_ViewBinding(FeedbackSubmitAdapter.FileViewHolder target, View source) {
        target.fileImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'fileImage'", AppCompatImageView.class);
        target.fileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", AppCompatTextView.class);
        target.fileSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'fileSize'", AppCompatTextView.class);
        target.deleteImage = Utils.findRequiredViewAsType(source, R.id.delete_view, "field 'deleteImage'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
    }
}
