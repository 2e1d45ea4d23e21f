/*
 * Binds PointsExchangeRecordActivity's views to its fields and sends clicks on the exchange text
 * view to the activity's onClick; unbind undoes this. The one-argument constructor searches under
 * the window's decor view, the two-argument one under any given root. Every lookup is required, so
 * a missing id or a wrong view type throws during construction.
 */
package com.heytap.ocsp.client.points.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

public class PointsExchangeRecordActivity_ViewBinding implements Unbinder {
    private PointsExchangeRecordActivity target;

    private View tvPointsExchangeView;

    public PointsExchangeRecordActivity_ViewBinding(PointsExchangeRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PointsExchangeRecordActivity_ViewBinding(final PointsExchangeRecordActivity target, View source) {
        this.target = target;

        target.tvPointsBalance = Utils.findRequiredViewAsType(source, R.id.tv_points_balance, "field 'tvPointsBalance'", TextView.class);
        target.tvPointsTotal = Utils.findRequiredViewAsType(source, R.id.tv_points_total, "field 'tvPointsTotal'", TextView.class);
        target.tvExchangeHint = Utils.findRequiredViewAsType(source, R.id.tv_exchange_hint, "field 'tvExchangeHint'", TextView.class);
        // The same view is both field and click source, so it is found once untyped and then cast;
        // keeping it in tvPointsExchangeView lets unbind detach the listener.
        View view = Utils.findRequiredView(source, R.id.tv_points_exchange, "field 'tvPointsExchange' and method 'onClick'");
        target.tvPointsExchange = Utils.castView(view, R.id.tv_points_exchange, "field 'tvPointsExchange'", TextView.class);
        tvPointsExchangeView = view;
        // DebouncingOnClickListener filters rapid repeated taps before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvFrozenPoints = Utils.findRequiredViewAsType(source, R.id.tv_frozen_points, "field 'tvFrozenPoints'", TextView.class);
    }

    @Override
    public void unbind() {
        PointsExchangeRecordActivity target = this.target;
        // Target is nulled below, so a second unbind call fails here instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPointsBalance = null;
        target.tvPointsTotal = null;
        target.tvExchangeHint = null;
        target.tvPointsExchange = null;
        target.tvFrozenPoints = null;

        tvPointsExchangeView.setOnClickListener(null);
        tvPointsExchangeView = null;
    }
}
