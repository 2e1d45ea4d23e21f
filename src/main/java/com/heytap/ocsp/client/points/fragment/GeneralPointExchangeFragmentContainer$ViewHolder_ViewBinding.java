package com.heytap.ocsp.client.points.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import s0.c_2;

public class GeneralPointExchangeFragmentContainer$ViewHolder_ViewBinding implements Unbinder {
  public GeneralPointExchangeFragmentContainer$ViewHolder_ViewBinding(
      GeneralPointExchangeFragmentContainer.ViewHolder target, View source) {
    target.tvPointsTotal = c_2.c(source, R.id.tv_pointsTotal, "field 'tvPointsTotal'", TextView.class);
    target.tvPointsBalance = c_2.c(source, R.id.tv_pointsBalance, "field 'tvPointsBalance'", TextView.class);
    target.tvFrozenPoints = c_2.c(source, R.id.tv_frozen_points, "field 'tvFrozenPoints'", TextView.class);
    target.tvPointsBalanceMoney = c_2.c(source, R.id.tv_balanceMoney, "field 'tvPointsBalanceMoney'", TextView.class);
    target.tvPointsExchange = c_2.c(source, R.id.tv_pointsExchange, "field 'tvPointsExchange'", ShapeTextView.class);
    target.tips = c_2.c(source, R.id.tv_tips, "field 'tips'", TextView.class);
    target.tips2 = c_2.c(source, R.id.tv_tips2, "field 'tips2'", TextView.class);
  }
}
