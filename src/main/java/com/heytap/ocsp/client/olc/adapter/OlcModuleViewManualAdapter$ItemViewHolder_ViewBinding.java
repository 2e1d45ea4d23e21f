package com.heytap.ocsp.client.olc.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.R;
import butterknife.Unbinder;

import f0.c_2;

/**
 * Assigns icon and title from source by id. The item layout must contain both ids with views of
 * these AppCompat types.
 */
public class OlcModuleViewManualAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public OlcModuleViewManualAdapter$ItemViewHolder_ViewBinding(OlcModuleViewManualAdapter.ItemViewHolder target, View source) {
    target.icon = c_2.c(source, R.id.icon, "field 'icon'", AppCompatImageView.class);
    target.title = c_2.c(source, R.id.title, "field 'title'", AppCompatTextView.class);
  }
}
