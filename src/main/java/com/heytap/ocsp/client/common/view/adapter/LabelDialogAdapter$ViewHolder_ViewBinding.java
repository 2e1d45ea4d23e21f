/*
 * Binds the holder's label field to the row's text view by resource id, using ButterKnife's
 * required lookup, which throws when the view is missing.
 */
package com.heytap.ocsp.client.common.view.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class LabelDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LabelDialogAdapter$ViewHolder_ViewBinding(LabelDialogAdapter$ViewHolder target, View source) {
    target.label = Utils.findRequiredViewAsType(source, R.id.dialog_label_only_text_tv, "field 'label'", AppCompatTextView.class);
  }

  /**
   * Nothing is cleared here, so label keeps its view after unbinding.
   */
  public void unbind() {
  }
}
