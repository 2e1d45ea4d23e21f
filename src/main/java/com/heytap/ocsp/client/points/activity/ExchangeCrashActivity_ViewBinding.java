/*
 * Binds ExchangeCrashActivity's views for ButterKnife: the constructor looks up six views in
 * source by id and assigns them into the activity's package-private fields, and
 * findRequiredViewAsType throws if a view is missing or of the wrong type.
 */
package com.heytap.ocsp.client.points.activity;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class ExchangeCrashActivity_ViewBinding implements Unbinder {
    public ExchangeCrashActivity_ViewBinding(ExchangeCrashActivity target, View source) {
        target.etApplyExchangePoints = Utils.findRequiredViewAsType(source, R.id.et_apply_exchange_points, "field 'etApplyExchangePoints'", EditText.class);
        target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", AppCompatImageView.class);
        target.tvPointsInputError = Utils.findRequiredViewAsType(source, R.id.tv_points_input_error, "field 'tvPointsInputError'", AppCompatTextView.class);
        target.personalIncomeTax = Utils.findRequiredViewAsType(source, R.id.personal_income_tax, "field 'personalIncomeTax'", AppCompatTextView.class);
        target.surplusExchange = Utils.findRequiredViewAsType(source, R.id.surplus_exchange, "field 'surplusExchange'", AppCompatTextView.class);
        target.apply = Utils.findRequiredViewAsType(source, R.id.apply, "field 'apply'", ShapeTextView.class);
    }

    /**
     * Nothing is released here, so the activity keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
