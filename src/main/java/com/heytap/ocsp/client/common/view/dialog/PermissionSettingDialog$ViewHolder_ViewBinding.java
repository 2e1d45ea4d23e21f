/*
 * Fills the tips, cancel and sure TextViews of PermissionSettingDialog.ViewHolder from the source
 * view, with sure looked up by id_0824; a missing or mistyped view makes findRequiredViewAsType
 * throw with the field name in its message.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class PermissionSettingDialog$ViewHolder_ViewBinding implements Unbinder {
  public PermissionSettingDialog$ViewHolder_ViewBinding(PermissionSettingDialog.ViewHolder target,
      View source) {
    target.tipsText = Utils.findRequiredViewAsType(source, R.id.tips_text, "field 'tipsText'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.id_0824, "field 'sure'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
