/*
 * Binds the draft row holder's icon, title and description by id, and fails if a view is missing
 * or has another type. The icon and title ids come from the library's R class, the description id
 * from the app's. unbind does nothing.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class OlcDraftAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public OlcDraftAdapter$ItemViewHolder_ViewBinding(OlcDraftAdapter.ItemViewHolder target, View source) {
    target.icon = Utils.findRequiredViewAsType(source, butterknife.R.id.icon, "field 'icon'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", AppCompatTextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
