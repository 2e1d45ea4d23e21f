/*
 * Binds the mail number, phone, two spinners, reason box and two buttons of the logistics submit
 * holder to views found by id in the layout.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

public class LogisticsSubmitDialog$ViewHolder_ViewBinding implements Unbinder {
  public LogisticsSubmitDialog$ViewHolder_ViewBinding(LogisticsSubmitDialog.ViewHolder target,
      View source) {
    // Each lookup is required, so a missing id or a view of a different class makes ButterKnife
    // throw while the dialog builds.
    target.mailId = Utils.findRequiredViewAsType(source, R.id.mailId, "field 'mailId'", AppCompatEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", AppCompatEditText.class);
    target.returnWay = Utils.findRequiredViewAsType(source, R.id.returnWay, "field 'returnWay'", Spinner.class);
    target.returnReason = Utils.findRequiredViewAsType(source, R.id.returnReason, "field 'returnReason'", Spinner.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", AppCompatEditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
