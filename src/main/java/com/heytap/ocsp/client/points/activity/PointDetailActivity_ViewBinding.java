/*
 * Connects the activity's BindView fields to views in its layout. The constructor finds each view
 * by id under source, checks its type and stores it in the matching field, and it throws an
 * exception that names the field if a view is missing or has the wrong type. unbind later clears
 * those references.
 */
package com.heytap.ocsp.client.points.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

/**
 * ButterKnife.bind on the activity uses this class, which holds the activity only until unbind.
 */
public class PointDetailActivity_ViewBinding implements Unbinder {
    private PointDetailActivity target;

    public PointDetailActivity_ViewBinding(PointDetailActivity target, View source) {
        this.target = target;
        // The quoted text names the field in the exception thrown when the view is missing or of
        // another type.
        target.accountPoint = Utils.findRequiredViewAsType(source, R.id.account_point, "field 'accountPoint'", AppCompatTextView.class);
        target.pointStatistics = Utils.findRequiredViewAsType(source, R.id.point_statistics, "field 'pointStatistics'", ShapeTextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.platform.oms.oauth.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.monthTime = Utils.findRequiredViewAsType(source, R.id.month_time, "field 'monthTime'", AppCompatTextView.class);
        target.monthImg = Utils.findRequiredViewAsType(source, R.id.month_img, "field 'monthImg'", AppCompatImageView.class);
        target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", AppCompatTextView.class);
        target.pointTotalLayout = Utils.findRequiredViewAsType(source, R.id.point_total_layout, "field 'pointTotalLayout'", LinearLayout.class);
        target.expend = Utils.findRequiredViewAsType(source, R.id.expend, "field 'expend'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        PointDetailActivity target = this.target;
        // Clearing target on the first call makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its layout views.
        target.accountPoint = null;
        target.pointStatistics = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.monthTime = null;
        target.monthImg = null;
        target.income = null;
        target.pointTotalLayout = null;
        target.expend = null;
    }
}
