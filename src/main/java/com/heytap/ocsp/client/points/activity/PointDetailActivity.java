/*
 * Shows a paged history of point changes for one of the user's point accounts, grouped by month,
 * with a pinned header that follows the month of the first visible row. On create it makes sure
 * the global account list is loaded, picks the first account, sets up the list and asks for page
 * one of the current month. Every later refresh, load-more, account switch or month pick goes
 * through loadDetails, which resets or advances pageNum and adds server rows to the shared details
 * list. Months are kept as year-dash-two-digit-month text in monthDate and selectedMonth, and the
 * month picker opens on selectedMonth when it is set, else on monthDate.
 */
package com.heytap.ocsp.client.points.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.CancelableLoadingDialog;
import com.heytap.ocsp.client.common.view.dialog.YearMonthDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.network.domain.req.UserPointsDetailListReq;
import com.heytap.ocsp.client.network.domain.resp.AccountResp;
import com.heytap.ocsp.client.network.domain.resp.PointsDetailDO;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.PointsDetailListVo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.AccountLoader;
import app.util.ActivityNavigator;
import app.util.ToastUtil;

import com.heytap.nearx.uikit.internal.widget.popupwindow.PopupListItem;
import com.heytap.nearx.uikit.internal.widget.popupwindow.DefaultAdapter;
import com.heytap.nearx.uikit.internal.widget.popupwindow.SingleSelectAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import retrofit2.Response;

/**
 * 积分明细
 */
@SuppressLint("NonConstantResourceId")
public class PointDetailActivity extends BaseActivity {

    /**
     * Fields marked with BindView are filled by ButterKnife.bind in onCreate and are null before
     * that call.
     */
    @BindView(R.id.account_point)
    AppCompatTextView accountPoint;
    @BindView(R.id.point_statistics)
    ShapeTextView pointStatistics;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.month_time)
    AppCompatTextView monthTime;
    @BindView(R.id.month_img)
    AppCompatImageView monthImg;
    @BindView(R.id.income)
    AppCompatTextView income;
    /**
     * Pinned month header over the list; the scroll listener shows it and keeps it in step with
     * the first visible row through updateSummary.
     */
    @BindView(R.id.point_total_layout)
    LinearLayout pointTotalLayout;
    @BindView(R.id.expend)
    AppCompatTextView expend;

    /**
     * Created lazily by updateSummary and reused for every later header update.
     */
    SimpleDateFormat monthFormat;
    PointDetailAdapter adapter;
    LinearLayoutManager layoutManager;
    YearMonthDialog monthDialog;
    /**
     * Month of the last request, as year-dash-two-digit-month; a load-more passes null and so
     * keeps this value.
     */
    String monthDate;
    String monthText;
    String[] monthParts;
    /**
     * Month the pinned header last showed; null until the first scroll, or until a failed or empty
     * refresh sets it, and showMonthPicker falls back to monthDate while it is null.
     */
    String selectedMonth = null;
    /**
     * One-based page of the last request: set to 1 on refresh, raised on load-more, and lowered
     * again when a load-more fails so that the same page is asked for next time.
     */
    int pageNum = 1;
    /**
     * Rows gathered across pages; cleared only by a successful refresh and passed to
     * adapter.setItems after each success.
     */
    private final ArrayList<PointsDetailDO> details = new ArrayList<>();

    /**
     * Built only when there are two or more accounts, so it stays null otherwise.
     */
    com.heytap.nearx.uikit.widget.NearPopupListWindow accountPopup;
    List<PopupListItem> accountItems = new ArrayList<>();
    /**
     * Account whose points are listed; null when the global account list is empty, in which case
     * loadDetails sends no request.
     */
    AccountResp account;

    @Override
    protected void onAccountClick(View view) {
        super.onAccountClick(view);
        // Ignores the tap when no picker exists (one account or none) or when the picker is
        // already open.
        if (accountPopup == null || accountPopup.isShowing()) {
            return;
        }
        accountPopup.show(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_detail);
        bindViews(findViewById(R.id.content_view));
        ButterKnife.bind(this);
        titleView = findViewById(R.id.account_title_view);
        setTitleRes(R.string.activity_point_title, TitleBarEnum.ACCOUNT);
        // The account switcher stays hidden until the accounts are known and setupContent decides
        // whether to show it.
        titleHolder.mainAccountLayout.setVisibility(View.INVISIBLE);
        titleHolder.mainAccountLayout.setPressedColor(Color.parseColor("#1E1CD943"));
        titleHolder.mainAccountLayout.setStrokeColor(Color.parseColor("#1C0BE63C"));
        titleHolder.mainAccountLayout.refreshShape();
        // With no cached accounts, they are fetched first and the screen is built only in the
        // success callback; on failure the error state is shown.
        if (GlobalVariable.accountInfo.size() == 0) {
            requestAccountInfo();
        } else {
            setupContent();
        }
    }

    private void requestAccountInfo() {
        showLoading();
        AccountLoader.load(this, this::onAccountLoaded);
    }

    private void onAccountLoaded(boolean result, String errMsg) {
        if (result) {
            showLoadResult(true, 0, null);
            setupContent();
        } else {
            showResultState(false, errMsg, null);
        }
    }

    /**
     * Order matters: initAccountPicker sets account before loadDetails reads it, and the adapter
     * and layoutManager must exist before loadDetails scrolls and before bindListeners attaches to
     * the adapter.
     */
    private void setupContent() {
        titleHolder.mainAccountLayout.setVisibility(View.VISIBLE);
        // Hidden at first because the first row draws its own month header; the scroll listener
        // and showSummary show it again.
        pointTotalLayout.setVisibility(View.GONE);
        initAccountPicker();
        adapter = new PointDetailAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        loadDetails(true, currentMonth());
        bindListeners();
    }

    private void bindListeners() {
        // A no-op listener still makes the view clickable, so taps on the empty layout are
        // consumed.
        emptyLayout.setOnClickListener(PointDetailActivity::onEmptyClick);
        pointStatistics.setOnClickListener(this::onStatisticsClick);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always goes back to the current month, even after another month
                // was picked.
                loadDetails(true, currentMonth());
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A null date keeps monthDate, so the next page of the same month is fetched.
                loadDetails(false, null);
            }
        });
        adapter.setListener(new PointDetailAdapter.ItemClickListener() {
            @Override
            public void onMonthClick(View view, int year, int month) {
                showYearMonthDialog(year, month);
            }

            @Override
            public void onItemClick(View view, PointsDetailDO pddo) {
                ActivityNavigator.startSinglePointDetail(PointDetailActivity.this, pddo.getId());
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastPosition;

            @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (adapter.getItems().isEmpty()) return;

                // At offset zero the first row's own header is on screen, so the pinned copy is
                // hidden to avoid showing the month twice.
                pointTotalLayout.setVisibility(recyclerView.computeVerticalScrollOffset() == 0 ? View.GONE : View.VISIBLE);
                // findFirstVisibleItemPosition gives -1 when no row is laid out, hence the guard
                // that follows.
                lastPosition = layoutManager.findFirstVisibleItemPosition();
                if (lastPosition == -1) return;

                // The pinned header copies the month and its totals from the first visible row,
                // and stores that month so the picker opens on it.
                selectedMonth = adapter.getItems().get(lastPosition).getMonthDate();
                updateSummary(selectedMonth, adapter.getItems().get(lastPosition).getIncomePoints(), adapter.getItems().get(lastPosition).getExpenditurePoints());
            }
        });
        monthTime.setOnClickListener(this::onMonthTimeClick);
        monthImg.setOnClickListener(this::onMonthImgClick);
        // Made clickable so touches on the pinned header are consumed by it.
        pointTotalLayout.setClickable(true);
    }

    @SuppressLint("SetTextI18n")
    private void initAccountPicker() {
        // With zero or one account no picker is built and the switcher stays hidden; with zero
        // accounts, account stays null.
        if (GlobalVariable.accountInfo.size() <= 1) {
            titleHolder.mainAccountLayout.setVisibility(View.INVISIBLE);
            if (GlobalVariable.accountInfo.size() == 1) {
                account = GlobalVariable.accountInfo.get(0);
                accountPoint.setText("" + account.getTotalPoint());
            }
            return;
        }
        // The first account is the default, and popup rows are added in accountInfo order, so a
        // selected position indexes both lists.
        account = GlobalVariable.accountInfo.get(0);
        titleHolder.mainAccountText.setText(account.getAccountName());
        accountPoint.setText("" + account.getTotalPoint());
        accountItems.clear();
        for (int idx = 0; idx < GlobalVariable.accountInfo.size(); ++idx) {
            PopupListItem item = new PopupListItem(GlobalVariable.accountInfo.get(idx).getAccountName(), true);
            accountItems.add(item);
        }
        accountPopup = new com.heytap.nearx.uikit.widget.NearPopupListWindow(this);
        accountPopup.setDismissTouchOutside(true);
        accountPopup.setMode(1);
        DefaultAdapter accountAdapter = new SingleSelectAdapter(this, accountItems);
        accountPopup.setAdapter(accountAdapter);
        accountAdapter.setItemSelectedListener(this::onAccountSelected);
    }

    private void onAccountSelected(DefaultAdapter accountAdapter, int position) {
        // Closes the popup, shows the chosen account and its total, then reloads the current month
        // from page one behind a loading dialog that onFinish dismisses.
        if (accountPopup.isShowing()) {
            accountPopup.dismiss();
        }
        titleHolder.mainRightTitle.setText(accountItems.get(position).getTitle());
        account = GlobalVariable.accountInfo.get(position);
        titleHolder.mainAccountText.setText(account.getAccountName());
        accountPoint.setText("" + account.getTotalPoint());
        CancelableLoadingDialog.showLoading(this);
        loadDetails(true, currentMonth());
    }

    private void onStatisticsClick(View v) {
        // Shows a short toast with the account_not_open text and opens nothing.
        ToastUtil.showShortToast(getString(R.string.account_not_open));
    }

    private void onMonthTimeClick(View v) {
        showMonthPicker();
    }

    private void onMonthImgClick(View view) {
        showMonthPicker();
    }

    private void onMonthPicked(int year, int month) {
        CancelableLoadingDialog.showLoading(this);
        // Zero-pads the month to fit the year-dash-two-digit-month form used elsewhere: month 7
        // gives "-07" and month 11 gives "-11".
        loadDetails(true, year + "-" + (month >= 10 ? month + "" : "0" + month));
    }

    /**
     * Asks for one page of 15 rows for account and monthDate; a refresh starts again at page 1
     * with the list scrolled to the top and load-more turned back on, otherwise the next page is
     * added.
     */
    private void loadDetails(boolean isRefresh, String date) {
        if (isRefresh) {
            layoutManager.scrollToPosition(0);
            smartRefreshLayout.setNoMoreData(false);
        }
        if (date != null) monthDate = date;

        UserPointsDetailListReq req = new UserPointsDetailListReq();
        if (isRefresh) {
            pageNum = 1;
        } else {
            ++pageNum;
        }
        // Without an account no request is sent, so none of the callbacks below run.
        if (account == null) return;
        req.setPageNum(pageNum);
        req.setPageSize(15);
        req.setAccountType(account.getAccountType());
        req.setMonthDate(monthDate);
        ApiFactory.createAccountPointsApi().listPointsDetails(req).enqueue(new ResponseCallback<PointsDetailListVo>(this) {
            // On a refresh that fails or returns no rows, pins the header to monthDate with zero
            // totals so the month stays visible.
            private void showSummary(boolean isRefresh) {
                if (isRefresh) {
                    selectedMonth = monthDate;
                    pointTotalLayout.setVisibility(View.VISIBLE);
                    updateSummary(monthDate, 0, 0);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after every outcome, ending whichever indicator this call started and
                // closing any loading dialog opened by an account switch or a month pick.
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
                CancelableLoadingDialog.dismissLoading();
            }

            @Override
            public void onHttpError(int code) {
                showSummary(isRefresh);
                // Undoes the load-more increment so the next load-more asks for the same page
                // again; the current rows are passed along with the error.
                if (!isRefresh) --pageNum;
                showListResult(isRefresh, false, details, code, null, null);
            }

            @Override
            public void onServerError(int serverCode, String hint) {
                showSummary(isRefresh);
                if (!isRefresh) --pageNum;
                showListResult(isRefresh, false, details, 0, hint, null);
            }

            @Override
            public void onNetworkError(Throwable t) {
                showSummary(isRefresh);
                if (!isRefresh) --pageNum;
                showListResult(isRefresh, false, details, 0, null, t);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<PointsDetailListVo>> response, ResponseMsg<PointsDetailListVo> body, PointsDetailListVo data) {
                // A null list is treated as empty so the loops and addAll below can use it.
                if (data.getList() == null) {
                    data.setList(new ArrayList<>());
                }
                if (isRefresh) {
                    details.clear();
                    if (data.getList().size() == 0) {
                        showSummary(true);
                    }
                }
                // When the server reports no more pages, load-more is turned off until the next
                // refresh turns it back on.
                if (!data.getHasMore()) {
                    smartRefreshLayout.setNoMoreData(true);
                }
                List<PointsDetailListVo.MonthPointListBean> monthPointList = data.getMonthPointList();
                if (monthPointList == null) {
                    monthPointList = new ArrayList<>();
                }
                List<PointsDetailDO> list = data.getList();
                // Copies each month's totals onto every row of that month, so the adapter and the
                // pinned header can read them from any row; a month entry with income 50 sets
                // incomePoints to 50 on all rows of that month, and rows with no matching entry
                // keep their own values.
                for (PointsDetailListVo.MonthPointListBean itemMonth : monthPointList) {
                    for (PointsDetailDO itemPoints : list) {
                        if (itemMonth.getMonthDate().equals(itemPoints.getMonthDate())) {
                            itemPoints.setIncomePoints(itemMonth.getIncomePoints());
                            itemPoints.setExpenditurePoints(itemMonth.getExpenditurePoints());
                        }
                    }
                }
                // Rows are added at the end, so the list across pages must stay grouped by month
                // for the adapter's header logic.
                details.addAll(list);
                adapter.setItems(details);
                showListResult(isRefresh, true, details, 0, null, null);
            }
        });
    }

    /**
     * Opens the picker on the month in the pinned header, or on the last requested month if no
     * header month was set yet; both must be year-dash-month text.
     */
    private void showMonthPicker() {
        String fullDate = null;
        if (selectedMonth == null) {
            fullDate = monthDate;
        } else {
            fullDate = selectedMonth;
        }
        String[] fullDates = fullDate.split("-");
        int year = Integer.parseInt(fullDates[0]);
        int month = Integer.parseInt(fullDates[1]);
        showYearMonthDialog(year, month);
    }

    private void showYearMonthDialog(int year, int month) {
        // The dialog is built once and reused; its listener reloads the picked month.
        if (monthDialog == null) {
            monthDialog = new YearMonthDialog(this);
            monthDialog.setListener(this::onMonthPicked);
        }
        monthDialog.setYearMonth(year, month);
        monthDialog.showSafely();
    }

    @SuppressLint("SimpleDateFormat")
    private synchronized void updateSummary(String fullDate, int income, int expend) {
        if (monthFormat == null) {
            monthFormat = new SimpleDateFormat(getString(R.string.date_pattern_month));
        }
        monthParts = fullDate.split("-");
        // Calendar months are zero-based and day 0 rolls back one day, so for month part 3,
        // set(year, 3, 0) is day 0 of the fourth month, which becomes the last day of the third,
        // the month named in the text.
        monthFormat.getCalendar().set(Integer.parseInt(monthParts[0]), Integer.parseInt(monthParts[1]), 0);
        monthText = monthFormat.format(monthFormat.getCalendar().getTime());
        this.income.setText(String.format(getString(R.string.fmt_income), income));
        this.expend.setText(String.format(getString(R.string.fmt_expend), expend));
        monthTime.setText(monthText);
    }

    private String currentMonth() {
        // Calendar.MONTH is zero-based, so one is added, and single digits are zero-padded: month
        // index 2 gives "-03".
        int m = Calendar.getInstance().get(Calendar.MONTH) + 1;
        return Calendar.getInstance().get(Calendar.YEAR) + "-" + (m < 10 ? "0" + m : m);
    }

    private static void onEmptyClick(View view) {
    }
}
