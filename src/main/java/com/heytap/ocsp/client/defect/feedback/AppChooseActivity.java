/*
 * Shows a searchable grid of the apps this client knows as business packages and starts a
 * bug-report collection for the one the user taps. On create, a background task resolves the
 * business-package and recently-used tables through PackageManager. It posts a sectioned list
 * (recent header, recent apps, all-apps header, all apps) back to the UI thread for
 * AppChooseAdapter to display. If the first load is empty, the business-package config is
 * refreshed once and the load retried. Typing filters the adapter after a 200 ms pause. A tap
 * records the app as recent (capped at recentLimit) and asks the server for running tasks of its
 * business; only when some exist does collection start and the screen close.
 */
package com.heytap.ocsp.client.defect.feedback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.progress.NearCircleProgressBar;
import com.heytap.ocsp.client.bean.other.BusinessPackageInfo;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.LoadingDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.dao.base.BusinessPackageDao;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.base.RecentlyBusinessPackageDao;
import com.heytap.ocsp.client.dao.entity.BusinessPackage;
import com.heytap.ocsp.client.dao.entity.RecentlyBusinessPackage;
import com.heytap.ocsp.client.defect.upload.BugReportManager;
import com.heytap.ocsp.client.fenum.UserRole;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.platform.oms.oauth.R;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.network.callback.StringCallback;
import app.util.ActivityNavigator;
import app.util.ConfigSyncManager;
import app.util.OcspLog;
import app.util.ToastUtil;

import app.executor.ExecutorHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class AppChooseActivity extends BaseActivity {
    @BindView(R.id.search_edit_text)
    AppCompatEditText searchEditText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    FrameLayout loadingLayout;
    @BindView(R.id.loading_view)
    NearCircleProgressBar loadingView;
    @BindView(R.id.load_text)
    TextView loadText;
    @BindView(R.id.delay_text)
    AppCompatTextView delayText;
    //最近使用应用的最大数量
    int recentLimit = 4;
    //最近使用应用Dao
    RecentlyBusinessPackageDao recentlyPackageDao;

    /**
     * Read from the intent extra "channel" (default 0) and passed unchanged to
     * BugReportManager.startCollecting.
     */
    private int channel;
    AppChooseAdapter adapter;
    /**
     * Holds the last list posted by the background load; onPackagesLoaded replaces its contents
     * and hands this same list to the adapter.
     */
    List<BusinessPackageInfo> packages = new ArrayList<>();
    GridLayoutManager layoutManager;
    /**
     * Created during construction on the main thread, so the debounced search runs on the UI
     * thread.
     */
    private Handler handler = new Handler();
    /**
     * The search not yet run, kept so the next keystroke can cancel it.
     */
    private Runnable pendingSearch;
    /**
     * Set once the config refresh succeeded and a reload began; it stops onPackagesLoaded from
     * refreshing again when the list is still empty.
     */
    boolean loadRequested;

    /**
     * Maps the chosen package to its business via the first matching row of the local
     * BusinessPackage table, or an empty BusinessPackage when none is stored, then asks the server
     * for that business's running tasks. The loading dialog shown here is dismissed in onFinish.
     */
    private void checkBusinessAndUpload(PackageInfo packageInfo) {
        LoadingDialog.showLoading(this);
        BusinessPackageDao businessPackageDao = DBManager.getDaoSession().getBusinessPackageDao();
        BusinessPackage businessPackage = businessPackageDao.queryBuilder().where(BusinessPackageDao.Properties.PackageName.eq(packageInfo.packageName)).limit(1).unique();
        if (businessPackage == null) {
            businessPackage = new BusinessPackage();
        }
        ApiFactory.createTaskApi().listRunningTasksV2(businessPackage.getBusinessId()).enqueue(new ResponseCallback<List<Object>>(this) {
            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onServerError(int code, String msg) {
                ToastUtil.showShortToast(msg);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<List<Object>>> response, ResponseMsg<List<Object>> msg, List<Object> data) {
                // No running tasks shows only a toast and the picker stays open; otherwise
                // uploadPackage starts collection and closes it.
                if (data.isEmpty()) {
                    ToastUtil.showShortToastRes(R.string.string_0a11);
                } else {
                    uploadPackage(packageInfo);
                }
            }
        });
    }

    private void initViews() {
        delayText.setVisibility(isTrialPeriod() ? View.VISIBLE : View.GONE);
        // Four columns; the span lookup below decides how many each row takes.
        layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header rows (type 1 recent header, type 3 all-apps header) span all 4 columns
                // and app tiles take one. With 6 apps, the all-apps section is a full-width
                // header, a row of 4 and a row of 2.
                if (adapter.getItems().get(position).getType() == 1 || adapter.getItems().get(position).getType() == 3) {
                    return 4;
                } else {
                    return 1;
                }
            }
        });
        //设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        // The adapter must exist before setupSearch registers listeners on it and before the span
        // lookup is first called.
        adapter = new AppChooseAdapter(this);
        recyclerView.setAdapter(adapter);

        setupSearch();
    }

    private void setupSearch() {
        adapter.setOnItemClickListener((view, position) -> onItemClick(view, position));
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each keystroke cancels the pending filter run and schedules a new one 200 ms
                // later, so typing "cam" quickly filters once, for "cam".
                if (null != pendingSearch) {
                    handler.removeCallbacks(pendingSearch);
                }

                pendingSearch = () -> {
                    adapter.getFilter().filter(charSequence);
                };
                handler.postDelayed(pendingSearch, 200L);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private static void deliverResult(StringCallback<List<BusinessPackageInfo>> callback, List<BusinessPackageInfo> data) {
        callback.onResult(data);
    }

    /**
     * Runs on the executor thread (see loadPackagesAsync). Builds the all-apps and recent sections
     * separately and then puts recent first. Each section is led by a header row only when it has
     * at least one resolvable app.
     */
    private void collectPackages(Context context, StringCallback<List<BusinessPackageInfo>> callback) {
        final List<BusinessPackageInfo> packages = new ArrayList<>();

        List<BusinessPackage> businessPackageList = DBManager.getDaoSession().getBusinessPackageDao().loadAll();
        PackageManager pm = context.getPackageManager();
        // Each stored package name is looked up in PackageManager; names that are not found are
        // logged and skipped, so only packages known to the device are listed.
        for (BusinessPackage businessPackage : businessPackageList) {
            try {
                PackageInfo packageInfo;
                // MATCH_UNINSTALLED_PACKAGES replaced GET_UNINSTALLED_PACKAGES on API 24; either
                // flag also finds packages uninstalled with their data kept.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    packageInfo = pm.getPackageInfo(businessPackage.getPackageName(), PackageManager.MATCH_UNINSTALLED_PACKAGES);
                } else {
                    packageInfo = pm.getPackageInfo(businessPackage.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
                }
                if (packageInfo == null) {
                    continue;
                }
                BusinessPackageInfo businessPackageInfo = new BusinessPackageInfo();
                businessPackageInfo.setPackageInfo(packageInfo);
                businessPackageInfo.setAppName(packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
                businessPackageInfo.setType(4);
                // A failed icon load leaves the drawable null, and the adapter then shows its
                // placeholder image.
                try {
                    businessPackageInfo.setDrawable(packageInfo.applicationInfo.loadIcon(context.getPackageManager()));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                packages.add(businessPackageInfo);
                OcspLog.logDebug("businessPackageList  Found   packageName=" + packageInfo.packageName + "  AppName=" + businessPackageInfo.getAppName());
            } catch (PackageManager.NameNotFoundException e) {
                OcspLog.logDebug("businessPackageList  NameNotFoundException   " + e.getMessage());
            }
        }
        // The header is inserted at index 0 only after the loop, so it leads the section.
        if (!packages.isEmpty()) {
            BusinessPackageInfo header = new BusinessPackageInfo();
            header.setType(3);
            header.setTypeText(R.string.string_09fe);
            packages.add(0, header);
        }


        List<BusinessPackageInfo> recentlyUsedPackages = new ArrayList<>();
        // Recent entries are resolved the same way but typed 2, so an app can appear both as
        // recent and in the full list.
        List<RecentlyBusinessPackage> recentlyBusinessPackages = recentlyPackageDao.loadAll();
        for (RecentlyBusinessPackage businessPackage : recentlyBusinessPackages) {
            try {
                PackageInfo packageInfo;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    packageInfo = pm.getPackageInfo(businessPackage.getPackageName(), PackageManager.MATCH_UNINSTALLED_PACKAGES);
                } else {
                    packageInfo = pm.getPackageInfo(businessPackage.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
                }
                if (packageInfo == null) {
                    continue;
                }
                BusinessPackageInfo businessPackageInfo = new BusinessPackageInfo();
                businessPackageInfo.setPackageInfo(packageInfo);
                businessPackageInfo.setAppName(packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
                businessPackageInfo.setType(2);
                try {
                    businessPackageInfo.setDrawable(packageInfo.applicationInfo.loadIcon(context.getPackageManager()));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                recentlyUsedPackages.add(businessPackageInfo);
                OcspLog.logDebug("businessPackageList2  Found   packageName=" + packageInfo.packageName + "  AppName=" + businessPackageInfo.getAppName());
            } catch (PackageManager.NameNotFoundException e) {
                OcspLog.logDebug("businessPackageList2  NameNotFoundException   " + e.getMessage());
            }
        }
        if (!recentlyUsedPackages.isEmpty()) {
            BusinessPackageInfo header = new BusinessPackageInfo();
            header.setType(1);
            header.setTypeText(R.string.string_0afb);
            recentlyUsedPackages.add(0, header);
        }

        /*
         * 排序为：recently-->all
         */
        packages.addAll(0, recentlyUsedPackages);
        // The count includes the header row: 3 recent apps give 4, which the adapter uses to find
        // the boundary (rows 1-3 recent, row 4 the all-apps header).
        adapter.setRecentCount(recentlyUsedPackages.size());


        // The result is posted to the UI thread because onPackagesLoaded touches views; context
        // must be an Activity for this cast.
        if (callback != null) {
            ((Activity) context).runOnUiThread(() -> deliverResult(callback, packages));
        }
    }

    private void onItemClick(View view, int position) {
        // position indexes the adapter's displayed rows (getItems), which may be filtered and
        // sorted, not the loaded packages list.
        PackageInfo packageInfo = adapter.getItems().get(position).getPackageInfo();
        Log.e("setOnItemClickListener", "packageInfo=" + packageInfo.packageName);

        //将所选应用重新记入最近使用，并删除超出上限的记录
        RecentlyBusinessPackage oneInResult = recentlyPackageDao.queryBuilder().where(RecentlyBusinessPackageDao.Properties.PackageName.eq(packageInfo.packageName)).unique();
        // Delete-then-insert keeps one row per package and gives the chosen package a new row.
        if (oneInResult != null) {
            recentlyPackageDao.deleteInTx(oneInResult);
        }
        RecentlyBusinessPackage oneRecentlyBusinessPackage = new RecentlyBusinessPackage();
        oneRecentlyBusinessPackage.setPackageName(packageInfo.packageName);
        recentlyPackageDao.insert(oneRecentlyBusinessPackage);
        // Trim: rows are ordered by Id descending, the first recentLimit kept and the rest
        // deleted. With a limit of 4 and 5 rows, the row with the lowest Id is removed.
        if (recentlyPackageDao.count() > recentLimit) {
            List<RecentlyBusinessPackage> allResults = recentlyPackageDao.queryBuilder().orderDesc(RecentlyBusinessPackageDao.Properties.Id).build().list();
            if (allResults.size() > recentLimit) {
                List<RecentlyBusinessPackage> resultToDelete = new ArrayList<>(allResults.subList(recentLimit, allResults.size()));
                recentlyPackageDao.deleteInTx(resultToDelete);
            }
        }

        checkBusinessAndUpload(adapter.getItems().get(position).getPackageInfo());
    }

    /**
     * Callback of the config refresh. On success it reloads once more with loadRequested set; on
     * failure it hides the loading views and shows the failure text.
     */
    private void handleLoadResult(boolean loaded) {
        if (loaded) {
            loadRequested = true;
            loadPackages();
        } else {
            loadingLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            loadText.setText(R.string.string_0355);
        }
    }

    /**
     * Runs on the UI thread. An empty first load triggers one config refresh, while an empty load
     * after that refresh shows the empty-list text instead. A non-empty list goes to the adapter
     * and the loading layout is hidden.
     */
    private void onPackagesLoaded(List<BusinessPackageInfo> items) {
        packages.clear();
        packages.addAll(items);
        if (packages.isEmpty()) {
            if (loadRequested) {
                loadingLayout.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                loadText.setText(R.string.string_0ac6);
            } else {
                ConfigSyncManager.refreshBusinessPackages(this, (success) -> {
                    handleLoadResult(success);
                });
            }
        } else {
            adapter.setData(packages);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    // 试用用户角色且当前时间早于截止时间
    private boolean isTrialPeriod() {
        if (UserRole.hasTrialUserRole()) {
            // Epoch-millisecond cutoff compared with the device clock; once it has passed,
            // delayText stays hidden even for trial users.
            long hardCode = 1759679999000L;
            return System.currentTimeMillis() < hardCode;
        }
        return false;
    }

    /**
     * Opens the floating collection UI, starts collecting for the package with this screen's
     * channel, then closes the picker. checkBusinessAndUpload calls it once running tasks are
     * found.
     */
    public void uploadPackage(PackageInfo packageInfo) {
        ActivityNavigator.startFloatingBugCollecting(this);

        BugReportManager.getInstance().startCollecting(this, null, packageInfo, null, null, "", 0, channel);

        finish();
    }


    /**
     * The result arrives in onPackagesLoaded on the UI thread.
     */
    public void loadPackages() {
        loadPackagesAsync(this, (callback) -> onPackagesLoaded(callback));
    }

    private void loadPackagesAsync(Context context, StringCallback<List<BusinessPackageInfo>> callback) {
        ExecutorHolder.getInstance().getExecutor().execute(() -> collectPackages(context, callback));
    }

    /**
     * Reloads the lists, clears the search text and scrolls to the top when not already there.
     * Requires initViews to have created layoutManager.
     */
    public void resetSearch() {
        loadPackages();
        if (null != searchEditText) {
            searchEditText.setText("");
        }
        int firstVisibleIndex = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleIndex > 0) {
            layoutManager.scrollToPosition(0);
        }
    }

    /**
     * Order matters. Views are bound before use, and the recent DAO is set before resetSearch's
     * background load reads it. initViews then creates the adapter and layout manager that
     * resetSearch needs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_choose);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_view);
        setTitleRes(R.string.string_04fa, TitleBarEnum.NORMAL);
        channel = getIntent().getIntExtra("channel", 0);

        recentlyPackageDao = DBManager.getDaoSession().getRecentlyBusinessPackageDao();
        loadingLayout.setVisibility(View.GONE);
        initViews();
        resetSearch();
    }
}
