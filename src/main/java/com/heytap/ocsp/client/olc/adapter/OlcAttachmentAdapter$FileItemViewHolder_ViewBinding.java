/*
 * Binds the file row holder's four views by id: the type icon, the file name, the delete icon and
 * the layout wrapping it. Each lookup fails if the view is missing or of another type, and unbind
 * leaves the fields set.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;

import butterknife.internal.Utils;

public class OlcAttachmentAdapter$FileItemViewHolder_ViewBinding implements Unbinder {
  public OlcAttachmentAdapter$FileItemViewHolder_ViewBinding(OlcAttachmentAdapter.FileItemViewHolder target,
      View source) {
    target.appImage = Utils.findRequiredViewAsType(source, R.id.app_image, "field 'appImage'", AppCompatImageView.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", AppCompatTextView.class);
    // The inner icon receives the delete tap, while the wrapping layout is what the adapter shows
    // or hides.
    target.deleteImage = Utils.findRequiredViewAsType(source, R.id.delete_image_image, "field 'deleteImage'", AppCompatImageView.class);
    target.deleteImageLayout = Utils.findRequiredViewAsType(source, R.id.delete_image, "field 'deleteImageLayout'", ShapeLinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
