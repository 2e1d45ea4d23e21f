package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class PermissionSettingDialog$ViewHolder_ViewBinding implements Unbinder {
  public PermissionSettingDialog$ViewHolder_ViewBinding(PermissionSettingDialog.ViewHolder target,
      View source) {
    target.tipsText = Utils.findRequiredViewAsType(source, 2131298466, "field 'tipsText'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, 2131296628, "field 'cancel'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, 2131298340, "field 'sure'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
