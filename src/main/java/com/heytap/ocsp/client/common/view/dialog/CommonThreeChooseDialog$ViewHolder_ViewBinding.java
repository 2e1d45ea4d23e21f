/*
 * Fills the fields of a CommonThreeChooseDialog.ViewHolder from the dialog's content view.
 * ButterKnife.bind, called in the holder's constructor, finds this class by the holder's class
 * name plus _ViewBinding and runs this constructor.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CommonThreeChooseDialog$ViewHolder_ViewBinding implements Unbinder {
  public CommonThreeChooseDialog$ViewHolder_ViewBinding(CommonThreeChooseDialog.ViewHolder target,
      View source) {
    // Each lookup is required. If the layout has no view with that id, ButterKnife throws, and the
    // quoted field name appears in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", AppCompatTextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.id_0824, "field 'sure'", AppCompatTextView.class);
    target.neutral = Utils.findRequiredViewAsType(source, R.id.neutral, "field 'neutral'", AppCompatTextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
