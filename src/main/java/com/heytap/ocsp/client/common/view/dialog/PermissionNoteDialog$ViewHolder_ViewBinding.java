package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import f0.c_2;

public class PermissionNoteDialog$ViewHolder_ViewBinding implements Unbinder {
  public PermissionNoteDialog$ViewHolder_ViewBinding(PermissionNoteDialog.ViewHolder target,
      View source) {
    target.titleText = c_2.c(source, 2131298480, "field 'titleText'", TextView.class);
    target.contentText = c_2.c(source, 2131296770, "field 'contentText'", TextView.class);
    target.goAuthor = c_2.c(source, 2131297149, "field 'goAuthor'", TextView.class);
  }
}
