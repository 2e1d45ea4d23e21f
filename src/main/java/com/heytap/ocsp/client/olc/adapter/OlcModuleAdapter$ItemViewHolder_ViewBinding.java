/*
 * ButterKnife binding for OlcModuleAdapter's row holder. Its constructor requires the row's icon
 * view to be in the given source view as a ShapeableImageView. unbind has nothing to release.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.view.View;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;

import butterknife.internal.Utils;

public class OlcModuleAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public OlcModuleAdapter$ItemViewHolder_ViewBinding(OlcModuleAdapter$ItemViewHolder target, View source) {
    // The holder has no field to receive the found view.
    ShapeableImageView icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ShapeableImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
