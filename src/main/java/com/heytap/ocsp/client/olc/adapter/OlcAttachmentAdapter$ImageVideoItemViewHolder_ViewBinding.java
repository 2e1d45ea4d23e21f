package com.heytap.ocsp.client.olc.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;

import f0.c_2;

public class OlcAttachmentAdapter$ImageVideoItemViewHolder_ViewBinding implements Unbinder {
  public OlcAttachmentAdapter$ImageVideoItemViewHolder_ViewBinding(OlcAttachmentAdapter.ImageVideoItemViewHolder target,
      View source) {
    // app_image must be a ShapeableImageView in the image and video row layout.
    target.appImage = c_2.c(source, R.id.app_image, "field 'appImage'", ShapeableImageView.class);
    // The time id comes from butterknife.R rather than the app's R.
    target.time = c_2.c(source, butterknife.R.id.time, "field 'time'", AppCompatTextView.class);
    // Same crossed ids as the file row: deleteImage uses delete_image_image, the layout uses
    // delete_image.
    target.deleteImage = c_2.c(source, R.id.delete_image_image, "field 'deleteImage'", AppCompatImageView.class);
    target.deleteImageLayout = c_2.c(source, R.id.delete_image, "field 'deleteImageLayout'", ShapeLinearLayout.class);
  }
}
