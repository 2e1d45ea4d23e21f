/*
 * Binds one points-detail row: the constructor finds the five views of item_points_detail by id
 * and assigns them to the ViewHolder's fields, and unbind nulls them. Each lookup is required and
 * type-checked, so a missing or wrongly typed view throws while the row is created. unbind works
 * once; calling it again throws IllegalStateException because target has already been cleared.
 */
package com.heytap.ocsp.client.points.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;

public class PointsDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PointsDetailAdapter.ViewHolder target;

    public PointsDetailAdapter$ViewHolder_ViewBinding(PointsDetailAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.typeIcon = Utils.findRequiredViewAsType(view, R.id.id_094d, "field 'typeIcon'", CustomAngleImageView.class);
        viewHolder.tvPoints = Utils.findRequiredViewAsType(view, R.id.id_0925, "field 'tvPoints'", AppCompatTextView.class);
        viewHolder.tvTask = Utils.findRequiredViewAsType(view, R.id.tv_audit_status, "field 'tvTask'", AppCompatTextView.class);
        viewHolder.tvTime = Utils.findRequiredViewAsType(view, R.id.id_08f5, "field 'tvTime'", AppCompatTextView.class);
        viewHolder.arrowIcon = Utils.findRequiredViewAsType(view, R.id.arrow_icon, "field 'arrowIcon'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        PointsDetailAdapter.ViewHolder target = this.target;
        // The target is cleared before the fields, so any later unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeIcon = null;
        target.tvPoints = null;
        target.tvTask = null;
        target.tvTime = null;
        target.arrowIcon = null;
    }
}
