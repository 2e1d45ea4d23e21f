/*
 * Connects the views of a GeneralPointExchangeFragmentContainer.ViewHolder to its layout: the
 * constructor looks up each field's view by resource ID in the given root and assigns it, and
 * unbind clears them again. ButterKnife.bind in the holder finds this class by a name built from
 * the holder's binary name plus _ViewBinding, so renaming either breaks the lookup.
 */
package com.heytap.ocsp.client.points.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class GeneralPointExchangeFragmentContainer$ViewHolder_ViewBinding implements Unbinder {
  private GeneralPointExchangeFragmentContainer.ViewHolder target;

  public GeneralPointExchangeFragmentContainer$ViewHolder_ViewBinding(
      GeneralPointExchangeFragmentContainer.ViewHolder target, View source) {
      this.target = target;
    // Each lookup is required: a missing ID or a view of another type makes Utils throw at once,
    // with the quoted field description in the message.
    target.tvPointsTotal = Utils.findRequiredViewAsType(source, R.id.tv_pointsTotal, "field 'tvPointsTotal'", TextView.class);
    target.tvPointsBalance = Utils.findRequiredViewAsType(source, R.id.tv_pointsBalance, "field 'tvPointsBalance'", TextView.class);
    target.tvFrozenPoints = Utils.findRequiredViewAsType(source, R.id.tv_frozen_points, "field 'tvFrozenPoints'", TextView.class);
    target.tvPointsBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balanceMoney, "field 'tvPointsBalanceMoney'", TextView.class);
    target.tvPointsExchange = Utils.findRequiredViewAsType(source, R.id.tv_pointsExchange, "field 'tvPointsExchange'", ShapeTextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tips'", TextView.class);
    target.tips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tips2'", TextView.class);
  }

  @Override
  public void unbind() {
      GeneralPointExchangeFragmentContainer.ViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // target is cleared before the fields, so any later unbind call fails the null check above.
      this.target = null;

      target.tvPointsTotal = null;
      target.tvPointsBalance = null;
      target.tvFrozenPoints = null;
      target.tvPointsBalanceMoney = null;
      target.tvPointsExchange = null;
      target.tips = null;
      target.tips2 = null;
  }
}
