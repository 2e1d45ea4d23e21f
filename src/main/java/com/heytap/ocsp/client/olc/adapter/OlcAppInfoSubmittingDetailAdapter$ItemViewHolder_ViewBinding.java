/*
 * Binds the three views of an app-info row holder by id: the title text, the value text and the
 * image. Each lookup fails if the view is missing or has another type.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class OlcAppInfoSubmittingDetailAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public OlcAppInfoSubmittingDetailAdapter$ItemViewHolder_ViewBinding(OlcAppInfoSubmittingDetailAdapter.ItemViewHolder target,
      View source) {
    target.appInfoTitle = Utils.findRequiredViewAsType(source, R.id.app_info_title, "field 'appInfoTitle'", AppCompatTextView.class);
    target.appInfoEdit = Utils.findRequiredViewAsType(source, R.id.app_info_edit, "field 'appInfoEdit'", AppCompatTextView.class);
    target.appImage = Utils.findRequiredViewAsType(source, R.id.app_image, "field 'appImage'", ShapeableImageView.class);
  }

  /**
   * Nothing is released here, so the holder's fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
