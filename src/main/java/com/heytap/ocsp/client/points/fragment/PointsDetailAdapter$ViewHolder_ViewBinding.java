package com.heytap.ocsp.client.points.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;

public class PointsDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PointsDetailAdapter.ViewHolder target;

    public PointsDetailAdapter$ViewHolder_ViewBinding(PointsDetailAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.typeIcon = Utils.findRequiredViewAsType(view, 2131298637, "field 'typeIcon'", CustomAngleImageView.class);
        viewHolder.tvPoints = Utils.findRequiredViewAsType(view, 2131298597, "field 'tvPoints'", AppCompatTextView.class);
        viewHolder.tvTask = Utils.findRequiredViewAsType(view, 2131298548, "field 'tvTask'", AppCompatTextView.class);
        viewHolder.tvTime = Utils.findRequiredViewAsType(view, 2131298549, "field 'tvTime'", AppCompatTextView.class);
        viewHolder.arrowIcon = Utils.findRequiredViewAsType(view, 2131296503, "field 'arrowIcon'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        PointsDetailAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeIcon = null;
        target.tvPoints = null;
        target.tvTask = null;
        target.tvTime = null;
        target.arrowIcon = null;
    }
}
