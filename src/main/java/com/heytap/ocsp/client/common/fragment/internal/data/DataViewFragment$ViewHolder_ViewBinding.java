/*
 * Fills each view field of DataViewFragment.ViewHolder by looking up an id under the given root
 * view and casting it to the field's widget type. The ViewHolder constructor calls
 * ButterKnife.bind, which finds this class by name and runs this constructor, so every field is
 * set before onCreateView goes on to use the holder. The assignments do not depend on each other.
 * The first lookup that fails throws, which ends the whole binding, so the inflated layout must
 * hold every id listed here with the matching type.
 */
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

import butterknife.internal.Utils;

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
        holder.appNameLayout = Utils.findRequiredViewAsType(view, R.id.app_name_layout, "field 'appNameLayout'", ShapeLinearLayout.class);
        // Every lookup follows the same contract. It finds the id under the root view and casts
        // the result to the given class. If the view is absent or has another type, it throws with
        // the quoted field description in the message.
        holder.yearLayout = Utils.findRequiredViewAsType(view, R.id.year_layout, "field 'yearLayout'", ShapeLinearLayout.class);
        holder.monthLayout = Utils.findRequiredViewAsType(view, R.id.month_layout, "field 'monthLayout'", ShapeLinearLayout.class);
        
        // 应用相关
        holder.appName = Utils.findRequiredViewAsType(view, R.id.app_name, "field 'appName'", AppCompatTextView.class);
        holder.appNameIcon = Utils.findRequiredViewAsType(view, R.id.app_name_icon, "field 'appNameIcon'", AppCompatImageView.class);
        
        // 年份选择相关
        holder.year = Utils.findRequiredViewAsType(view, R.id.year, "field 'year'", AppCompatTextView.class);
        holder.yearIcon = Utils.findRequiredViewAsType(view, R.id.year_icon, "field 'yearIcon'", AppCompatImageView.class);
        
        // 月份选择相关
        holder.month = Utils.findRequiredViewAsType(view, R.id.month, "field 'month'", AppCompatTextView.class);
        holder.monthIcon = Utils.findRequiredViewAsType(view, R.id.month_icon, "field 'monthIcon'", AppCompatImageView.class);
        
        // 概览总构建相关
        holder.totalBuildTimes = Utils.findRequiredViewAsType(view, R.id.total_build_times, "field 'totalBuildTimes'", AppCompatTextView.class);
        // Each metric has a value text view and a ShapeLinearLayout card. The fragment puts both
        // into parallel lists by metric index, and the card is the tap target that picks the
        // metric for the graph.
        holder.totalBuildTimesLayout = Utils.findRequiredViewAsType(view, R.id.total_build_times_layout, "field 'totalBuildTimesLayout'", ShapeLinearLayout.class);
        
        // 反馈数量相关
        holder.feedbackNum = Utils.findRequiredViewAsType(view, R.id.feedback_num, "field 'feedbackNum'", AppCompatTextView.class);
        holder.feedbackNumLayout = Utils.findRequiredViewAsType(view, R.id.feedback_num_layout, "field 'feedbackNumLayout'", ShapeLinearLayout.class);
        
        // 有效反馈相关
        holder.validNum = Utils.findRequiredViewAsType(view, R.id.valid_num, "field 'validNum'", AppCompatTextView.class);
        holder.validNumLayout = Utils.findRequiredViewAsType(view, R.id.valid_num_layout, "field 'validNumLayout'", ShapeLinearLayout.class);
        
        // 有效反馈占比相关
        holder.validRatio = Utils.findRequiredViewAsType(view, R.id.valid_ratio, "field 'validRatio'", AppCompatTextView.class);
        holder.validRatioLayout = Utils.findRequiredViewAsType(view, R.id.valid_ratio_layout, "field 'validRatioLayout'", ShapeLinearLayout.class);
        
        // 平均参与人数相关
        holder.averagePersonNum = Utils.findRequiredViewAsType(view, R.id.average_person_num, "field 'averagePersonNum'", AppCompatTextView.class);
        holder.averagePersonNumLayout = Utils.findRequiredViewAsType(view, R.id.average_person_num_layout, "field 'averagePersonNumLayout'", ShapeLinearLayout.class);
        
        // 峰值参与人数相关
        holder.peakNum = Utils.findRequiredViewAsType(view, R.id.peak_num, "field 'peakNum'", AppCompatTextView.class);
        holder.peakNumLayout = Utils.findRequiredViewAsType(view, R.id.peak_num_layout, "field 'peakNumLayout'", ShapeLinearLayout.class);
        
        // 累计覆盖用户数相关
        holder.totalPerson = Utils.findRequiredViewAsType(view, R.id.total_person, "field 'totalPerson'", AppCompatTextView.class);
        holder.totalPersonLayout = Utils.findRequiredViewAsType(view, R.id.total_person_layout, "field 'totalPersonLayout'", ShapeLinearLayout.class);
        
        // 总下载次数相关
        holder.totalDownloadNum = Utils.findRequiredViewAsType(view, R.id.total_download_num, "field 'totalDownloadNum'", AppCompatTextView.class);
        holder.totalDownloadNumLayout = Utils.findRequiredViewAsType(view, R.id.total_download_num_layout, "field 'totalDownloadNumLayout'", ShapeLinearLayout.class);
        
        // 中间变量相关
        holder.variableText = Utils.findRequiredViewAsType(view, R.id.variable_text, "field 'variableText'", AppCompatTextView.class);
        // These two views show the selected metric's title and value; the fragment copies text
        // into them from the other views.
        holder.variableNum = Utils.findRequiredViewAsType(view, R.id.variable_num, "field 'variableNum'", AppCompatTextView.class);
        
        // 图表相关
        holder.lineChart = Utils.findRequiredViewAsType(view, R.id.lineChart, "field 'lineChart'", LineChart.class);
        // This RecyclerView lists the loaded users. The filter popup uses its own RecyclerView,
        // inflated later from a separate layout, so that one is not bound here.
        holder.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        
        // 加载相关
        holder.loadFrameLayout = Utils.findRequiredViewAsType(view, R.id.load_frame_layout, "field 'loadFrameLayout'", FrameLayout.class);
        // The fragment switches the loading layout and the empty layout against each other while
        // business parameters load. It hides the load frame once a non-empty list arrives.
        holder.loadingLayout = Utils.findRequiredViewAsType(view, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
        holder.loadingView = Utils.findRequiredViewAsType(view, R.id.loadingView, "field 'loadingView'", NearCircleProgressBar.class);
        
        // 空状态相关
        holder.emptyLayout = Utils.findRequiredViewAsType(view, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        // The class argument must match the declared field type: emptyText is a plain TextView,
        // while emptyUserText below is an AppCompatTextView.
        holder.emptyText = Utils.findRequiredViewAsType(view, R.id.empty_text, "field 'emptyText'", TextView.class);
        holder.emptyUserText = Utils.findRequiredViewAsType(view, R.id.empty_user_text, "field 'emptyUserText'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
