/*
 * Fills TipsDialog.ViewHolder's title, tipsText and close views by id. The close id comes from
 * com.platform.oms.oauth.R, while title uses the app's own R, matching the holder's annotations.
 * Each lookup throws if its view is missing or has another type.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class TipsDialog$ViewHolder_ViewBinding implements Unbinder {
  public TipsDialog$ViewHolder_ViewBinding(TipsDialog.ViewHolder target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.tipsText = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.R.id.tipsText, "field 'tipsText'", AppCompatTextView.class);
    target.close = Utils.findRequiredViewAsType(source, com.platform.oms.oauth.R.id.close, "field 'close'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
  }
}
