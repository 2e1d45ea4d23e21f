/*
 * Runs a dashboard tab that loads a business list and picks a default business. It then shows
 * summary metrics, a per-date line chart for one chosen metric and a user list, filtered by
 * business, year and months. onViewCreated builds three parallel lists indexed by dataType, wires
 * clicks and requests business params; success resets the filters and starts the summary and user
 * requests, and each non-null summary requests the graph. Filters live in businessId, year and
 * selectedMonths, edited through one shared PopupWindow whose dismissal always runs applySelection
 * and refetches.
 */
package com.heytap.ocsp.client.common.fragment.internal.data;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.heytap.nearx.uikit.widget.progress.NearCircleProgressBar;
import com.heytap.ocsp.client.bean.other.ArchitectureSelectBean;
import com.heytap.ocsp.client.common.view.dialog.CancelableLoadingDialog;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.network.domain.req.SummaryDataReq;
import com.heytap.ocsp.client.network.domain.req.SummaryGraphReq;
import com.heytap.ocsp.client.network.domain.resp.BusinessParamResp;
import com.heytap.ocsp.client.network.domain.resp.GoodUserResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.SummaryDataResp;
import com.heytap.ocsp.client.network.domain.resp.SummaryGraphResp;
import com.platform.oms.oauth.R;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.ActivityUtils;
import app.util.DensityUtils;
import app.util.ErrorMessages;
import app.util.ToastUtil;

import emptystate.EmptyStateHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Response;

/**
 * 数据大盘TAB页
 */
public class DataViewFragment extends Fragment {

    /**
     * Holds the bound views. It is created in onCreateView, and all later methods and callbacks
     * assume it is set.
     */
    ViewHolder viewHolder;

    /**
     * The user list adapter. requestGoodUsers clears it and sets new rows on success, and passes
     * it an empty list on failure.
     */
    DataViewUserAdapter userAdapter;
    // 应用名称
    ArchitectureSelectBean appSelect = new ArchitectureSelectBean();
    /**
     * The selected business id. Zero means none found yet: requestGoodUsers returns early, and
     * requestBusinessParams then falls back to the first entry.
     */
    int businessId;
    // 年份筛选
    ArchitectureSelectBean yearSelect = new ArchitectureSelectBean();
    /**
     * The selected year. Zero stands for the all-years entry, and summary and graph requests leave
     * the year unset in that case.
     */
    int year;
    // 月份筛选
    ArchitectureSelectBean monthSelect = new ArchitectureSelectBean();
    /**
     * The months sent as monthList with every summary and graph request, with values 1 to 12.
     * initMonthSelection and applySelection always leave it non-empty.
     */
    List<Integer> selectedMonths = new ArrayList<>();

    // 当前中间的变量显示
    int dataType;
    /**
     * Titles, value views and cards are parallel lists: index i in each refers to the same metric,
     * and dataType holds that index.
     */
    List<String> titles = new ArrayList<>();
    List<AppCompatTextView> valueViews = new ArrayList<>();
    List<ShapeLinearLayout> layoutItems = new ArrayList<>();

    /**
     * Created on first use and reused for all three filters; its content view and adapter are
     * replaced each time it opens.
     */
    PopupWindow popupWindow;

    // 1：应用名称  2：年份筛选  3：月份筛选
    int popType = 1;
    /**
     * Chart points and x labels are fields because the x-axis formatter reads xLabels whenever it
     * draws labels, long after drawLineChart returns.
     */
    List<Entry> entries = new ArrayList<>();

    List<String> xLabels = new ArrayList<>();

    /**
     * 创建
     */
    public static DataViewFragment newInstance() {
        // Takes no arguments. All state is set up later from the view lifecycle and network
        // results.
        return new DataViewFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the method returns the view and the fragment framework
        // attaches it to the container.
        View view = inflater.inflate(R.layout.fragment_data_view, container, false);
        // Binding here means the views exist before onViewCreated wires the lists and listeners.
        viewHolder = new ViewHolder(view);
        userAdapter = new DataViewUserAdapter(getContext());
        // 设置适配器和线性布局
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewHolder.recyclerView.setAdapter(userAdapter);
        return view;
    }

    /**
     * Order matters here. initVariableItems fills layoutItems before bindClickListeners loops over
     * it; with an empty list, no metric card would get a listener. The network load comes last.
     */
    @Override
    public void onViewCreated(@NonNull View view,
            @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVariableItems();
        bindClickListeners();
        requestBusinessParams();
    }


    /**
     * business参数
     */
    private void requestBusinessParams() {

        // Shows the spinner and hides any earlier error, so a retry from the empty layout also
        // starts from the loading state.
        viewHolder.emptyLayout.setVisibility(View.INVISIBLE);
        viewHolder.loadingLayout.setVisibility(View.VISIBLE);
        // The call is asynchronous. The filters and the dependent requests are only set up inside
        // onSuccess.
        ApiFactory.
                createDayBuildReportApi()
                .getBusinessParams()
                .enqueue(new ResponseCallback<List<BusinessParamResp>>(getContext()) {
                    @Override
                    public void onSuccess(Response<ResponseMsg<List<BusinessParamResp>>> response,
                            ResponseMsg<List<BusinessParamResp>> body,
                            List<BusinessParamResp> data) {
                        // A null list shows the empty layout with a fixed message. That layout
                        // stays clickable and retries this request.
                        if (data == null) {
                            viewHolder.emptyLayout.setVisibility(View.VISIBLE);
                            viewHolder.loadingLayout.setVisibility(View.INVISIBLE);
                            viewHolder.emptyText.setText(R.string.string_0503);
                            EmptyStateHelper.setupEmptyLayout(context, viewHolder.emptyLayout);
                            return;
                        }
                        if (data.size() > 0) {
                            appSelect.setPopType(1);
                            List<ArchitectureSelectBean.SelectBean> select = new ArrayList<>();
                            // 默认选中第一个
                            for (int i = 0; i < data.size(); i++) {
                                // Builds one select item per business, copying its name and id,
                                // and copying its default flag into the checked state.
                                ArchitectureSelectBean.SelectBean selectBean =
                                        new ArchitectureSelectBean.SelectBean();
                                selectBean.setBusinessName(data.get(i).getName());
                                selectBean.setBusinessId(data.get(i).getId());
                                selectBean.setChecked(data.get(i).isDefaultValue());
                                select.add(selectBean);
                                // 查找后台给定的默认选中的值
                                if (data.get(i).isDefaultValue()) {
                                    businessId = data.get(i).getId();
                                    viewHolder.appName.setText(data.get(i).getName());
                                }
                            }
                            // 如果没给定默认值，则取第一个
                            if (businessId == 0) {
                                select.get(0).setChecked(true);
                                businessId = data.get(0).getId();
                                viewHolder.appName.setText(data.get(0).getName());
                            }
                            appSelect.setSelect(select);
                            // Hides the load frame that covered the dashboard while loading.
                            viewHolder.loadFrameLayout.setVisibility(View.GONE);
                            // Resets the filters before the first requests. year becomes 0 and
                            // selectedMonths becomes 1 to 12, so the first summary covers all
                            // years and all months.
                            initSelections();
                            // The summary and user requests run independently. A non-null summary
                            // then requests the graph through fillSummary.
                            requestSummaryData();
                            requestGoodUsers();
                        } else {
                            // An empty list shows a different message; unlike the other failure
                            // branches, this one does not call EmptyStateHelper.
                            viewHolder.emptyLayout.setVisibility(View.VISIBLE);
                            viewHolder.loadingLayout.setVisibility(View.INVISIBLE);
                            viewHolder.emptyText.setText(R.string.string_0acc);
                        }
                    }

                    @Override
                    public void onServerError(int code, String message) {
                        // Each failure type shows the empty layout with its own text, and tapping
                        // the layout retries.
                        viewHolder.emptyLayout.setVisibility(View.VISIBLE);
                        viewHolder.loadingLayout.setVisibility(View.INVISIBLE);
                        viewHolder.emptyText.setText(message);
                        EmptyStateHelper.setupEmptyLayout(context, viewHolder.emptyLayout);
                    }

                    @Override
                    public void onHttpError(int errorCode) {
                        viewHolder.emptyLayout.setVisibility(View.VISIBLE);
                        viewHolder.loadingLayout.setVisibility(View.INVISIBLE);
                        viewHolder.emptyText.setText(ErrorMessages.getHttpStatusMessage(errorCode));
                        EmptyStateHelper.setupEmptyLayout(context, viewHolder.emptyLayout);
                    }

                    @Override
                    public void onNetworkError(Throwable throwable) {
                        viewHolder.emptyLayout.setVisibility(View.VISIBLE);
                        viewHolder.loadingLayout.setVisibility(View.INVISIBLE);
                        viewHolder.emptyText.setText(ErrorMessages.getErrorMessage(throwable));
                        EmptyStateHelper.setupEmptyLayout(context, viewHolder.emptyLayout);
                    }

                    @Override
                    public void onFinish() {
                        // Runs after any outcome and closes the loading dialog that
                        // onEmptyLayoutClick opens for a retry.
                        super.onFinish();
                        CancelableLoadingDialog.dismissLoading();
                    }
                });
    }

    private void bindClickListeners() {
        // The empty layout doubles as a retry button.
        viewHolder.emptyLayout.setOnClickListener(this::onEmptyLayoutClick);
        for (int i = 0; i < layoutItems.size(); i++) {
            // A fresh final copy per iteration lets each lambda capture its own index; the loop
            // variable itself cannot be captured.
            int finalI = i;
            layoutItems.get(i)
                    .setOnClickListener(v -> onVariableItemClick(finalI, v));
        }

        // The three filter cards map to popup types 1, 2 and 3, matching popType and the branches
        // in showPopup and applySelection.
        viewHolder.appNameLayout.setOnClickListener(this::onAppNameLayoutClick);

        viewHolder.yearLayout.setOnClickListener(this::onYearLayoutClick);

        viewHolder.monthLayout.setOnClickListener(this::onMonthLayoutClick);
    }

    private void onEmptyLayoutClick(View v) {
        // The dialog marks the retry as in progress and is closed in the request's onFinish.
        CancelableLoadingDialog.showLoading(getContext());
        requestBusinessParams();
    }

    private void onVariableItemClick(int type, View v) {
        // type is the card's index in layoutItems, so it also indexes titles and valueViews and is
        // sent as the graph's data type.
        dataType = type;
        updateVariableSelection();
    }

    private void onAppNameLayoutClick(View v) {
        showPopup(v, 1);
    }

    private void onYearLayoutClick(View v) {
        showPopup(v, 2);
    }

    private void onMonthLayoutClick(View v) {
        showPopup(v, 3);
    }

    /**
     * 初始化中间变量项
     */
    private void initVariableItems() {
        // 初始化标题列表
        titles.clear();
        // The order here must match valueViews and layoutItems. The index is also sent to the
        // server as dataType, and drawLineChart treats index 3 and index 5 specially.
        titles.add(getString(R.string.string_0314));
        titles.add(getString(R.string.string_0315));
        titles.add(getString(R.string.string_0317));
        titles.add(getString(R.string.string_0310));
        titles.add(getString(R.string.string_030e));
        titles.add(getString(R.string.string_0312));
        titles.add(getString(R.string.string_0316));
        titles.add(getString(R.string.string_030f));
        // 初始化文本视图列表
        valueViews.clear();
        // Index 3 is validRatio, the metric whose chart keeps fractional values.
        valueViews.add(viewHolder.totalBuildTimes);
        valueViews.add(viewHolder.feedbackNum);
        valueViews.add(viewHolder.validNum);
        valueViews.add(viewHolder.validRatio);
        valueViews.add(viewHolder.averagePersonNum);
        valueViews.add(viewHolder.peakNum);
        valueViews.add(viewHolder.totalPerson);
        valueViews.add(viewHolder.totalDownloadNum);
        // 初始化布局项列表
        layoutItems.clear();
        // Each list is cleared before filling, so all three stay at eight entries if this method
        // runs again.
        layoutItems.add(viewHolder.totalBuildTimesLayout);
        layoutItems.add(viewHolder.feedbackNumLayout);
        layoutItems.add(viewHolder.validNumLayout);
        layoutItems.add(viewHolder.validRatioLayout);
        layoutItems.add(viewHolder.averagePersonNumLayout);
        layoutItems.add(viewHolder.peakNumLayout);
        layoutItems.add(viewHolder.totalPersonLayout);
        layoutItems.add(viewHolder.totalDownloadNumLayout);
    }


    /**
     * 初始化筛选
     */
    public void initSelections() {
        // Rebuilds both filters from scratch and discards earlier choices. requestBusinessParams
        // calls this after each non-empty load.
        initYearSelection();
        initMonthSelection();
    }

    private void updateVariableSelection() {
        // Skips all work when ActivityUtils reports the context unusable, because the colors below
        // are read from it.
        if (!ActivityUtils.isContextValid(getContext())) {
            return;
        }
        // 更新交互颜色,中间变量选中状态
        for (int i = 0; i < layoutItems.size(); i++) {
            // Only the card at dataType turns green, and every other card turns white. If dataType
            // were outside 0 to 7, every card would turn white and no graph would be requested.
            if (i == dataType) {
                layoutItems.get(i)
                        .setSolidColor(getContext().getColor(R.color.theme_green));
                viewHolder.variableText.setText(titles.get(dataType));
                // Copies the text now in the metric's value view, which is the last value
                // fillSummary wrote.
                viewHolder.variableNum.setText(valueViews.get(dataType).getText());
                // Sits inside the selected branch, so the graph is requested at most once per
                // call.
                requestSummaryGraph();
            } else {
                layoutItems.get(i)
                        .setSolidColor(getContext().getColor(R.color.theme_white));
            }
            layoutItems.get(i).refreshShape();
        }
    }

    /**
     * Only closes the popup. applySelection, run by the dismiss listener, reads which items are
     * checked.
     */
    private void onPopupItemSelected(View itemView, int position) {
        // 选中后关闭弹窗
        dismissPopup();
    }


    /**
     * 显示popup
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void showPopup(View view, int type) {
        // Shows nothing when the context is unusable, since inflating and sizing need it.
        if (!ActivityUtils.isContextValid(getContext())) {
            return;
        }
        // Tapping any filter while the popup is open only closes it. That close still runs
        // applySelection for the previous popType.
        if ((popupWindow != null) && popupWindow.isShowing()) {
            dismissPopup();
            return;
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(getContext());
        }
        // Set before the popup shows, so the dismiss listener applies the filter that was opened.
        popType = type;
        // No parent is passed because the popup window hosts the view and its size is set
        // explicitly below.
        View popupView = LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_data_view_3, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_view_pop);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SingleChooseAdapter adapter = new SingleChooseAdapter(getContext());

        // Type 1 shows the businesses, 2 the years, and any other value the months; the adapter
        // gets the same bean that applySelection later reads.
        if (type == 1) {
            adapter.updateSelection(appSelect);
        } else if (type == 2) {
            adapter.updateSelection(yearSelect);
        } else {
            adapter.updateSelection(monthSelect);
        }

        adapter.setOnItemClickListener(this::onPopupItemSelected);
        // 设置PopupWindow的关闭监听器
        popupWindow.setOnDismissListener(this::applySelection);
        recyclerView.setAdapter(adapter);

        popupWindow.setBackgroundDrawable(getContext().getDrawable(R.drawable.drawable_0aee));
        popupWindow.setContentView(popupView);
        // Touches outside the popup dismiss it, which also goes through applySelection.
        popupWindow.setOutsideTouchable(true);
        // Sets 160dp wide and 400dp high, converted to pixels for the current screen density.
        popupWindow.setWidth(DensityUtils.dp2px(getContext(), 160.0F));
        popupWindow.setHeight(DensityUtils.dp2px(getContext(), 400.0F));
        // Shown below the tapped filter card, shifted 24dp to the left.
        popupWindow.showAsDropDown(view, -DensityUtils.dp2px(getContext(), 24.0F), 0);
    }

    /**
     * 关闭popup
     */
    private void dismissPopup() {
        // The null check covers a dismiss before any popup was created.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 应用
     */
    @SuppressLint("SetTextI18n")
    private void applySelection() {
        // Reads the bean matching popType, turns its checked items into the filter fields, then
        // refetches. A bean with nothing checked leaves the previous business or year in place.
        if (popType == 1) {
            // The first checked business wins.
            for (int i = 0; i < appSelect.getSelect().size(); i++) {
                if (appSelect.getSelect().get(i).isChecked()) {
                    businessId = appSelect.getSelect().get(i).getBusinessId();
                    viewHolder.appName.setText(appSelect.getSelect().get(i).getBusinessName());
                    break;
                }
            }
        } else if (popType == 2) {
            for (int i = 0; i < yearSelect.getSelect().size(); i++) {
                if (yearSelect.getSelect().get(i).isChecked()) {
                    year = yearSelect.getSelect().get(i).getYear();
                    // Year 0 is the all-years entry from initYearSelection, so it shows the all
                    // label instead of a number.
                    if (year == 0) {
                        viewHolder.year.setText(R.string.string_03bf);
                        break;
                    }
                    // A chosen year shows as the number followed by a suffix string, for example
                    // 2023 plus string_0318.
                    viewHolder.year.setText(year + getString(R.string.string_0318));
                    break;
                }
            }
        } else {// monthSelect
            // Months are rebuilt from scratch on every apply.
            selectedMonths.clear();
            // Index 0 is the all-months entry. When it is checked, selectedMonths becomes 1 to 12
            // whatever else is checked.
            if (monthSelect.getSelect().get(0).isChecked()) {
                for (int i = 1; i <= 12; i++) {
                    selectedMonths.add(i);
                }
                viewHolder.month.setText(R.string.string_03bf);
            } else {
                StringBuilder result = new StringBuilder();
                // The list index equals the month number, because initMonthSelection puts month i
                // at index i, so i is added directly. Checked indexes 3 and 5 give selectedMonths
                // [3, 5] and the text "3、5、".
                for (int i = 0; i < monthSelect.getSelect().size(); i++) {
                    if (monthSelect.getSelect().get(i).isChecked()) {
                        selectedMonths.add(i);
                        result.append(i).append("、");
                    }
                }
                // If nothing is checked, this falls back to all twelve months, so this path never
                // leaves the month list empty.
                if (selectedMonths.size() == 0) {
                    for (int i = 1; i <= 12; i++) {
                        selectedMonths.add(i);
                    }
                    viewHolder.month.setText(R.string.string_03bf);
                } else {
                    // Drops the trailing separator, so "3、5、" becomes "3、5" before the suffix
                    // string is added. At least one month was appended, so the text has two or
                    // more characters here.
                    String resultS = result.substring(0, result.length() - 1);
                    viewHolder.month.setText(resultS + getString(R.string.string_0311));
                }
            }
        }
        // Both requests run after every apply, even if nothing changed. The graph follows when the
        // summary arrives.
        requestSummaryData();
        requestGoodUsers();
    }

    /**
     * 构建折线图
     */
    private void drawLineChart(String title, SummaryGraphResp resp) {
        // Skips drawing when the context is unusable, since colors and strings come from it.
        if (!ActivityUtils.isContextValid(getContext())) {
            return;
        }
        //设置是否绘制图表的外边框
        viewHolder.lineChart.setDrawBorders(true);
        //设置外边框颜色
        viewHolder.lineChart.setBorderColor(getContext().getColor(R.color.theme_gray));
        //设置外边框线条宽度
        viewHolder.lineChart.setBorderWidth(0.5f);
        // Adds an extra offset of 10 on the bottom edge only.
        viewHolder.lineChart.setExtraOffsets(0f, 0f, 0f, 10f);
        viewHolder.lineChart.zoom(1.0f, 1.0f, 0.0f, 0.0f);
        // Allows zooming out to half scale on both axes.
        viewHolder.lineChart.setScaleMinima(0.5f, 0.5f);
        // 设置最大可见值
        viewHolder.lineChart.setVisibleXRangeMaximum(30);
        // 不显示网格背景
        viewHolder.lineChart.setDrawGridBackground(false);
        // 启用触摸事件
        viewHolder.lineChart.setTouchEnabled(true);
        // 允许X轴缩放
        viewHolder.lineChart.setScaleXEnabled(true);
        viewHolder.lineChart.setDoubleTapToZoomEnabled(true);
        viewHolder.lineChart.setDragEnabled(true);
        // 拖动时高亮数据点
        viewHolder.lineChart.setHighlightPerDragEnabled(true);
        // 启用拖动后的减速效果
        viewHolder.lineChart.setDragDecelerationEnabled(true);
        // A friction coefficient this close to 1 lets a fling glide a long way before it stops.
        viewHolder.lineChart.setDragDecelerationFrictionCoef(0.99f);
        // 设置数据为空时的文本
        viewHolder.lineChart.setNoDataText(getString(R.string.string_0ac6));
        viewHolder.lineChart.setNoDataTextColor(getContext().getColor(R.color.theme_gray));
        // 关闭日志
        viewHolder.lineChart.setLogEnabled(false);
        //设置是否支持双指缩放
        viewHolder.lineChart.setPinchZoom(true);
        // 设置右侧额外空间距离
        viewHolder.lineChart.setExtraRightOffset(10.f);
        // 设置点击数据点时的标记视图
        CustomMarkerView mMarkerView = new CustomMarkerView(getContext(),
                R.layout.fragment_data_view_2);
        // The marker needs the chart reference to place itself within the chart's bounds.
        mMarkerView.setChartView(viewHolder.lineChart);
        viewHolder.lineChart.setMarker(mMarkerView);
        //定义图例
        Legend l = viewHolder.lineChart.getLegend();
        //设置图例的形状
        l.setForm(Legend.LegendForm.LINE);
        l.setFormSize(10f);
        l.setXEntrySpace(10f);
        l.setTextSize(10f);
        //设置显示位置
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setWordWrapEnabled(true);

        // 清空之前的数据
        entries.clear();
        // Both lists are cleared and refilled together, so index i in entries matches label i in
        // xLabels.
        xLabels.clear();
        // Each x value is the point's index in the response, not a date. The date text goes into
        // xLabels, and the formatter maps the index back to it.
        for (int i = 0; i < resp.getDayBuildByDate().size(); i++) {
            // Metric 3, validRatio, keeps fractional y values. Every other metric is truncated by
            // the int cast, so 12.7 plots as 12.
            if (dataType == 3) {
                entries.add(new Entry(i,
                        resp.getDayBuildByDate().get(i).getYdata()));
            } else {
                entries.add(new Entry(i,
                        (int) resp.getDayBuildByDate().get(i).getYdata()));
            }
            xLabels.add(resp.getDayBuildByDate().get(i).getXdata());
        }
        // 创建一个数据集对象，并将数据点列表作为参数传入
        // dataSet指的是你的一条线上所有的点
        LineDataSet dataSet = new LineDataSet(entries, title);
        dataSet.setLineWidth(1.5f);
        // A text size of 0 keeps per-point value labels from showing.
        dataSet.setValueTextSize(0f);
        dataSet.setColor(getContext().getColor(R.color.theme_green));
        dataSet.setCircleRadius(2f);
        dataSet.setCircleColor(getContext().getColor(R.color.theme_green));
        dataSet.setCircleHoleColor(getContext().getColor(R.color.theme_white));
        // 设置折线的样式
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // 设置左侧坐标轴
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setHighlightEnabled(true);
        dataSet.setHighLightColor(Color.RED);
        // The highlight line is dashed with 10-unit dashes and 5-unit gaps; the grid lines below
        // use the same pattern.
        dataSet.enableDashedHighlightLine(10f, 5f, 0f);
        dataSet.setHighlightLineWidth(1.0f);
        dataSet.setDrawFilled(true);
        dataSet.setFillAlpha(70);
        dataSet.setFillColor(getContext().getColor(R.color.theme_green_alpha));

        //获取左边Y轴
        YAxis yAxisLeft = viewHolder.lineChart.getAxisLeft();
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setGridLineWidth(0.5f);
        yAxisLeft.setGridColor(getContext().getColor(R.color.theme_gray_alpha));
        yAxisLeft.enableGridDashedLine(10f, 5f, 0f);
        // Granularity 1 keeps y-axis steps at least 1 apart, so count metrics get no fractional
        // tick labels.
        yAxisLeft.setGranularity(1f);

        //获取右边y轴
        YAxis yAxisRight = viewHolder.lineChart.getAxisRight();
        yAxisRight.setDrawGridLines(true);
        yAxisRight.setGridLineWidth(0.5f);
        yAxisRight.setGridColor(getContext().getColor(R.color.theme_gray_alpha));
        yAxisRight.enableGridDashedLine(10f, 5f, 0f);
        yAxisRight.setGranularity(1f);

        XAxis xAxis = viewHolder.lineChart.getXAxis();
        xAxis.setEnabled(true);
        // X轴显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(true);
        xAxis.setTextSize(8f);
        xAxis.setTextColor(Color.BLACK);
        // Asks for about 10 x labels; granularity 1, set below, keeps them on whole indexes.
        xAxis.setLabelCount(10);
        xAxis.setAvoidFirstLastClipping(true);
        // Metric 5, the peakNum card, tilts x labels by 45 degrees; every other metric keeps them
        // level.
        if (dataType == 5) {
            xAxis.setLabelRotationAngle(45f);
        } else {
            xAxis.setLabelRotationAngle(0f);
        }
        xAxis.setDrawGridLines(true);
        xAxis.setGridLineWidth(0.5f);
        xAxis.setGridColor(getContext().getColor(R.color.theme_gray_alpha));
        xAxis.enableGridDashedLine(10f, 5f, 0f);
        xAxis.setGranularity(1f);

        // 设置x轴字符
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // 将浮点数值转换为整数索引
                int index = (int) value;
                if (index < xLabels.size()) {
                    return String.valueOf(xLabels.get(index));
                }
                return "";
            }
        });

        // Empty description text keeps the chart's default description from showing.
        Description description = new Description();
        description.setText("");
        description.setTextColor(getContext().getColor(R.color.theme_green));// 设置颜色
        description.setTextSize(8f);

        viewHolder.lineChart.setDescription(description);
        // 创建一个折线图数据对象，并将数据集对象作为参数传入
        // data代表所有的数据集
        LineData data = new LineData(dataSet);
        // Clears the old data before setting the new set, so the chart shows only this response.
        viewHolder.lineChart.clear();
        viewHolder.lineChart.setData(data);
    }

    /**
     * 总览数据
     */
    @SuppressLint("SetTextI18n")
    private void fillSummary(SummaryDataResp resp) {
        // Each value is shown as returned, turned into text by concatenating an empty string.
        viewHolder.totalBuildTimes.setText(resp.getSummaryBuild() + "");
        viewHolder.feedbackNum.setText(resp.getSummaryFd() + "");
        viewHolder.validNum.setText(resp.getValidFd() + "");
        viewHolder.validRatio.setText(resp.getEfficiency() + "");
        viewHolder.averagePersonNum.setText(resp.getAvgJoinUsers() + "");
        viewHolder.peakNum.setText(resp.getLatelyMaxJoins() + "");
        viewHolder.totalPerson.setText(resp.getFdUsers() + "");
        viewHolder.totalDownloadNum.setText(resp.getDownloadNum() + "");
        // The loop only writes the middle display when dataType is a valid index, the same as a
        // bounds check.
        for (int i = 0; i < layoutItems.size(); i++) {
            if (i == dataType) {
                viewHolder.variableText.setText(titles.get(dataType));
                // Reads the value just set above, so the middle display matches the new summary.
                viewHolder.variableNum.setText(valueViews.get(dataType).getText());
            }
        }
        // Each non-null summary also refreshes the graph with the same filters.
        requestSummaryGraph();

    }

    /**
     * 具体的请求
     */
    private void requestSummaryData() {
        // Carries the business, an optional year and the months. requestSummaryGraph fills
        // SummaryGraphReq the same way.
        SummaryDataReq req = new SummaryDataReq();
        req.setBusinessId(businessId);
        // The year is set only when a specific year is chosen; 0 leaves it unset, meaning all
        // years.
        if (year != 0) {
            req.setYear(year);
        }
        // Passes the selectedMonths list object itself; no copy is made here.
        req.setMonthList(selectedMonths);
        ApiFactory.
                createDayBuildReportApi()
                .getSummary(req)
                .enqueue(new ResponseCallback<SummaryDataResp>(getContext()) {

                    @Override
                    public void onSuccess(Response<ResponseMsg<SummaryDataResp>> response,
                            ResponseMsg<SummaryDataResp> body,
                            SummaryDataResp data) {
                        // A null body leaves the previous numbers and graph on screen, and server
                        // errors are ignored here.
                        if (data != null) {
                            fillSummary(data);
                        }
                    }

                    @Override
                    public void onServerError(int code, String message) {
                    }
                });
    }

    private void requestGoodUsers() {
        // Skips the request until a business has been chosen.
        if (businessId == 0) {
            return;
        }
        ApiFactory.createDayBuildReportApi()
                .getGoodUsers(businessId)
                .enqueue(new ResponseCallback<List<GoodUserResp>>(getContext()) {
                    @Override
                    public void onSuccess(Response<ResponseMsg<List<GoodUserResp>>> response,
                            ResponseMsg<List<GoodUserResp>> body,
                            List<GoodUserResp> data) {
                        // A null list is treated as empty, so the empty message shows.
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        // Old rows are cleared before the new ones are set.
                        userAdapter.clearData();
                        userAdapter.setData(data);
                        if (data.size() == 0) {
                            viewHolder.emptyUserText.setVisibility(View.VISIBLE);
                            viewHolder.emptyUserText.setText(R.string.string_0ac6);
                        } else {
                            viewHolder.emptyUserText.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onServerError(int code, String message) {
                        // Each failure passes an empty list to the adapter and shows the failure
                        // text in place of the user list.
                        userAdapter.setData(new ArrayList<>());
                        viewHolder.emptyUserText.setVisibility(View.VISIBLE);
                        viewHolder.emptyUserText.setText(message);
                    }

                    @Override
                    public void onHttpError(int errorCode) {
                        userAdapter.setData(new ArrayList<>());
                        viewHolder.emptyUserText.setVisibility(View.VISIBLE);
                        viewHolder.emptyUserText.setText(ErrorMessages.getHttpStatusMessage(errorCode));
                    }

                    @Override
                    public void onNetworkError(Throwable throwable) {
                        userAdapter.setData(new ArrayList<>());
                        viewHolder.emptyUserText.setVisibility(View.VISIBLE);
                        viewHolder.emptyUserText.setText(ErrorMessages.getErrorMessage(throwable));
                    }
                });
    }


    /**
     * 具体的请求
     */
    private void requestSummaryGraph() {
        // Requests the per-date series for the selected metric under the current filters.
        SummaryGraphReq req = new SummaryGraphReq();
        // 对应title数组中的下标
        req.setDataType(dataType);
        req.setBusinessId(businessId);
        if (year != 0) {
            req.setYear(year);
        }
        req.setMonthList(selectedMonths);
        ApiFactory.
                createDayBuildReportApi()
                .getDateGroup(req)
                .enqueue(new ResponseCallback<SummaryGraphResp>(getContext()) {

                    @Override
                    public void onSuccess(Response<ResponseMsg<SummaryGraphResp>> response,
                            ResponseMsg<SummaryGraphResp> body,
                            SummaryGraphResp data) {
                        // The title is read from dataType when the response arrives, not when the
                        // request was sent.
                        drawLineChart(titles.get(dataType), data);
                    }

                    @Override
                    public void onServerError(int code, String message) {
                    }
                });
    }

    /**
     * 初始化年份筛选
     */
    private void initYearSelection() {
        // Builds the year list: the all-years entry first, then the years from 2022 up to the
        // current year.
        yearSelect.setPopType(2);
        List<ArchitectureSelectBean.SelectBean> select = new ArrayList<>();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // If the device clock reads earlier than 2022, this shows a toast and offers only 2022.
        if (currentYear < 2022) {
            ToastUtil.showShortToast(getString(R.string.string_09f3));
            ArchitectureSelectBean.SelectBean selectBean = new ArchitectureSelectBean.SelectBean();
            selectBean.setYear(2022);
            selectBean.setChecked(false);
            select.add(selectBean);
        } else {
            // Each year is inserted at the front while counting down, so the list ends up
            // ascending. In 2024 the inserts give [2024], then [2023, 2024], then [2022, 2023,
            // 2024].
            for (int i = currentYear; i >= 2022; i--) {
                ArchitectureSelectBean.SelectBean selectBean = new ArchitectureSelectBean.SelectBean();
                selectBean.setYear(i);
                selectBean.setChecked(false);
                select.add(0, selectBean);
            }
        }
        // 添加全选
        ArchitectureSelectBean.SelectBean all = new ArchitectureSelectBean.SelectBean();
        all.setYear(0);
        all.setChecked(true);
        // The all entry, year 0, goes to index 0 and is the only checked item, giving for example
        // [all, 2022, 2023, 2024].
        select.add(0, all);
        yearSelect.setSelect(select);
        // Matches the checked all entry, so later requests leave the year unset.
        year = 0;
        viewHolder.year.setText(R.string.string_03bf);
    }

    /**
     * 初始化月份筛选
     */
    private void initMonthSelection() {
        // Every call starts again from all twelve months.
        selectedMonths.clear();
        monthSelect.setPopType(3);
        List<ArchitectureSelectBean.SelectBean> select = new ArrayList<>();
        // Builds thirteen items: index 0 is the all-months entry and index i is month i.
        // applySelection relies on this when it adds the index as the month.
        for (int i = 0; i <= 12; i++) {
            ArchitectureSelectBean.SelectBean selectBean = new ArchitectureSelectBean.SelectBean();
            selectBean.setMonth(i);
            // Every item starts checked, which matches selectedMonths holding 1 to 12.
            selectBean.setChecked(true);
            select.add(selectBean);
            // Index 0 is not a month, so only 1 to 12 go into selectedMonths.
            if (i > 0) {
                selectedMonths.add(i);
            }
        }
        monthSelect.setSelect(select);
        viewHolder.month.setText(R.string.string_03bf);
    }

    /**
     * ViewHolder class to hold references to the views
     */
    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {

        /**
         * The three filter cards open the business, year and month popups.
         */
        @BindView(R.id.app_name_layout)
        ShapeLinearLayout appNameLayout;

        @BindView(R.id.year_layout)
        ShapeLinearLayout yearLayout;

        @BindView(R.id.month_layout)
        ShapeLinearLayout monthLayout;

        @BindView(R.id.app_name)
        AppCompatTextView appName;

        @BindView(R.id.app_name_icon)
        AppCompatImageView appNameIcon;

        @BindView(R.id.year)
        AppCompatTextView year;

        @BindView(R.id.year_icon)
        AppCompatImageView yearIcon;

        @BindView(R.id.month)
        AppCompatTextView month;

        @BindView(R.id.month_icon)
        AppCompatImageView monthIcon;

        // 概览总构建
        @BindView(R.id.total_build_times)
        AppCompatTextView totalBuildTimes;

        /**
         * Metric cards like this one are the tap targets stored in layoutItems.
         */
        @BindView(R.id.total_build_times_layout)
        ShapeLinearLayout totalBuildTimesLayout;

        // 反馈数量
        @BindView(R.id.feedback_num)
        AppCompatTextView feedbackNum;

        @BindView(R.id.feedback_num_layout)
        ShapeLinearLayout feedbackNumLayout;

        // 有效反馈
        @BindView(R.id.valid_num)
        AppCompatTextView validNum;

        @BindView(R.id.valid_num_layout)
        ShapeLinearLayout validNumLayout;

        // 有效反馈占比
        @BindView(R.id.valid_ratio)
        AppCompatTextView validRatio;

        @BindView(R.id.valid_ratio_layout)
        ShapeLinearLayout validRatioLayout;

        // 平均参与人数
        @BindView(R.id.average_person_num)
        AppCompatTextView averagePersonNum;

        @BindView(R.id.average_person_num_layout)
        ShapeLinearLayout averagePersonNumLayout;

        // 峰值参与人数
        @BindView(R.id.peak_num)
        AppCompatTextView peakNum;

        @BindView(R.id.peak_num_layout)
        ShapeLinearLayout peakNumLayout;

        // 累计覆盖用户数
        @BindView(R.id.total_person)
        AppCompatTextView totalPerson;

        @BindView(R.id.total_person_layout)
        ShapeLinearLayout totalPersonLayout;

        // 总下载次数
        @BindView(R.id.total_download_num)
        AppCompatTextView totalDownloadNum;

        @BindView(R.id.total_download_num_layout)
        ShapeLinearLayout totalDownloadNumLayout;

        // 中间变量
        @BindView(R.id.variable_text)
        AppCompatTextView variableText;

        /**
         * Shows the selected metric's value, copied from that metric's value view.
         */
        @BindView(R.id.variable_num)
        AppCompatTextView variableNum;

        // 图表
        @BindView(R.id.lineChart)
        LineChart lineChart;

        /**
         * Lists the users loaded by requestGoodUsers.
         */
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        /**
         * Covers the dashboard until business parameters load; it is hidden once a non-empty list
         * arrives.
         */
        @BindView(R.id.load_frame_layout)
        FrameLayout loadFrameLayout;

        @BindView(R.id.loading_layout)
        LinearLayout loadingLayout;

        @BindView(R.id.loadingView)
        NearCircleProgressBar loadingView;

        /**
         * Shown on load failures and clickable to retry the load.
         */
        @BindView(R.id.empty_layout)
        LinearLayout emptyLayout;

        @BindView(R.id.empty_text)
        TextView emptyText;

        /**
         * Shown when the user list comes back empty or fails, with the reason as its text.
         */
        @BindView(R.id.empty_user_text)
        AppCompatTextView emptyUserText;

        ViewHolder(View view) {
            // ButterKnife.bind finds DataViewFragment$ViewHolder_ViewBinding by this class's name
            // and runs its constructor. That constructor fills every field above or throws if a
            // view is missing.
            ButterKnife.bind(this, view);
        }
    }

}
