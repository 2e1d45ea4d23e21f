/*
 * Fills the YearMonthDialog view holder with its date picker, close icon and confirm button. The
 * lookup throws if any of these views is missing or of another class. unbind is empty, so the
 * holder keeps its references.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.picker.NearDatePicker;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class YearMonthDialog$ViewHolder_ViewBinding implements Unbinder {
  public YearMonthDialog$ViewHolder_ViewBinding(YearMonthDialog.ViewHolder target, View source) {
    target.nearDatePicker = Utils.findRequiredViewAsType(source, R.id.near_date_picker, "field 'nearDatePicker'", NearDatePicker.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", AppCompatImageView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.id_0824, "field 'sure'", ShapeTextView.class);
  }

  @Override
  public void unbind() {
  }
}
