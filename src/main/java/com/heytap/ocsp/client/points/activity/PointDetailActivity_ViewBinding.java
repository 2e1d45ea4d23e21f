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

import f0.c_2;

public class PointDetailActivity_ViewBinding implements Unbinder {
    public PointDetailActivity_ViewBinding(PointDetailActivity target, View source) {
        target.accountPoint = c_2.c(source, R.id.account_point, "field 'accountPoint'", AppCompatTextView.class);
        target.pointStatistics = c_2.c(source, R.id.point_statistics, "field 'pointStatistics'", ShapeTextView.class);
        target.smartRefreshLayout = c_2.c(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = c_2.c(source, com.platform.oms.oauth.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.monthTime = c_2.c(source, R.id.month_time, "field 'monthTime'", AppCompatTextView.class);
        target.monthImg = c_2.c(source, R.id.month_img, "field 'monthImg'", AppCompatImageView.class);
        target.income = c_2.c(source, R.id.income, "field 'income'", AppCompatTextView.class);
        target.pointTotalLayout = c_2.c(source, R.id.point_total_layout, "field 'pointTotalLayout'", LinearLayout.class);
        target.expend = c_2.c(source, R.id.expend, "field 'expend'", AppCompatTextView.class);
    }
}
