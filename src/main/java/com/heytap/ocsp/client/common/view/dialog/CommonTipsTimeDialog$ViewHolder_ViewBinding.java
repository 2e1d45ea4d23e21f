package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;

import f0.c_2;

public class CommonTipsTimeDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * All three are bound as TextView, matching the ViewHolder field types.
   */
  public CommonTipsTimeDialog$ViewHolder_ViewBinding(CommonTipsTimeDialog.ViewHolder target,
      View source) {
    target.title = c_2.c(source, R.id.title, "field 'title'", TextView.class);
    target.info = c_2.c(source, R.id.info, "field 'info'", TextView.class);
    target.sure = c_2.c(source, 2131298340, "field 'sure'", TextView.class);
  }
}
