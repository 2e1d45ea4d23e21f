package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import app.binding.ViewFinder;

public class TemplateSaveDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Looks up both buttons by ID and type from the inflated content view. The quoted names match
   * the holder fields.
   */
  public TemplateSaveDialog$ViewHolder_ViewBinding(TemplateSaveDialog.ViewHolder target, View source) {
    target.notSave = ViewFinder.findViewAsType(source, R.id.not_save, "field 'notSave'", TextView.class);
    target.save = ViewFinder.findViewAsType(source, R.id.save, "field 'save'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
