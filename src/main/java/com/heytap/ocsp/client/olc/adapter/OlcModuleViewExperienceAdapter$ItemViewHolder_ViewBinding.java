/*
 * ButterKnife binding for OlcModuleViewExperienceAdapter's row holder. It fills icon, title and
 * des from the row view, each required and cast to its widget type, so a layout missing any of the
 * three ids fails as soon as the holder is built. unbind clears nothing.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class OlcModuleViewExperienceAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public OlcModuleViewExperienceAdapter$ItemViewHolder_ViewBinding(OlcModuleViewExperienceAdapter.ItemViewHolder target, View source) {
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
