package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import f0.c_2;

public class CommonTipsDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * tipsTitle, tipsText and sure are found by numeric id. The sure id matches the one in the other
   * dialog bindings.
   */
  public CommonTipsDialog$ViewHolder_ViewBinding(CommonTipsDialog.ViewHolder target, View source) {
    target.tipsTitle = c_2.c(source, 2131298468, "field 'tipsTitle'", AppCompatTextView.class);
    target.tipsText = c_2.c(source, 2131298466, "field 'tipsText'", AppCompatTextView.class);
    target.sure = c_2.c(source, 2131298340, "field 'sure'", AppCompatTextView.class);
  }
}
