package com.heytap.ocsp.client.common.fragment.internal.data;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.heytap.nearx.uikit.widget.progress.NearCircleProgressBar;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.platform.oms.oauth.R;

import f0.c_2;

/**
 * DataViewFragment ViewHolder绑定器
 */
public class DataViewFragment$ViewHolder_ViewBinding implements Unbinder {
    
    /**
     * 查找并绑定ViewHolder中的所有视图
     *
     * @param holder DataViewFragment的ViewHolder对象
     * @param view 要查找视图的根视图
     */
    public DataViewFragment$ViewHolder_ViewBinding(DataViewFragment.ViewHolder holder, View view) {
        // 筛选相关
        holder.appNameLayout = c_2.c(view, R.id.app_name_layout, "field 'appNameLayout'", ShapeLinearLayout.class);
        // Every ViewHolder field is assigned here by its view id. The quoted name matches the
        // holder field it fills, so renaming a field in ViewHolder means changing that string as
        // well.
        holder.yearLayout = c_2.c(view, R.id.year_layout, "field 'yearLayout'", ShapeLinearLayout.class);
        holder.monthLayout = c_2.c(view, R.id.month_layout, "field 'monthLayout'", ShapeLinearLayout.class);
        
        // 应用相关
        holder.appName = c_2.c(view, R.id.app_name, "field 'appName'", AppCompatTextView.class);
        holder.appNameIcon = c_2.c(view, R.id.app_name_icon, "field 'appNameIcon'", AppCompatImageView.class);
        
        // 年份选择相关
        holder.year = c_2.c(view, R.id.year, "field 'year'", AppCompatTextView.class);
        holder.yearIcon = c_2.c(view, R.id.year_icon, "field 'yearIcon'", AppCompatImageView.class);
        
        // 月份选择相关
        holder.month = c_2.c(view, R.id.month, "field 'month'", AppCompatTextView.class);
        holder.monthIcon = c_2.c(view, R.id.month_icon, "field 'monthIcon'", AppCompatImageView.class);
        
        // 概览总构建相关
        holder.totalBuildTimes = c_2.c(view, R.id.total_build_times, "field 'totalBuildTimes'", AppCompatTextView.class);
        // Each metric has a value view and a layout view. The fragment keeps them in parallel
        // lists by index, so both must be bound for every metric.
        holder.totalBuildTimesLayout = c_2.c(view, R.id.total_build_times_layout, "field 'totalBuildTimesLayout'", ShapeLinearLayout.class);
        
        // 反馈数量相关
        holder.feedbackNum = c_2.c(view, R.id.feedback_num, "field 'feedbackNum'", AppCompatTextView.class);
        holder.feedbackNumLayout = c_2.c(view, R.id.feedback_num_layout, "field 'feedbackNumLayout'", ShapeLinearLayout.class);
        
        // 有效反馈相关
        holder.validNum = c_2.c(view, R.id.valid_num, "field 'validNum'", AppCompatTextView.class);
        holder.validNumLayout = c_2.c(view, R.id.valid_num_layout, "field 'validNumLayout'", ShapeLinearLayout.class);
        
        // 有效反馈占比相关
        holder.validRatio = c_2.c(view, R.id.valid_ratio, "field 'validRatio'", AppCompatTextView.class);
        holder.validRatioLayout = c_2.c(view, R.id.valid_ratio_layout, "field 'validRatioLayout'", ShapeLinearLayout.class);
        
        // 平均参与人数相关
        holder.averagePersonNum = c_2.c(view, R.id.average_person_num, "field 'averagePersonNum'", AppCompatTextView.class);
        holder.averagePersonNumLayout = c_2.c(view, R.id.average_person_num_layout, "field 'averagePersonNumLayout'", ShapeLinearLayout.class);
        
        // 峰值参与人数相关
        holder.peakNum = c_2.c(view, R.id.peak_num, "field 'peakNum'", AppCompatTextView.class);
        holder.peakNumLayout = c_2.c(view, R.id.peak_num_layout, "field 'peakNumLayout'", ShapeLinearLayout.class);
        
        // 累计覆盖用户数相关
        holder.totalPerson = c_2.c(view, R.id.total_person, "field 'totalPerson'", AppCompatTextView.class);
        holder.totalPersonLayout = c_2.c(view, R.id.total_person_layout, "field 'totalPersonLayout'", ShapeLinearLayout.class);
        
        // 总下载次数相关
        holder.totalDownloadNum = c_2.c(view, R.id.total_download_num, "field 'totalDownloadNum'", AppCompatTextView.class);
        holder.totalDownloadNumLayout = c_2.c(view, R.id.total_download_num_layout, "field 'totalDownloadNumLayout'", ShapeLinearLayout.class);
        
        // 中间变量相关
        holder.variableText = c_2.c(view, R.id.variable_text, "field 'variableText'", AppCompatTextView.class);
        holder.variableNum = c_2.c(view, R.id.variable_num, "field 'variableNum'", AppCompatTextView.class);
        
        // 图表相关
        holder.lineChart = c_2.c(view, R.id.lineChart, "field 'lineChart'", LineChart.class);
        // The chart and the user list are bound here. The fragment configures both without null
        // checks, so these ids must exist in the inflated layout.
        holder.recyclerView = c_2.c(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        
        // 加载相关
        holder.loadFrameLayout = c_2.c(view, R.id.load_frame_layout, "field 'loadFrameLayout'", FrameLayout.class);
        holder.loadingLayout = c_2.c(view, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
        holder.loadingView = c_2.c(view, R.id.loadingView, "field 'loadingView'", NearCircleProgressBar.class);
        
        // 空状态相关
        holder.emptyLayout = c_2.c(view, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        // emptyText holds the load error and emptyUserText the user list message; they are
        // separate views.
        holder.emptyText = c_2.c(view, R.id.empty_text, "field 'emptyText'", TextView.class);
        holder.emptyUserText = c_2.c(view, R.id.empty_user_text, "field 'emptyUserText'", AppCompatTextView.class);
    }

    /**
     * Nothing is released here, so the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
