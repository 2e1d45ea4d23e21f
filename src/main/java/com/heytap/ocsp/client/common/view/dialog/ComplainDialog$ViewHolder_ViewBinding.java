/*
 * Looks up content as a required AppCompatEditText, and cancel and sure as required
 * AppCompatTextViews, for a ComplainDialog.ViewHolder. It takes the ids from
 * com.platform.oms.oauth.R, and a missing id throws with the quoted field name.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class ComplainDialog$ViewHolder_ViewBinding implements Unbinder {
  public ComplainDialog$ViewHolder_ViewBinding(ComplainDialog.ViewHolder target, View source) {
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatEditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", AppCompatTextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.id_0824, "field 'sure'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
