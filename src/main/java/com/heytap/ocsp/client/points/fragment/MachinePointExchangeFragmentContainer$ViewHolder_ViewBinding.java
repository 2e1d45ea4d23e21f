/*
 * Binds the three views of MachinePointExchangeFragmentContainer.ViewHolder by resource ID when
 * constructed and nulls them in unbind. ButterKnife.bind in the holder locates this class by its
 * name.
 */
package com.heytap.ocsp.client.points.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class MachinePointExchangeFragmentContainer$ViewHolder_ViewBinding implements Unbinder {
  private MachinePointExchangeFragmentContainer.ViewHolder target;

  public MachinePointExchangeFragmentContainer$ViewHolder_ViewBinding(
      MachinePointExchangeFragmentContainer.ViewHolder target, View source) {
      this.target = target;
    // Each view is required and must match its declared type; otherwise Utils throws during
    // construction.
    target.machinePointTotal = Utils.findRequiredViewAsType(source, R.id.tv_machine_point_total, "field 'machinePointTotal'", TextView.class);
    target.machinePointBalance = Utils.findRequiredViewAsType(source, R.id.tv_machine_point_balance, "field 'machinePointBalance'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", ShapeTextView.class);
  }

  @Override
  public void unbind() {
      MachinePointExchangeFragmentContainer.ViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing target first makes any second unbind call fail the null check above.
      this.target = null;

      target.machinePointTotal = null;
      target.machinePointBalance = null;
      target.tvMail = null;
  }
}
