/*
 * ButterKnife binding for OlcModuleViewManualAdapter's row holder, created by ButterKnife.bind in
 * the holder's constructor. It requires icon and title views of the stated widget types in the
 * row; unbind releases nothing.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class OlcModuleViewManualAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public OlcModuleViewManualAdapter$ItemViewHolder_ViewBinding(OlcModuleViewManualAdapter.ItemViewHolder target, View source) {
    // The string argument names the field in the error thrown when the view is missing or has the
    // wrong type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
