/*
 * Lists a task's APKs and drives their download, install and launch. onCreate registers for
 * DownloadEvent on EventBus and for download-progress broadcasts, and reads the BusinessTypeResp
 * argument set by newInstance. onViewCreated builds the adapter, sorts the list and computes each
 * entry's state, then wires the click and dialog listeners. Taps run on the state kept in the
 * shared apkList. Downloads are added to GlobalVariable.downRunnableList, where cancelDownload
 * finds them. Progress broadcasts and DownloadEvents write new states back into apkList and
 * repaint only the affected buttons.
 */
package com.heytap.ocsp.client.common.fragment.internal.task;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.event.DownloadEvent;
import com.heytap.ocsp.client.bean.other.RequireBean;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog2;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.constants.InstallStatus;
import com.heytap.ocsp.client.network.domain.req.ApkDownloadReq;
import com.heytap.ocsp.client.network.domain.resp.BusinessTypeResp;

import app.util.ActivityUtils;
import app.util.AppLauncher;
import app.util.ToastUtil;

import app.download.ApkInstallUtil;
import app.download.DownloadRunnable;

import install.InstallStatusUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

import bury.BuryReporter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import api.ApiRequestUtil;

import executor.ThreadPoolHelper;

import org.greenrobot.eventbus.EventBus;

public class InternalTaskDetailApkDownloadFragment extends Fragment {
    Context context;
    BusinessTypeResp businessTypeResp;
    /**
     * Shared with the adapter through setData, and indexed with the adapter's positions by the
     * click handler and both receivers.
     */
    List<BusinessTypeResp.ApkListBean> apkList = new ArrayList<>();
    InternalTaskDetailAdapter adapter;
    CommonTipsDialog2 tipsDialog;

    /**
     * Set in onCreateView and first read in onViewCreated.
     */
    ContentViewHolder contentViewHolder;

    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerView) RecyclerView recyclerView;

        public ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Precedence is empty URL, then ended task, then installability. An ended task with an empty
     * URL therefore shows URL_NULL, not LIMIT.
     */
    private void updateApkStates() {
        for (int i = 0; i < apkList.size(); i++) {
            if (TextUtils.isEmpty(apkList.get(i).getApkUrl())) {
                // 地址为空
                apkList.get(i).setState(InstallStatus.URL_NULL.value);
            } else if (businessTypeResp.isEnd()) {
                // 任务已结束
                apkList.get(i).setState(InstallStatus.LIMIT.value);
            } else if (apkList.get(i).isCanInstall()) {
                // Only installable items with a URL on a running task get a computed state; the
                // rest get a fixed blocked state.
                int downloadVersion = InstallStatusUtil.getInstallStatus(context, apkList.get(i).getApkUrl(),
                        apkList.get(i).getPackageName(), apkList.get(i).getApkVersionHelper(), apkList.get(i).getApkVersionCode(), apkList.get(i).getApkSize());
                apkList.get(i).setState(downloadVersion);
            } else {
                // 该手机不适配
                apkList.get(i).setState(InstallStatus.NOT_SUIT_PHONE.value);
            }
        }
    }

    /**
     * Sorting comes before the state pass and before setData, so the adapter and the click handler
     * see the same order.
     */
    private void loadApkList() {
        apkList.clear();
        apkList.addAll(businessTypeResp.getApkList());
        sortApkList();
        updateApkStates();
        adapter.setData(apkList);
    }

    private void setupListeners() {
        tipsDialog.setResultListener(this::onTipsConfirm);

        adapter.setClickListener(new InternalTaskDetailAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tap is refused only when the task forbids it and also supplies a message;
                // with an empty message the tap goes on even though isCanFd is false.
                if (!businessTypeResp.isCanFd() && !TextUtils.isEmpty(businessTypeResp.getCanFdMsg())) {
                    ToastUtil.showShortToast(businessTypeResp.getCanFdMsg());
                    return;
                }
                BusinessTypeResp.ApkListBean bean = apkList.get(position);
                // 点击项
                if (bean.getState() == InstallStatus.DOWNLOADING.value) {
                    // 停止下载
                    cancelDownload(bean.getApkUrl());
                } else if (bean.getState() == InstallStatus.INSTALL.value) {
                    // If the file is already on disk, this sends the same Downloaded broadcast a
                    // finished download would send, with progress 100. Otherwise the item falls
                    // back to DOWNLOAD so the next tap fetches it again.
                    if (ApkInstallUtil.isDownloaded(context, bean.getApkUrl())) {
                        Intent intent = DownloadRunnable.buildStateIntent("com.heytap.ocsp.client.utils.download.Downloaded", bean.getPackageName(), bean.getState(), 100, bean.getApkUrl(), "");
                        OCSPApplication.getInstance().sendBroadcast(intent);
                    } else {
                        bean.setState(InstallStatus.DOWNLOAD.value);
                        adapter.notifyItemChanged(adapter.getHeaderCount() > 0 ? position + 1 : position, "item");
                        ToastUtil.showShortToast(getString(R.string.download_file_now));
                    }
                } else if (bean.getState() == InstallStatus.OPEN.value) {
                    // Opens the installed package for this task's business id.
                    AppLauncher.startBusinessPackage(context, apkList.get(position).getPackageName(), businessTypeResp.getBusinessId(), new RequireBean(), null, null, "", 1, 1);
                } else if (bean.getState() == InstallStatus.UPDATE.value) {
                    // The action and position travel with the dialog, so onTipsConfirm knows which
                    // item to download once the user confirms.
                    tipsDialog.setData(InstallStatus.UPDATE.value);
                    tipsDialog.setExtra(position);
                    tipsDialog.setTitle(getString(R.string.upgrade_tip1));
                    tipsDialog.showSafely();
                } else if (bean.getState() == InstallStatus.URL_NULL.value || bean.getState() == InstallStatus.LIMIT.value
                        || bean.getState() == InstallStatus.NOT_SUIT_PHONE.value) {
                    // Blocked items do not download.
                    return;
                } else {
                    // Only a fresh DOWNLOAD is reported to the server; CONTINUE, RETRY and other
                    // states restart without a report.
                    if (bean.getState() == InstallStatus.DOWNLOAD.value) {
                        reportDownload(position);
                    }
                    startDownload(position);
                }
            }
        });
    }

    /**
     * Starts the download only when the user confirmed and the dialog was opened for UPDATE.
     */
    private void onTipsConfirm(boolean isSub) {
        if (isSub) {
            int action = (int) tipsDialog.getData();
            int position = (int) tipsDialog.getExtra();
            if (action == InstallStatus.UPDATE.value) {
                // 下载
                startDownload(position);
            }
        }
    }

    /**
     * Takes progress broadcasts from download runnables and copies the state and progress into the
     * first item with the same URL.
     */
    BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra("state", InstallStatus.DOWNLOAD.value);
            int progress = intent.getIntExtra("progress", 0);
            String url = intent.getStringExtra("apkUrl");
            String info = intent.getStringExtra("info");
            int position = -1;
            for (int i = 0; i < apkList.size(); i++) {
                if (apkList.get(i).getApkUrl() != null && apkList.get(i).getApkUrl().equals(url)) {
                    // Throttles repaints. While the item is downloading, a broadcast is applied
                    // only if progress rose above the stored value or is 0 or 100; any other state
                    // always applies. For example, stored 41 and received 41 returns early, while
                    // 42 is applied.
                    if (progress >= apkList.get(i).getProgress() + 1 || progress == 0 || progress == 100
                            || state != InstallStatus.DOWNLOADING.value) {// 调整广播接收频率，1%刷新一次
                        position = i;
                        break;
                    } else {// 广播接收频繁，暂时无法处理，不更新UI
                        return;
                    }
                }
            }
            // No item has this URL, so there is nothing to update.
            if (position == -1) return;
            apkList.get(position).setState(state);
            apkList.get(position).setProgress(progress);
            adapter.notifyItemChanged(position, "item");
            // On RETRY the broadcast's info text is shown as the error toast.
            if (state == InstallStatus.RETRY.value) {
                ToastUtil.showShortToast(info);
            }
        }
    };

    /**
     * Puts installable items first: o1 not installable and o2 installable gives 1 - 0 = 1, so o1
     * sorts after o2. Collections.sort is stable, so each group keeps its server order.
     */
    private static int compareCanInstall(BusinessTypeResp.ApkListBean o1, BusinessTypeResp.ApkListBean o2) {
        boolean o1a = o1.isCanInstall();
        boolean o2a = o2.isCanInstall();
        return (o2a ? 1 : 0) - (o1a ? 1 : 0);
    }

    /**
     * Passing the response through the arguments Bundle lets onCreate read it back.
     */
    public static InternalTaskDetailApkDownloadFragment newInstance(BusinessTypeResp businessTypeResp) {
        InternalTaskDetailApkDownloadFragment fragment = new InternalTaskDetailApkDownloadFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("businessTypeResp", businessTypeResp);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Pauses the first runnable whose URL matches and removes it from the shared list; the break
     * stops the loop right after the removal.
     */
    private void cancelDownload(String url) {
        for (int i = 0; i < GlobalVariable.downRunnableList.size(); i++) {
            DownloadRunnable runnable = GlobalVariable.downRunnableList.get(i);
            if (runnable.getUrl().equals(url)) {
                runnable.pause();
                GlobalVariable.downRunnableList.remove(i);
                break;
            }
        }
    }

    /**
     * Recomputes one item's state from what is installed on the device, then repaints that row's
     * button, shifted by one when the adapter has a header.
     */
    private void refreshItemState(int position, BusinessTypeResp.ApkListBean bean) {
        // 安装下载
        int upgradeStatus = InstallStatusUtil.getInstallStatus(context, bean.getApkUrl(), bean.getPackageName(),
                bean.getApkVersionHelper(), bean.getApkVersionCode(), bean.getApkSize());
        Log.e("PackageInstall", "onMessageEvent refreshListState upgradeStatus=" + upgradeStatus);
        bean.setState(upgradeStatus);
        adapter.notifyItemChanged(adapter.getHeaderCount() > 0 ? position + 1 : position, "item");
    }

    @SuppressLint("DefaultLocale")
    private void startDownload(int position) {
        //移除已完成的任务
        for (int i = 0; i < GlobalVariable.downRunnableList.size(); i++) {
            if (GlobalVariable.downRunnableList.get(i).isFinished()) {
                GlobalVariable.downRunnableList.remove(i);
                i--;
            }
        }
        // With exactly one unfinished runnable left, the new download is refused and a toast shows
        // the count 1.
        if (GlobalVariable.downRunnableList.size() == 1) {
            ToastUtil.showShortToast(String.format(getString(R.string.download_info), 1));
            return;
        }
        // The item shows DOWNLOADING before the runnable starts, so the button at once turns into
        // a percentage.
        apkList.get(position).setState(InstallStatus.DOWNLOADING.value);
        adapter.notifyItemChanged(position, 0);
        ExecutorService executor = ThreadPoolHelper.getInstance().getExecutor();
        String url = apkList.get(position).getApkUrl();
        String packageName = apkList.get(position).getPackageName();
        DownloadRunnable run = new DownloadRunnable(packageName, url, 2, OCSPApplication.getInstance().getLogDir(), "");
        // Added to the shared list before it runs, so cancelDownload can find it while it is still
        // running.
        GlobalVariable.downRunnableList.add(run);
        executor.execute(run);
    }

    private void sortApkList() {
        Collections.sort(apkList, InternalTaskDetailApkDownloadFragment::compareCanInstall);
    }

    /**
     * Sends the download request for this task and APK, and logs the same request as JSON through
     * BuryReporter.
     */
    private void reportDownload(int position) {
        BusinessTypeResp.ApkListBean apk = apkList.get(position);
        ApkDownloadReq apkDownloadReq = new ApkDownloadReq();
        apkDownloadReq.setTaskId(businessTypeResp.getTaskId());
        apkDownloadReq.setBusinessId(businessTypeResp.getBusinessId());
        apkDownloadReq.setApkVersion(apk.getApkVersionHelper());
        apkDownloadReq.setPackageName(apk.getPackageName());
        apkDownloadReq.setApkFileName(apk.getApkFileName());
        ApiRequestUtil.submitRequest(context, apkDownloadReq);
        BuryReporter.report(context, 8L, "下载APK", JSON.toJSONString(apkDownloadReq));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is kept for the fragment's lifetime and is used again in onDestroy to
        // unregister the receiver.
        context = getContext();
        EventBus.getDefault().register(this);
        IntentFilter filter = new IntentFilter("com.heytap.ocsp.client.utils.download.DownRunnable");
        // Registers the receiver as not exported on API 26 and newer; older versions use the plain
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(stateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(stateReceiver, filter);
        }
        tipsDialog = new CommonTipsDialog2(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            businessTypeResp = (BusinessTypeResp) bundle.getSerializable("businessTypeResp");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_recyclerview, container, false);
        contentViewHolder = new ContentViewHolder(view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Mirrors the two registrations made in onCreate.
        EventBus.getDefault().unregister(this);
        context.unregisterReceiver(stateReceiver);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DownloadEvent event) {
        // Every installable item with a URL is recomputed while the task is running. The event URL only gates the refresh and does not
        // select the item.
        if (!ActivityUtils.isAvailable(context)) return;
        // Any non-empty URL triggers a refresh of the whole list.
        String url = event.getUrl();
        if (TextUtils.isEmpty(url)) {
            Log.e("PackageInstall", "onMessageEvent TextUtils.isEmpty(url)=true");
            return;
        }
        for (int i = 0; i < apkList.size(); i++) {
            if (apkList.get(i).isCanInstall() && !TextUtils.isEmpty(apkList.get(i).getApkUrl()) && !businessTypeResp.isEnd()) {
                refreshItemState(i, apkList.get(i));
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created here, after onCreate, and must exist before loadApkList fills it
        // and setupListeners attaches its click listener.
        contentViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new InternalTaskDetailAdapter(context);
        contentViewHolder.recyclerView.setAdapter(adapter);
        loadApkList();
        setupListeners();
    }
}
