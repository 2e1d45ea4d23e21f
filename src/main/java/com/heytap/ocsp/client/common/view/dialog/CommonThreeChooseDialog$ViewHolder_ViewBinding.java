package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.R;
import butterknife.Unbinder;

import f0.c_2;

public class CommonThreeChooseDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Fills each ViewHolder field from the view with the given id. The quoted label names that
   * field. sure and cancel use the same ids as the other dialog bindings.
   */
  public CommonThreeChooseDialog$ViewHolder_ViewBinding(CommonThreeChooseDialog.ViewHolder target,
      View source) {
    target.title = c_2.c(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.info = c_2.c(source, R.id.info, "field 'info'", AppCompatTextView.class);
    target.sure = c_2.c(source, 2131298340, "field 'sure'", AppCompatTextView.class);
    target.neutral = c_2.c(source, 2131297635, "field 'neutral'", AppCompatTextView.class);
    target.cancel = c_2.c(source, 2131296628, "field 'cancel'", AppCompatTextView.class);
  }
}
