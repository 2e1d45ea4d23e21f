/*
 * Fills the three TextView fields of PermissionNoteDialog.ViewHolder by looking up the title,
 * content and go-author ids in the source view; findRequiredViewAsType throws, naming the field,
 * when a view is missing or has another type.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class PermissionNoteDialog$ViewHolder_ViewBinding implements Unbinder {
  public PermissionNoteDialog$ViewHolder_ViewBinding(PermissionNoteDialog.ViewHolder target,
      View source) {
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.goAuthor = Utils.findRequiredViewAsType(source, R.id.go_author, "field 'goAuthor'", TextView.class);
  }

  /**
   * Nothing is released here, so after unbinding the holder's fields still point at their views.
   */
  @Override
  public void unbind() {
  }
}
