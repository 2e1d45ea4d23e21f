package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.R;
import butterknife.Unbinder;

import f0.c_2;

public class CommonTipsDialog2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * title and info use R.id constants. cancel and sure use the numeric ids shared with the other
   * dialog bindings.
   */
  public CommonTipsDialog2$ViewHolder_ViewBinding(CommonTipsDialog2.ViewHolder target,
      View source) {
    target.title = c_2.c(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.info = c_2.c(source, R.id.info, "field 'info'", AppCompatTextView.class);
    target.cancel = c_2.c(source, 2131296628, "field 'cancel'", AppCompatTextView.class);
    target.sure = c_2.c(source, 2131298340, "field 'sure'", AppCompatTextView.class);
  }
}
