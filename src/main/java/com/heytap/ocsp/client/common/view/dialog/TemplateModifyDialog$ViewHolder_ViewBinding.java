/*
 * Assigns TemplateModifyDialog.ViewHolder's notModify and modify TextViews by id when
 * ButterKnife.bind calls this constructor. It throws an IllegalStateException if either view is
 * missing or not a TextView.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class TemplateModifyDialog$ViewHolder_ViewBinding implements Unbinder {
  public TemplateModifyDialog$ViewHolder_ViewBinding(TemplateModifyDialog.ViewHolder target, View source) {
    target.notModify = Utils.findRequiredViewAsType(source, R.id.not_modify, "field 'notModify'", TextView.class);
    target.modify = Utils.findRequiredViewAsType(source, R.id.modify, "field 'modify'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
