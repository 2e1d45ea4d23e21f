/*
 * Shows a paged list of history builds for one business, lets the user filter it by artifact
 * status, and drives the download, install, open and update actions for each row. onCreate reads
 * businessId and artifactStatus from the intent. loadHistory then fetches 15 rows per page through
 * the task API, adds them to historyList and recomputes each row's install state before handing
 * the list to the adapter. Download progress arrives as a broadcast keyed by download URL and
 * updates one row in place, while DownloadEvent messages on the EventBus recompute every
 * installable row. Running downloads live in the shared GlobalVariable.downRunnableList, which
 * this screen both prunes and extends.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.heytap.nearx.uikit.internal.widget.popupwindow.DefaultAdapter;
import com.heytap.nearx.uikit.internal.widget.popupwindow.PopupListItem;
import com.heytap.nearx.uikit.internal.widget.popupwindow.SingleSelectAdapter;
import com.heytap.nearx.uikit.widget.NearPopupListWindow;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.bean.event.DownloadEvent;
import com.heytap.ocsp.client.bean.other.RequireBean;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog2;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.refresh.CustomLoadFootLayout;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.constants.InstallStatus;
import com.heytap.ocsp.client.network.domain.req.ApkDownloadReq;
import com.heytap.ocsp.client.network.domain.req.AppHistoryReq;
import com.heytap.ocsp.client.network.domain.resp.AppHistoryResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.platform.oms.oauth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ApiFactory;
import api.ApiRequestUtil;
import org.greenrobot.eventbus.EventBus;
import app.network.callback.ResponseCallback;
import app.download.ApkInstallUtil;
import app.download.DownloadRunnable;
import bury.BuryReporter;
import executor.ThreadPoolHelper;
import app.util.ActivityUtils;
import app.util.AppLauncher;
import app.util.OcspLog;
import app.util.ToastUtil;

import install.InstallStatusUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * 历史版本列表页面
 */
@SuppressLint("NonConstantResourceId")
public class InternalHistoryActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created in initViews, which runs before setListeners attaches the click listener to it.
     */
    InternalHistoryAdapter adapter;

    /**
     * Sent with every list request and passed on when launching an installed app; read from the
     * intent in onCreate, defaulting to 0.
     */
    int businessId;
    private CommonTipsDialog2 tipsDialog;
    /**
     * Built on the first tap of the filter icon and reused afterwards, so popupItems is filled
     * only once.
     */
    NearPopupListWindow filterPopup;
    List<PopupListItem> popupItems = new ArrayList<>();
    /**
     * Finds the row whose download URL equals the intent's apkUrl and writes the broadcast's state
     * and progress into it. When the extras are missing, state defaults to DOWNLOAD and progress
     * to 0.
     */
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra("state", InstallStatus.DOWNLOAD.value);
            int progress = intent.getIntExtra("progress", 0);
            String url = intent.getStringExtra("apkUrl");
            String msg = intent.getStringExtra("info");
            int position = -1;
            // Only the first row with a matching URL is used; if none matches, position stays -1
            // and the bounds check below drops the broadcast.
            for (int i = 0; i < historyList.size(); i++) {
                if (historyList.get(i).getOcsDownloadUrl().equals(url)) {
                    position = i;
                    //下载中且进度没有增长时不必刷新
                    if (progress < (historyList.get(i).getProgress() + 1) && progress != 0 && progress != 100 && state == InstallStatus.DOWNLOADING.value) {
                        // Skips a repaint when the new value is not at least one above the stored
                        // progress, but 0 and 100 always pass. For example, with 41 stored, an
                        // incoming 41 returns here and an incoming 42 repaints.
                        return;
                    }
                    break;
                }
            }
            //如果不是下载中，就打印log
            if (state != InstallStatus.DOWNLOADING.value) {
                OcspLog.logDebug("ArchitectureHistoryAdapter state=" + state + "  position=" + position);
            }
            if (position == InstallStatus.NOT_SUIT_PHONE.value) {
                return;
            }
            // A position of -1 means no row matched the broadcast's URL.
            if (position < 0 || position >= historyList.size()) {
                return;
            }
            //设置适配器的下载状态
            historyList.get(position).setState(state);
            //刷新view
            historyList.get(position).setProgress(progress);
            // The "item" payload asks the adapter to rebind only this row instead of the whole
            // list.
            adapter.notifyItemChanged(position, "item");
            // RETRY broadcasts carry their message in the info extra, which is shown to the user.
            if (state == InstallStatus.RETRY.value) {
                ToastUtil.showShortToast(msg);
            }
        }
    };

    /**
     * Holds every page loaded since the last refresh; the row positions used by the receiver,
     * click handlers and dialog are indices into this list.
     */
    List<AppHistoryResp> historyList = new ArrayList<>();
    /**
     * Page index starting at 1. It is reset on refresh and raised before a load-more request; if
     * that request fails it is lowered again, so the next attempt asks for the same page.
     */
    int pageNum = 1;
    /**
     * Filter sent with each request; taken from the intent extra at first, then replaced by
     * onFilterSelected.
     */
    int artifactStatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internal_history);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_view);
        bindViews(findViewById(R.id.loading_layout));
        setTitleRes(R.string.string_0509, TitleBarEnum.NORMAL);
        // The right icon of the title bar opens the filter popup through onRightIconClick.
        titleHolder.mainNormalRightIcon.setImageResource(R.drawable.drawable_069d);

        // Registered before the first load so that DownloadEvent messages reach this screen;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initViews();
        setListeners();

        // Read after the views and listeners are set up but before the first request, which needs
        // both values.
        artifactStatus = getIntent().getIntExtra("artifactStatus", artifactStatus);
        businessId = getIntent().getIntExtra("businessId", businessId);
        showLoading();
        // The first load runs as a refresh, which resets pageNum and the no-more-data flag.
        loadHistory(true);
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InternalHistoryAdapter(this);
        recyclerView.setAdapter(adapter);

        tipsDialog = new CommonTipsDialog2(this);
        // The three-argument registerReceiver overload with the not-exported flag is used from API
        // 26; older releases use the two-argument form. Only broadcasts with this action reach
        // downloadReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(downloadReceiver, new IntentFilter("com.heytap.ocsp.client.utils.download.DownRunnable"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(downloadReceiver, new IntentFilter("com.heytap.ocsp.client.utils.download.DownRunnable"));
        }
    }

    private void setListeners() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadHistory(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; the failure callbacks in
                // loadHistory step it back.
                pageNum++;
                loadHistory(false);
            }
        });

        // The dialog reports the user's choice to handleTipsResult, which reads back the type and
        // row that were stored with setData and setExtra.
        tipsDialog.setResultListener(this::handleTipsResult);

        adapter.setClickListener(new InternalHistoryAdapter.HistoryClickListener() {

            @Override
            public void onItemClick(View v, int position) {
                // Tapping a row opens AppInfoActivity for that build's apkId.
                Intent intent = new Intent(InternalHistoryActivity.this, AppInfoActivity.class);
                intent.putExtra("apkId", historyList.get(position).getApkId());
                startActivity(intent);
            }

            @Override
            public void onInstallClick(View v, int position) {
                // The button's action depends on the row state. DOWNLOADING cancels the task,
                // INSTALL retries the install, OPEN launches the package, UPDATE asks for
                // confirmation, and any other state starts a download.
                AppHistoryResp data = historyList.get(position);
                if (data.getState() == InstallStatus.DOWNLOADING.value) {
                    cancelDownload(data.getOcsDownloadUrl());
                } else if (data.getState() == InstallStatus.INSTALL.value) {
                    // If the file is already on disk, a Downloaded state broadcast with progress
                    // 100 is sent through the application context. Otherwise the row goes back to
                    // DOWNLOAD and a toast is shown.
                    if (ApkInstallUtil.isDownloaded(InternalHistoryActivity.this, data.getOcsDownloadUrl())) {
                        Intent intent = DownloadRunnable.buildStateIntent("com.heytap.ocsp.client.utils.download.Downloaded", data.getPackageName(),
                                data.getState(), 100, data.getOcsDownloadUrl(), "");
                        OCSPApplication.getInstance().sendBroadcast(intent);
                    } else {
                        data.setState(InstallStatus.DOWNLOAD.value);
                        // The row index is shifted by one when the adapter reports a header.
                        adapter.notifyItemChanged(adapter.getHeaderCount() > 0 ? position + 1 : position, "item");
                        ToastUtil.showShortToast(getString(R.string.string_0510));
                    }
                } else if (data.getState() == InstallStatus.OPEN.value) {
                    AppLauncher.startBusinessPackage(InternalHistoryActivity.this, data.getPackageName(), businessId, new RequireBean(), null, null, "", 1, 1);
                } else if (data.getState() == InstallStatus.UPDATE.value) {
                    //更新，弹出提示框
                    tipsDialog.setData(InstallStatus.UPDATE.value);
                    // The row index is kept in the dialog so the confirmed download knows which
                    // row to fetch.
                    tipsDialog.setExtra(position);
                    tipsDialog.setTitle(getString(R.string.string_050b));
                    tipsDialog.showSafely();
                } else {
                    // Only a row in the DOWNLOAD state also submits the download request and the
                    // analytics report; other states that reach this branch go straight to
                    // startDownload.
                    if (data.getState() == InstallStatus.DOWNLOAD.value) {
                        downloadApk(position);
                    }
                    startDownload(position);
                }
            }
        });
    }


    private void handleTipsResult(boolean result) {
        if (result) {
            // Reads back the values stored before the dialog was shown. Only type 4 starts a
            // download, and a declined dialog does nothing.
            int type = (int) tipsDialog.getData();
            int position = (int) tipsDialog.getExtra();
            switch (type) {
                case 4:
                    //下载
                    startDownload(position);
                    break;
            }
        }
    }


    /**
     * Maps the popup row to an artifact status code: 0→0, 1→3, 2→11, 3→1, 4→21. Any other row
     * keeps the current filter. The list is then reloaded from page 1 and the popup is closed.
     */
    private void onFilterSelected(DefaultAdapter adapter, int position) {
        if (position == 0) {
            artifactStatus = 0;
        } else if (position == 1) {
            artifactStatus = 3;
        } else if (position == 2) {
            artifactStatus = 11;
        } else if (position == 3) {
            artifactStatus = 1;
        } else if (position == 4) {
            artifactStatus = 21;
        }
        loadHistory(true);
        if (filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
    }


    /**
     * An empty URL gives URL_NULL, and a canInstall value other than 1 gives NOT_SUIT_PHONE.
     * Otherwise InstallStatusUtil decides the state from the URL, package, version name and code,
     * and size. This runs over the whole list after each successful load, so rows from earlier
     * pages are recomputed too.
     */
    private void updateInstallStates() {
        for (int i = 0; i < historyList.size(); i++) {
            if (TextUtils.isEmpty(historyList.get(i).getOcsDownloadUrl())) {
                historyList.get(i).setState(InstallStatus.URL_NULL.value);
            } else {
                //是否适用此手机
                if (historyList.get(i).getCanInstall() == 1) {
                    int upgradeStatus = InstallStatusUtil.getInstallStatus(this
                        , historyList.get(i).getOcsDownloadUrl()
                        , historyList.get(i).getPackageName()
                        , historyList.get(i).getApkVersionName()
                        , historyList.get(i).getApkVersionCode()
                        , historyList.get(i).getApkSize());
                    historyList.get(i).setState(upgradeStatus);
                } else {
                    historyList.get(i).setState(InstallStatus.NOT_SUIT_PHONE.value);
                }
            }
        }
    }


    /**
     * 取消下载
     */
    private void cancelDownload(String url) {
        // Pauses and removes only the first task whose URL matches; the loop stops right after the
        // removal, so the shifted indices are never visited. Nothing happens when no task matches.
        for (int i = 0; i < GlobalVariable.downRunnableList.size(); i++) {
            DownloadRunnable r = GlobalVariable.downRunnableList.get(i);
            if (r.getUrl().equals(url)) {
                //暂停下载
                r.pause();
                //从下载池中删除
                GlobalVariable.downRunnableList.remove(i);
                break;
            }
        }
    }


    /**
     * When refresh is true, paging and the no-more-data flag are reset and a successful response
     * replaces the list; when it is false, the next page is appended.
     */
    private void loadHistory(boolean refresh) {
        if (refresh) {
            pageNum = 1;
            smartRefreshLayout.setNoMoreData(false);
        }

        AppHistoryReq req = new AppHistoryReq();
        req.setArtifactStatus(artifactStatus);
        req.setBusinessId(businessId);
        req.setPageNum(pageNum);
        req.setPageSize(15);
        ApiFactory.createTaskApi()
            .listAppHistory(req)
            .enqueue(new ResponseCallback<List<AppHistoryResp>>(this) {

                @Override
                public void onFinish() {
                    super.onFinish();

                    // Ends the refresh or load-more indicator that matches this request.
                    if (refresh) {
                        smartRefreshLayout.finishRefresh();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }
                }

                @Override
                public void onSuccess(Response<ResponseMsg<List<AppHistoryResp>>> response,
                    ResponseMsg<List<AppHistoryResp>> entity,List<AppHistoryResp> list) {
                    // The list is cleared only here, on success, so a failed refresh leaves the
                    // old rows on screen.
                    if (refresh) {
                        historyList.clear();
                    }
                    historyList.addAll(list);
                    //如果为空，说明没有更多数据了
                    if (list.isEmpty()) {
                        smartRefreshLayout.setNoMoreData(true);
                        RefreshFooter loadFooter = smartRefreshLayout.getRefreshFooter();
                        if (loadFooter instanceof CustomLoadFootLayout) {
                            String s = getString(R.string.string_050d);
                            ((CustomLoadFootLayout) loadFooter).setNoMoreData(s);
                        }
                    }
                    // States are computed before the adapter gets the list, so rows first appear
                    // with the right button state.
                    updateInstallStates();
                    adapter.setData(historyList);
                    showListResult(refresh, true, historyList, 0, null, null);
                }

                @Override
                public void onHttpError(int code) {
                    // Undoes the increment made in onLoadMore; a refresh already has pageNum at 1.
                    if (!refresh) pageNum--;
                    showListResult(refresh, false, historyList, code, null, null);
                }

                @Override
                public void onNetworkError(Throwable e) {
                    if (!refresh) pageNum--;
                    showListResult(refresh, false, historyList, 0, null, e);
                }

                @Override
                public void onServerError(int code, String message) {
                    if (!refresh) pageNum--;
                    showListResult(refresh, false, historyList, 0, message, null);
                }
            });
    }


    @Override
    public void onDestroy() {
        // Both listeners are removed here so that neither one updates the adapter after the screen
        // is destroyed.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    /**
     * 收到下载信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DownloadEvent event) {
        // Events that arrive after the activity is no longer valid, and events without a URL, are
        // ignored.
        if (!ActivityUtils.isActivityValid(this)) {
            return;
        }
        String url = event.getUrl();
        if (TextUtils.isEmpty(url)) {
            Log.e("PackageInstall", "onMessageEvent TextUtils.isEmpty(url)=true");
            return;
        }
        // The event's URL is only checked for presence; every row with canInstall 1 is recomputed,
        // not only the row that matches the URL.
        for (int i = 0; i < historyList.size(); i++) {
            if (historyList.get(i).getCanInstall() == 1) {
                refreshItemState(i, historyList.get(i));
            }
        }
    }

    /**
     * Recomputes one row's state through InstallStatusUtil and repaints it, adding one to the
     * index when the adapter has a header.
     */
    private void refreshItemState(int position, AppHistoryResp historyResp) {
        int upgradeStatus = InstallStatusUtil.getInstallStatus(this
            , historyResp.getOcsDownloadUrl()
            , historyResp.getPackageName()
            , historyResp.getApkVersionName()
            , historyResp.getApkVersionCode()
            , historyResp.getApkSize());
        Log.e("PackageInstall", "onMessageEvent refreshListState upgradeStatus=" + upgradeStatus);
        historyResp.setState(upgradeStatus);
        adapter.notifyItemChanged(adapter.getHeaderCount() > 0 ? position + 1 : position, "item");
    }


    @SuppressLint("DefaultLocale")
    private void startDownload(int position) {
        // Finished tasks are removed first, stepping i back after each removal so that the next
        // element is not skipped.
        for (int i = 0; i < GlobalVariable.downRunnableList.size(); i++) {
            if (GlobalVariable.downRunnableList.get(i).isFinished()) {
                GlobalVariable.downRunnableList.remove(i);
                i--;
            }
        }

        // If one unfinished task is already in the shared list, a toast with the count 1 is shown
        // and no new download starts.
        if (GlobalVariable.downRunnableList.size() == 1) {
            ToastUtil.showShortToast(String.format(getString(R.string.string_050c), 1));
            return;
        }
        //更新为下载中
        historyList.get(position).setState(InstallStatus.DOWNLOADING.value);
        adapter.notifyItemChanged(position, "item");

        // The runnable is run on the shared pool and then added to downRunnableList, where
        // cancelDownload and later startDownload calls can find it.
        ExecutorService executor = ThreadPoolHelper.getInstance().getExecutor();
        String apkUrl = historyList.get(position).getOcsDownloadUrl();
        String pkg = historyList.get(position).getPackageName();
        DownloadRunnable downRunnable = new DownloadRunnable(pkg, apkUrl, 2
            , OCSPApplication.getInstance().getLogDir(), "");
        executor.execute(downRunnable);
        // 暂存任务
        GlobalVariable.downRunnableList.add(downRunnable);
    }

    @Override
    protected void onRightIconClick(View v) {
        showFilterPopup(v);
    }

    private void showFilterPopup(View v) {
        // Items are added and the popup is configured only on first use: mode 1, closed by
        // touching outside, single-select adapter.
        if (filterPopup == null) {
            popupItems.clear();
            popupItems.add(new PopupListItem(getString(R.string.string_03bf), true));
            popupItems.add(new PopupListItem(getString(R.string.string_051d), true));
            popupItems.add(new PopupListItem(getString(R.string.string_051f), true));
            popupItems.add(new PopupListItem(getString(R.string.string_051c), true));
            popupItems.add(new PopupListItem(getString(R.string.string_051e), true));
            filterPopup = new NearPopupListWindow(this);
            filterPopup.setMode(1);
            filterPopup.setDismissTouchOutside(true);
            DefaultAdapter filterAdapter = new SingleSelectAdapter(this, popupItems);
            filterPopup.setAdapter(filterAdapter);
            filterAdapter.setItemSelectedListener(this::onFilterSelected);
        }
        // show is skipped while the popup is visible, so repeated taps do not open it twice.
        if (!filterPopup.isShowing()) {
            filterPopup.show(v);
        }
    }


    /**
     * Submits a download request that describes the row's build and reports an analytics event
     * with that request as JSON; the file transfer itself is started by startDownload.
     */
    private void downloadApk(int position) {
        AppHistoryResp product = historyList.get(position);
        ApkDownloadReq req = new ApkDownloadReq();
        req.setBusinessId(businessId);
        req.setApkVersion(product.getApkVersionName());
        req.setPackageName(product.getPackageName());
        req.setApkFileName(product.getFileName());
        req.setArtifactStatus(product.getArtifactStatus());
        ApiRequestUtil.submitRequest(this, req);
        BuryReporter.report(this, 8L, "下载APK", JSON.toJSONString(req));
    }

}
