/*
 * Resolves the sure button, tips text and tips title of a CommonTipsDialog.ViewHolder as required
 * AppCompatTextViews. If any id is missing, it throws with the quoted field name, and unbind
 * releases nothing.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class CommonTipsDialog$ViewHolder_ViewBinding implements Unbinder {
  public CommonTipsDialog$ViewHolder_ViewBinding(CommonTipsDialog.ViewHolder target, View source) {
    target.tipsTitle = Utils.findRequiredViewAsType(source, R.id.tips_title, "field 'tipsTitle'", AppCompatTextView.class);
    target.tipsText = Utils.findRequiredViewAsType(source, R.id.tips_text, "field 'tipsText'", AppCompatTextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.id_0824, "field 'sure'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
