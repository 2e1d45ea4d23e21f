package com.heytap.ocsp.client.olc.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.R;
import butterknife.Unbinder;

import f0.c_2;

/**
 * Assigns icon, title, time, des and status from source by id. Every id must exist in the item
 * layout.
 */
public class OlcSubmittingAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public OlcSubmittingAdapter$ItemViewHolder_ViewBinding(OlcSubmittingAdapter.ItemViewHolder target, View source) {
    target.icon = c_2.c(source, R.id.icon, "field 'icon'", AppCompatImageView.class);
    target.title = c_2.c(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.time = c_2.c(source, R.id.time, "field 'time'", AppCompatTextView.class);
    // des and status use literal ids, which must match the views in the inflated layout.
    target.des = c_2.c(source, 2131296881, "field 'des'", AppCompatTextView.class);
    target.status = c_2.c(source, 2131298296, "field 'status'", AppCompatTextView.class);
  }
}
