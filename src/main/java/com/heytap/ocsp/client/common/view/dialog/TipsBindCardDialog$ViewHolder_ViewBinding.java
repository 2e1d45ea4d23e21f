/*
 * Assigns TipsBindCardDialog.ViewHolder's cancel and toBind TextViews by id when ButterKnife.bind
 * calls this constructor. It throws an IllegalStateException if either view is missing or has
 * another type.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class TipsBindCardDialog$ViewHolder_ViewBinding implements Unbinder {
  public TipsBindCardDialog$ViewHolder_ViewBinding(TipsBindCardDialog.ViewHolder target, View source) {
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.toBind = Utils.findRequiredViewAsType(source, R.id.to_bind, "field 'toBind'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
