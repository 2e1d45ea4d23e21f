/*
 * Binds the title, date-time picker and the cancel and sure buttons of the down-time dialog holder
 * by id.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.nearx.uikit.widget.picker.NearDateTimePicker;
import com.heytap.ocsp.client.R;

public class OlcDownTimeDialog$ViewHolder_ViewBinding implements Unbinder {
  public OlcDownTimeDialog$ViewHolder_ViewBinding(OlcDownTimeDialog.ViewHolder target, View source) {
    // The title id is read from ButterKnife's R class, and the picker uses the NearDateTimePicker
    // type; any missing or mismatched view throws during binding.
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", AppCompatTextView.class);
    target.nearDateTimePicker = Utils.findRequiredViewAsType(source, R.id.nearDateTimePicker, "field 'nearDateTimePicker'", NearDateTimePicker.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", AppCompatTextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
