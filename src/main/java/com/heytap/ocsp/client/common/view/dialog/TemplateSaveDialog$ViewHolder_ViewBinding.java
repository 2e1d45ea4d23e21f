/*
 * Assigns TemplateSaveDialog.ViewHolder's notSave and save TextViews by id when ButterKnife.bind
 * calls this constructor. It throws an IllegalStateException if either view is missing or of
 * another type.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class TemplateSaveDialog$ViewHolder_ViewBinding implements Unbinder {
  public TemplateSaveDialog$ViewHolder_ViewBinding(TemplateSaveDialog.ViewHolder target, View source) {
    target.notSave = Utils.findRequiredViewAsType(source, R.id.not_save, "field 'notSave'", TextView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
