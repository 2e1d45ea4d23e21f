/*
 * Connects PhoneInfoTelephoneFragment's four TextView fields to views found by id in the source
 * view; a missing or wrongly typed view fails with an error naming the quoted field. unbind may
 * run once, clearing target first and then every field.
 */
package com.heytap.ocsp.client.defect.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

public class PhoneInfoTelephoneFragment_ViewBinding implements Unbinder {
  private PhoneInfoTelephoneFragment target;

  public PhoneInfoTelephoneFragment_ViewBinding(PhoneInfoTelephoneFragment target, View source) {
    this.target = target;

    target.tvImei = Utils.findRequiredViewAsType(source, R.id.tv_imei, "field 'tvImei'", TextView.class);
    target.tvCarrier = Utils.findRequiredViewAsType(source, R.id.tv_carrier, "field 'tvCarrier'", TextView.class);
    target.tvPhoneType = Utils.findRequiredViewAsType(source, R.id.tv_phone_type, "field 'tvPhoneType'", TextView.class);
    target.tvOaid = Utils.findRequiredViewAsType(source, R.id.tv_oaid, "field 'tvOaid'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneInfoTelephoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the fragment release these views once its view hierarchy is
    // gone.
    target.tvImei = null;
    target.tvCarrier = null;
    target.tvPhoneType = null;
    target.tvOaid = null;
  }
}
