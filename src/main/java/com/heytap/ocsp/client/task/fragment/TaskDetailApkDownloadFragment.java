/*
 * Fragment listing one task's packages and attachments, with actions to download, install, open or
 * uninstall each item. The task arrives as a serialized argument, and onViewCreated builds apkList
 * from it, skipping items unsuited to the device, then hands the list to TaskVersionAdapter. A
 * broadcast receiver applies download state and progress to the item whose URL matches, while an
 * EventBus DownloadEvent re-queries the install state of every installable item. Taps pass
 * canJoinTask first, then branch on the item's state. A new download runs on the shared thread
 * pool and is tracked in GlobalVariable.downRunnableList.
 */
package com.heytap.ocsp.client.task.fragment;

import com.heytap.ocsp.client.R;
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.bean.event.DownloadEvent;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog2;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.constants.InstallStatus;
import com.heytap.ocsp.client.network.domain.req.ApkDownloadReq;
import com.heytap.ocsp.client.network.domain.resp.TaskApk;
import com.heytap.ocsp.client.network.domain.resp.TaskAttachmentResp;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;
import com.heytap.ocsp.client.task.activity.simple.TaskVersionAdapter;

import app.download.ApkInstallUtil;
import app.download.DownloadRunnable;
import app.download.PackageUtils;
import app.install.ApkInstallHelper;
import app.util.ActivityNavigator;
import app.util.ActivityUtils;
import app.util.ToastUtil;
import install.InstallStatusUtil;

import api.ApiRequestUtil;
import bury.BuryReporter;
import executor.ThreadPoolManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 任务详情的安装包下载界面
 */
public class TaskDetailApkDownloadFragment extends TaskBaseFragment {

    /**
     * Created in initListeners. Its extra holds the list position the dialog was opened for, which
     * onDialogResult reads back.
     */
    private CommonTipsDialog2 tipsDialog;

    Context context;
    TaskInfo taskInfo;
    ContentViewHolder contentHolder;
    TaskVersionAdapter adapter;

    /**
     * Indices in this list are the positions the adapter is notified with. It is built once, and
     * later calls to loadApkList reuse it.
     */
    List<TaskApk> apkList = new ArrayList<>();

    /**
     * Finds the item whose URL equals the broadcast's apkUrl. A DOWNLOADING update whose progress
     * is not above the stored progress is dropped, unless it is 0 or 100. For example, with 40
     * stored, an incoming 40 is dropped and 41 is applied.
     */
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing state extra defaults to DOWNLOAD, and a missing progress extra defaults to
            // 0.
            int upgradeStatus = intent.getIntExtra("state", InstallStatus.DOWNLOAD.value);
            int progress = intent.getIntExtra("progress", 0);
            String url = intent.getStringExtra("apkUrl");
            String msg = intent.getStringExtra("info");
            int position = -1;
            for (int i = 0; i < apkList.size(); i++) {
                if (url != null && url.equals(apkList.get(i).getApkUrl())) {
                    if (progress < apkList.get(i).getProgress() + 1 && progress != 0 && progress != 100 && upgradeStatus == InstallStatus.DOWNLOADING.value) {
                        return;
                    }
                    position = i;
                    break;
                }
            }
            // A null or unknown URL changes nothing.
            if (position == -1) {
                return;
            }
            apkList.get(position).setState(upgradeStatus);
            apkList.get(position).setProgress(progress);
            // The progress value is passed as the change payload.
            adapter.notifyItemChanged(position, progress);
            // A RETRY state also shows the broadcast's info text as a toast.
            if (upgradeStatus == InstallStatus.RETRY.value) {
                ToastUtil.showShortToast(msg);
            }
        }
    };

    /**
     * The TaskInfo is stored under the key onCreate reads, so the fragment must be created through
     * this factory for taskInfo to be set.
     */
    public static TaskDetailApkDownloadFragment newInstance(TaskInfo taskInfo) {
        TaskDetailApkDownloadFragment fragment = new TaskDetailApkDownloadFragment();
        Bundle args = new Bundle();
        args.putSerializable("taskInfo", taskInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is kept for the fragment's life. The EventBus and receiver registrations
        // made here are undone in onDestroy.
        context = getContext();
        //注册事件订阅
        EventBus.getDefault().register(this);

        // From Android O the three-argument overload is used, passing the not-exported flag; older
        // versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(downloadReceiver,
                    new IntentFilter("com.heytap.ocsp.client.utils.download.DownRunnable"),
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(downloadReceiver,
                    new IntentFilter("com.heytap.ocsp.client.utils.download.DownRunnable"));
        }
        // Without arguments taskInfo stays null. loadApkList and startDownload read it without a
        // check, so arguments are a precondition.
        Bundle bundle = getArguments();
        if (bundle != null) {
            taskInfo = (TaskInfo) bundle.getSerializable("taskInfo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_task_detail_apk_download, container, false);
        contentHolder = new ContentViewHolder(view);
        return view;
    }

    @Override
    public void onDestroy() {
        //反注册事件订阅
        EventBus.getDefault().unregister(this);

        // Pairs with the registration in onCreate.
        context.unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DownloadEvent event) {
        if (!ActivityUtils.isActivityAlive(context)) {
            return;//Activity 已经销毁则直接返回
        }
        // The event's URL is only checked for emptiness and not matched against items. Every
        // installable item is re-queried.
        if (TextUtils.isEmpty(event.getUrl())) {
            Log.e("PackageInstall", "onMessageEvent TextUtils.isEmpty(url)=true");
            return;
        }
        for (int i = 0; i < apkList.size(); i++) {
            //当前手机尺寸机型不符合apk自动封堵
            if (!apkList.get(i).isCanInstall()) {
                continue;
            }
            TaskApk taskApk = apkList.get(i);
            refreshApkState(i, taskApk);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter has to exist before loadApkList, which calls setData on it.
        contentHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TaskVersionAdapter(context);
        contentHolder.recyclerView.setAdapter(adapter);

        loadApkList();
        initListeners();
    }

    private void loadApkList() {
        // Rebuilding only when empty keeps a recreated view from appending duplicates.
        if (apkList.isEmpty()) {
            for (int i = 0; i < taskInfo.getApkList().size(); i++) {
                //当前手机尺寸机型不符合apk自动封堵
                if (!taskInfo.getApkList().get(i).isCanInstall()) {
                    continue;
                }
                // Non-store tasks need a download URL. Each package lacking one is skipped with
                // its own toast.
                if (!taskInfo.isFromStore() && TextUtils.isEmpty(taskInfo.getApkList().get(i).getApkUrl())) {
                    ToastUtil.showShortToast(getString(R.string.string_0a9a));
                    continue;
                }
                TaskApk taskApk = taskInfo.getApkList().get(i);
                // This initial state is replaced shortly after by refreshApkStates.
                taskApk.setState(ApkInstallHelper.getInstallStatus(context, taskApk, taskInfo.isFromStore()));
                taskApk.setProgress(0);
                apkList.add(taskApk);
            }

            // Attachments become TaskApk entries marked as attachments and always installable. An
            // empty URL skips the attachment with the same toast.
            for (TaskAttachmentResp taskAttachment : taskInfo.getAttachList()) {
                if (TextUtils.isEmpty(taskAttachment.getUrl())) {
                    ToastUtil.showShortToast(getString(R.string.string_0a9a));
                    continue;
                }
                TaskApk taskApk = new TaskApk();
                taskApk.setApkFileName(taskAttachment.getFileName());
                taskApk.setApkUrl(taskAttachment.getUrl());
                taskApk.setApkSize(taskAttachment.getFileSize());
                taskApk.setProgress(0);
                taskApk.setAttach(true);
                taskApk.setCanInstall(true);
                // This placeholder state is replaced below by the download status found for the
                // URL and size.
                taskApk.setState(InstallStatus.DOWNLOADING.value);
                apkList.add(taskApk);
            }

            // Every entry's state is recomputed before the adapter first receives the list.
            refreshApkStates();

            adapter.setData(apkList);
        }

        if (apkList.isEmpty()) {
            contentHolder.recyclerView.setVisibility(View.GONE);
            contentHolder.emptyApkText.setVisibility(View.VISIBLE);
            // One message is shown when the task had packages but none were kept, and another when
            // it had no packages at all.
            contentHolder.emptyApkText.setText(getString(!taskInfo.getApkList().isEmpty() ? R.string.string_0acf : R.string.string_0ac5));
        } else {
            contentHolder.recyclerView.setVisibility(View.VISIBLE);
            contentHolder.emptyApkText.setVisibility(View.GONE);
        }
    }

    /**
     * Unsuitable entries are marked NOT_SUIT_PHONE. Attachments get a download status from their
     * URL and size, while packages get an install status that also weighs package name, version
     * and size.
     */
    private void refreshApkStates() {
        for (int i = 0; i < apkList.size(); i++) {
            //当前手机尺寸机型不符合apk自动封堵
            if (!apkList.get(i).isCanInstall()) {
                apkList.get(i).setState(InstallStatus.NOT_SUIT_PHONE.value);
                continue;
            }
            TaskApk taskApk = apkList.get(i);
            int state;
            if (taskApk.isAttach()) {
                state = InstallStatusUtil.getDownloadStatus(taskApk.getApkUrl(), taskApk.getApkSize());
            } else {
                state = InstallStatusUtil.getInstallStatus(context, taskApk.getApkUrl(), taskApk.getPackageName(),
                        taskApk.getApkVersionHelper(), taskApk.getApkVersionCode(), taskApk.getApkSize());
            }
            taskApk.setState(state);
        }
    }

    /**
     * 初始化监听事件
     */
    private void initListeners() {
        //Dialog返回值监听
        tipsDialog = new CommonTipsDialog2(context);
        // The dialog's result goes to onDialogResult.
        tipsDialog.setResultListener(this::onDialogResult);

        //下载安装相关事件监听
        adapter.setItemClickListener((TaskVersionAdapter.ItemClickListener) this::onApkItemClick);
    }

    /**
     * A confirmed dialog uninstalls the package at the stored position; a declined one does
     * nothing.
     */
    private void onDialogResult(boolean status) {
        if (status) {
            int position = (int) tipsDialog.getExtra();
            PackageUtils.uninstallPackage(context, apkList.get(position).getPackageName());
        }
    }

    /**
     * Acts on the item's current state. DOWNLOADING cancels the download, INSTALL installs the
     * local file or resets the item to DOWNLOAD, and OPEN launches the app. Any other state asks
     * through the dialog for store tasks, or starts a download otherwise.
     */
    private void onApkItemClick(View view, int position) {
        if (!canJoinTask()) {
            return;
        }
        TaskApk taskApk = apkList.get(position);
        if (taskApk.getState() == InstallStatus.DOWNLOADING.value) {
            //正在下载停止下载
            cancelDownload(taskApk.getApkUrl());
        } else if (taskApk.getState() == InstallStatus.INSTALL.value) {
            //本地
            if (ApkInstallUtil.isDownloaded(context, taskApk.getApkUrl())) {
                //安装
                Intent intent = DownloadRunnable.buildStateIntent("com.heytap.ocsp.client.utils.download.Downloaded",
                        taskApk.getPackageName(), taskApk.getState(), 100, taskApk.getApkUrl(), "");
                // Sends the install request as a Downloaded broadcast with progress 100, for
                // whichever receiver handles that action.
                OCSPApplication.getInstance().sendBroadcast(intent);
            } else {
                //重新绘制为下载
                taskApk.setState(InstallStatus.DOWNLOAD.value);
                // The position is shifted by one when the adapter has a header, so the notified
                // row matches the item.
                adapter.notifyItemChanged(adapter.getHeaderCount() > 0 ? position + 1 : position, "item");
                //需要重新下载
                ToastUtil.showShortToast(getString(R.string.string_0510));
            }
        } else if (taskApk.getState() == InstallStatus.OPEN.value) {
            ActivityNavigator.launchOtherApp(context, taskApk.getPackageName());
        } else {
            // Store tasks never download here. The dialog title depends on whether the state is
            // UPDATE, and the dialog data is the state itself.
            if (taskInfo.isFromStore()) {
                if (taskApk.getState() == InstallStatus.UPDATE.value) {
                    tipsDialog.setTitle(getString(R.string.string_0a6d));
                } else {
                    tipsDialog.setTitle(getString(R.string.string_0a98));
                }
                tipsDialog.setData(taskApk.getState());
                tipsDialog.setExtra(position);
                tipsDialog.show();
            } else {
                startDownload(position);
            }
        }
    }

    /**
     * 当前用户是否可以参加任务文件下载
     */
    private boolean canJoinTask() {
        // The checks run in order, and the first failure shows its own toast: not participating
        // first, then feedback not allowed.
        if (taskInfo == null) {
            return false;
        }
        if (!taskInfo.isParticipate()) {
            ToastUtil.showShortToastRes(R.string.string_054a);
            return false;
        }
        if (!taskInfo.isCanFd()) {
            ToastUtil.showShortToast(taskInfo.getCanFdMsg());
            return false;
        }
        if (taskInfo.isParticipate() || taskInfo.isAllowJoin()) {
            return true;
        } else {
            if (!TextUtils.isEmpty(taskInfo.getAllowJoinFalseMsg())) {
                ToastUtil.showShortToast(taskInfo.getAllowJoinFalseMsg());
            }
            return false;
        }
    }

    /**
     * Only the first runnable with the same URL is paused and removed from the shared list. The
     * item's state is not changed here.
     */
    private void cancelDownload(String url) {
        for (int i = 0; i < GlobalVariable.downRunnableList.size(); i++) {
            final DownloadRunnable downRunnable = GlobalVariable.downRunnableList.get(i);
            if (downRunnable.getUrl().equals(url)) {
                //取消下载
                downRunnable.pause();
                GlobalVariable.downRunnableList.remove(i);
                break;
            }
        }
    }

    /**
     * Queries the install status from URL, package, version and size, then redraws the row,
     * shifted by one when a header exists.
     */
    private void refreshApkState(int position, TaskApk taskApk) {
        int upgradeStatus = InstallStatusUtil.getInstallStatus(context, taskApk.getApkUrl(), taskApk.getPackageName(),
                taskApk.getApkVersionHelper(), taskApk.getApkVersionCode(), taskApk.getApkSize());
        Log.e("PackageInstall", "onMessageEvent refreshListState upgradeStatus=" + upgradeStatus);
        taskApk.setState(upgradeStatus);
        adapter.notifyItemChanged(adapter.getHeaderCount() > 0 ? position + 1 : position, "item");
    }

    /**
     * 开始下载安装包
     * 获取一个新的下载线程进行下载
     */
    @SuppressLint("DefaultLocale")
    private void startDownload(int position) {
        //下载激活上报
        reportApkDownload(position);
        // Finished runnables are removed first. The i-- makes the same index be checked again
        // after a removal; for example, in [done, done, running] both finished entries go and only
        // the running one is left.
        for (int i = 0; i < GlobalVariable.downRunnableList.size(); i++) {
            if (GlobalVariable.downRunnableList.get(i).isFinished()) {
                //已完成
                GlobalVariable.downRunnableList.remove(i);
                i--;
            }
        }
        // Only one active download is allowed, so a second start is refused with a toast formatted
        // with 1.
        if (GlobalVariable.downRunnableList.size() == 1) {
            //最大只启用1个下载线程
            ToastUtil.showShortToast(String.format(getString(R.string.string_050c), 1));
            return;
        }

        apkList.get(position).setState(InstallStatus.DOWNLOADING.value);
        // The state is set before the runnable starts, so a second tap goes to cancelDownload.
        adapter.notifyItemChanged(position, 0);

        ExecutorService executor = ThreadPoolManager.getInstance().getExecutor();
        String url = apkList.get(position).getApkUrl();
        String packageName = apkList.get(position).getPackageName();

        DownloadRunnable download;
        // Attachments are saved under the download directory and packages under the log directory.
        if (apkList.get(position).isAttach()) {
            download = new DownloadRunnable(packageName, url, 2, OCSPApplication.getInstance().getDownloadDir(), "");
        } else {
            download = new DownloadRunnable(packageName, url, 2, OCSPApplication.getInstance().getLogDir(), "");
        }
        executor.execute(download);
        // Adding the runnable to the list lets cancelDownload and the limit check find it.
        GlobalVariable.downRunnableList.add(download);
    }

    /**
     * Submits the download request to the server and also records it as an event, with the request
     * serialized to JSON by fastjson.
     */
    private void reportApkDownload(int position) {
        TaskApk taskApk = apkList.get(position);
        ApkDownloadReq report = new ApkDownloadReq();
        report.setTaskId(taskInfo.getId());
        report.setBusinessId((int) taskInfo.getBusinessId());
        report.setApkVersion(taskApk.getApkVersionHelper());
        report.setPackageName(taskApk.getPackageName());
        report.setApkFileName(taskApk.getApkFileName());
        ApiRequestUtil.submitRequest(context, report);
        BuryReporter.reportEvent(context, 1L, "下载APK", JSON.toJSONString(report));
    }

    /**
     * In this fragment it only wraps the root view to look up the list and the empty-state text.
     */
    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.emptyApkText)
        AppCompatTextView emptyApkText;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
