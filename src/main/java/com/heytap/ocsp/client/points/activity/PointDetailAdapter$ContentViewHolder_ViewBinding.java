package com.heytap.ocsp.client.points.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import f0.c_2;

public class PointDetailAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    public PointDetailAdapter$ContentViewHolder_ViewBinding(PointDetailAdapter.ContentViewHolder target, View source) {
        target.pointTotalLayout = c_2.c(source, R.id.point_total_layout, "field 'pointTotalLayout'", LinearLayout.class);
        target.monthTime = c_2.c(source, R.id.month_time, "field 'monthTime'", AppCompatTextView.class);
        target.monthImg = c_2.c(source, R.id.month_img, "field 'monthImg'", AppCompatImageView.class);
        target.income = c_2.c(source, R.id.income, "field 'income'", AppCompatTextView.class);
        target.expend = c_2.c(source, R.id.expend, "field 'expend'", AppCompatTextView.class);
        target.pointLayout = c_2.c(source, R.id.point_layout, "field 'pointLayout'", LinearLayout.class);
        target.pointTitle = c_2.c(source, R.id.point_title, "field 'pointTitle'", AppCompatTextView.class);
        target.pointTime = c_2.c(source, R.id.point_time, "field 'pointTime'", AppCompatTextView.class);
        target.points = c_2.c(source, R.id.points, "field 'points'", AppCompatTextView.class);
        target.pointLine = c_2.b(source, R.id.point_line, "field 'pointLine'");
    }
}
