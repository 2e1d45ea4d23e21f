package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class PermissionNoteDialog$ViewHolder_ViewBinding implements Unbinder {
  public PermissionNoteDialog$ViewHolder_ViewBinding(PermissionNoteDialog.ViewHolder target,
      View source) {
    target.titleText = Utils.findRequiredViewAsType(source, 2131298480, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, 2131296770, "field 'contentText'", TextView.class);
    target.goAuthor = Utils.findRequiredViewAsType(source, 2131297149, "field 'goAuthor'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
