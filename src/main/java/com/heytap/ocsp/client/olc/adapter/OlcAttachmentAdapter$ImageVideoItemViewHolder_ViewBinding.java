/*
 * Binds the image and video card holder's thumbnail, duration text, delete icon and delete wrapper
 * by id. Each lookup fails if the view is absent or has another type. unbind releases nothing.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;

import butterknife.internal.Utils;

public class OlcAttachmentAdapter$ImageVideoItemViewHolder_ViewBinding implements Unbinder {
  public OlcAttachmentAdapter$ImageVideoItemViewHolder_ViewBinding(OlcAttachmentAdapter.ImageVideoItemViewHolder target,
      View source) {
    target.appImage = Utils.findRequiredViewAsType(source, R.id.app_image, "field 'appImage'", ShapeableImageView.class);
    // The time id comes from the library's R class, the same as in the holder's BindView
    // annotation.
    target.time = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'time'", AppCompatTextView.class);
    target.deleteImage = Utils.findRequiredViewAsType(source, R.id.delete_image_image, "field 'deleteImage'", AppCompatImageView.class);
    target.deleteImageLayout = Utils.findRequiredViewAsType(source, R.id.delete_image, "field 'deleteImageLayout'", ShapeLinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
