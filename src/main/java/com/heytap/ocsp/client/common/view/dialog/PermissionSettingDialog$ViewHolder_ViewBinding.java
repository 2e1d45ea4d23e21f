package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import f0.c_2;

public class PermissionSettingDialog$ViewHolder_ViewBinding implements Unbinder {
  public PermissionSettingDialog$ViewHolder_ViewBinding(PermissionSettingDialog.ViewHolder target,
      View source) {
    target.tipsText = c_2.c(source, 2131298466, "field 'tipsText'", TextView.class);
    target.cancel = c_2.c(source, 2131296628, "field 'cancel'", TextView.class);
    target.sure = c_2.c(source, 2131298340, "field 'sure'", TextView.class);
  }
}
