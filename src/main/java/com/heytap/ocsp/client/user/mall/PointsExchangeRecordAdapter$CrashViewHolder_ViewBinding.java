/*
 * Fills the view fields of a PointsExchangeRecordAdapter.CrashViewHolder from one inflated row and
 * clears them on unbind. The holder's constructor reaches this class through ButterKnife.bind.
 * These are the ten fields the adapter writes when it binds each record: the two icons, the texts,
 * the tax rows, the points and the status label.
 */
package com.heytap.ocsp.client.user.mall;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

public class PointsExchangeRecordAdapter$CrashViewHolder_ViewBinding implements Unbinder {
    private PointsExchangeRecordAdapter.CrashViewHolder target;

    public PointsExchangeRecordAdapter$CrashViewHolder_ViewBinding(final PointsExchangeRecordAdapter.CrashViewHolder crashViewHolder, final View view) {
        this.target = crashViewHolder;
        crashViewHolder.crashIcon = Utils.findRequiredViewAsType(view, R.id.crash_icon, "field 'crashIcon'", AppCompatImageView.class);
        crashViewHolder.goodsIcon = Utils.findRequiredViewAsType(view, R.id.id_0389, "field 'goodsIcon'", AppCompatImageView.class);
        crashViewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        crashViewHolder.applyTime = Utils.findRequiredViewAsType(view, R.id.apply_time, "field 'applyTime'", TextView.class);
        crashViewHolder.applyNumber = Utils.findRequiredViewAsType(view, R.id.apply_number, "field 'applyNumber'", TextView.class);
        crashViewHolder.personalIncomeTax = Utils.findRequiredViewAsType(view, R.id.personal_income_tax, "field 'personalIncomeTax'", TextView.class);
        crashViewHolder.personalIncomeReal = Utils.findRequiredViewAsType(view, R.id.personal_income_real, "field 'personalIncomeReal'", TextView.class);
        crashViewHolder.point = Utils.findRequiredViewAsType(view, R.id.id_062a, "field 'point'", TextView.class);
        crashViewHolder.totalPoint = Utils.findRequiredViewAsType(view, R.id.total_point, "field 'totalPoint'", TextView.class);
        crashViewHolder.status = Utils.findRequiredViewAsType(view, R.id.id_07f8, "field 'status'", ShapeTextView.class);
    }

    @Override
    public void unbind() {
        PointsExchangeRecordAdapter.CrashViewHolder target = this.target;
        // Unbinding twice throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field assigned in the constructor, so the holder keeps no row views after
        // unbinding.
        target.crashIcon = null;
        target.goodsIcon = null;
        target.title = null;
        target.applyTime = null;
        target.applyNumber = null;
        target.personalIncomeTax = null;
        target.personalIncomeReal = null;
        target.point = null;
        target.totalPoint = null;
        target.status = null;
    }
}
