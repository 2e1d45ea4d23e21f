/*
 * Fills the adapter row holder's fields from one inflated item view and clears them again on
 * unbind. Each lookup finds a view by id under source and checks its type; pointLine has no type
 * check because its field is a plain View.
 */
package com.heytap.ocsp.client.points.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

/**
 * ButterKnife.bind in ContentViewHolder's constructor uses this class for each new row holder.
 */
public class PointDetailAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    private PointDetailAdapter.ContentViewHolder target;

    public PointDetailAdapter$ContentViewHolder_ViewBinding(PointDetailAdapter.ContentViewHolder target, View source) {
        this.target = target;
        // Each lookup throws, naming the quoted field, if the row layout lacks the id or the view
        // has another type.
        target.pointTotalLayout = Utils.findRequiredViewAsType(source, R.id.point_total_layout, "field 'pointTotalLayout'", LinearLayout.class);
        target.monthTime = Utils.findRequiredViewAsType(source, R.id.month_time, "field 'monthTime'", AppCompatTextView.class);
        target.monthImg = Utils.findRequiredViewAsType(source, R.id.month_img, "field 'monthImg'", AppCompatImageView.class);
        target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", AppCompatTextView.class);
        target.expend = Utils.findRequiredViewAsType(source, R.id.expend, "field 'expend'", AppCompatTextView.class);
        target.pointLayout = Utils.findRequiredViewAsType(source, R.id.point_layout, "field 'pointLayout'", LinearLayout.class);
        target.pointTitle = Utils.findRequiredViewAsType(source, R.id.point_title, "field 'pointTitle'", AppCompatTextView.class);
        target.pointTime = Utils.findRequiredViewAsType(source, R.id.point_time, "field 'pointTime'", AppCompatTextView.class);
        target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", AppCompatTextView.class);
        target.pointLine = Utils.findRequiredView(source, R.id.point_line, "field 'pointLine'");
    }

    @Override
    public void unbind() {
        PointDetailAdapter.ContentViewHolder target = this.target;
        // Clearing target first makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the holder's references to the row views.
        target.pointTotalLayout = null;
        target.monthTime = null;
        target.monthImg = null;
        target.income = null;
        target.expend = null;
        target.pointLayout = null;
        target.pointTitle = null;
        target.pointTime = null;
        target.points = null;
        target.pointLine = null;
    }
}
