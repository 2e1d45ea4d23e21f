/*
 * ButterKnife binding for OlcSubmittingAdapter's row holder, created when the holder's constructor
 * calls ButterKnife.bind. It fills icon, title, time, des and status from the row view, each
 * required and cast to its widget type, so a missing id fails at construction. unbind clears
 * nothing.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class OlcSubmittingAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public OlcSubmittingAdapter$ItemViewHolder_ViewBinding(OlcSubmittingAdapter.ItemViewHolder target, View source) {
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", AppCompatTextView.class);
    // The status field is looked up by an id whose name differs from the field's name; it must be
    // the same id as the holder's @BindView on status.
    target.status = Utils.findRequiredViewAsType(source, R.id.id_07f8, "field 'status'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
