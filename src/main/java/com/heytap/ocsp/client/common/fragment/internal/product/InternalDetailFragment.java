/*
 * Shows one version's package list for a business: a header with app and version info, a row per
 * package, and a footer that expands the list. Arguments from newInstance are read in onCreate,
 * and initList then sorts the packages, computes each row's install state, registers a progress
 * receiver and wires the adapter and clicks. The same list object in versionBean is shared by the
 * adapter, the receiver, the EventBus handler and every click, so a list index is used directly as
 * the item position and shifted by one for the header. Download runnables live in the shared
 * GlobalVariable list, which startDownload prunes and checks before it adds a new one.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.event.DownloadEvent;
import com.heytap.ocsp.client.bean.other.ArtifactVersion;
import com.heytap.ocsp.client.bean.other.RequireBean;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog2;
import com.heytap.ocsp.client.common.view.dialog.SubscriptionDialog;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.constants.InstallStatus;
import com.heytap.ocsp.client.network.domain.req.ApkDownloadReq;
import com.heytap.ocsp.client.network.domain.resp.AppListBusiness;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ApiFactory;
import app.download.ApkInstallUtil;
import app.download.DownloadRunnable;
import app.network.callback.ResponseCallback;
import app.ui.BaseListFragment;
import app.util.ActivityUtils;
import app.util.AppLauncher;
import app.util.ImageLoadUtils;
import app.util.OcspLog;
import app.util.TextCollapser;
import app.util.ToastUtil;

import install.InstallStatusUtil;

import java.util.Collections;
import java.util.concurrent.ExecutorService;

import bury.BuryReporter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import api.ApiRequestUtil;

import retrofit2.Response;

import executor.ThreadPoolHelper;

import org.greenrobot.eventbus.EventBus;

public class InternalDetailFragment extends BaseListFragment {

    /**
     * Set in initList; updateSubscriptionIcon checks it for null because it can be called before
     * initList has run.
     */
    HeadViewHolder headHolder;
    FootViewHolder footHolder;
    InternalDetailAdapter adapter;
    /**
     * Read from the arguments in onCreate; initList and the receiver use it without a null check,
     * so the fragment must be created through newInstance.
     */
    AppListBusiness.ArtiListMapBean.VersionBean versionBean;
    //是否安装
    boolean installed = false;
    String appIconUrl;
    String appName;
    String version;
    int businessId;
    /**
     * The host activity, captured in onCreate; it is used for the receiver, the dialogs, the
     * layout inflater and the status queries.
     */
    Context context;
    /**
     * Mirrors the adapter's edit mode. It flips only in onPackageExpandClick and only while
     * installed is false.
     */
    boolean expanded = false;
    private CommonTipsDialog2 tipsDialog;
    //下载进度
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing state extra counts as DOWNLOAD and a missing progress as 0.
            int state = intent.getIntExtra("state", InstallStatus.DOWNLOAD.value);
            int progress = intent.getIntExtra("progress", 0);
            String url = intent.getStringExtra("apkUrl");
            String info = intent.getStringExtra("info");

            // Stays -1 when no package has the broadcast URL, so a broadcast for another version's
            // package changes nothing here.
            int position = -1;
            //刷新进度
            for (int i = 0; i < versionBean.getArtiList().size(); i++) {
                // The loop stops at the first package whose download URL matches, so duplicate
                // URLs update only the earliest row.
                if (url != null && url.equals(versionBean.getArtiList().get(i).getOcsDownloadUrl())) {
                    //如果不是0，100和前进度没变化跳过刷新
                    if (progress < versionBean.getArtiList().get(i).getProgress() + 1 && progress != 0 && progress != 100 && state == InstallStatus.DOWNLOADING.value) {
                        // Reached when state is DOWNLOADING and progress did not rise past the stored value.
                        // With 40 stored, an incoming 40 or 39 is skipped and 41 is drawn; 0 and
                        // 100 always pass so start and finish are shown.
                        return;
                    }
                    position = i;
                    break;
                }
            }

            // Only state changes are logged, not each progress tick.
            if (state != InstallStatus.DOWNLOADING.value) {
                OcspLog.logDebug("ArchitectureHistoryAdapter state=" + state + "  position=" + position);
            }

            if (position == -1) {
                return;
            }

            // Writes into the shared bean first so the adapter draws the new state and progress
            // when the row rebinds.
            versionBean.getArtiList().get(position).setState(state);
            versionBean.getArtiList().get(position).setProgress(progress);
            // Adapter rows include the header, so list index 0 becomes adapter row 1 when a header
            // is present. The "item" payload asks the adapter for a partial rebind of that row.
            adapter.notifyItemChanged(adapter.getHeaderCount() > 0 ? position + 1 : position, "item");

            //如果状态是失败则提示失败原因
            if (state == InstallStatus.RETRY.value) {
                ToastUtil.showShortToast(info);
            }
        }
    };

    /*******************************************************
     * Public Methods
     *******************************************************/
    public static InternalDetailFragment newInstance(String version, AppListBusiness.ArtiListMapBean.VersionBean version_bean, int businessId, String appIconUrl, String appName) {

        // The bundle keys here must match the keys read back in onCreate.
        InternalDetailFragment fragment = new InternalDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("versionBean", version_bean);
        bundle.putString("appIconUrl", appIconUrl);
        bundle.putString("appName", appName);
        bundle.putString("version", version);
        bundle.putInt("businessId", businessId);

        fragment.setArguments(bundle);
        return fragment;
    }

    /*******************************************************
     * Override
     *******************************************************/
    @Override
    protected void initList(SmartRefreshLayout refreshLayout, EmptyRecyclerView recyclerView) {
        // When the activity is gone nothing is set up, and adapter, holders and dialog stay null.
        if (!ActivityUtils.isAlive(context)) {
            return;
        }
        //排序
        sortArtiList();
        //更新安装状态
        updateItemStates();
        //注册下载进度广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The receiver reads the state, progress, apkUrl and info extras from intents carrying
            // this action.
            context.registerReceiver(downloadReceiver, new IntentFilter("com.heytap.ocsp.client.utils.download.DownRunnable"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(downloadReceiver, new IntentFilter("com.heytap.ocsp.client.utils.download.DownRunnable"));
        }

        // The list comes whole from the arguments, so pull-to-refresh and load-more are turned
        // off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new InternalDetailAdapter(context);
        tipsDialog = new CommonTipsDialog2(context);

        // Inflated against the RecyclerView without attaching, so the header gets that parent's
        // layout params and the adapter places it.
        View headView = LayoutInflater.from(context).inflate(R.layout.fragment_internal_detail_2, recyclerView, false);
        headHolder = new HeadViewHolder(headView);
        bindHeader();

        View footView = LayoutInflater.from(context).inflate(R.layout.fragment_internal_detail, recyclerView, false);
        footHolder = new FootViewHolder(footView);

        adapter.addFooterView(footView);
        adapter.addHeaderView(headView);
        recyclerView.setAdapter(adapter);

        // With no packages, header and footer are hidden and only a message shows; this also keeps
        // the header clicks that read item 0 from being reached.
        if (versionBean.getArtiList().isEmpty()) {
            headView.setVisibility(View.GONE);
            footView.setVisibility(View.GONE);
            showMessage(getString(R.string.string_050e));
        } else {
            // An installed package hides the empty-package hint, its divider and the expand
            // footer.
            headHolder.emptyPackageLayout.setVisibility(installed ? View.GONE : View.VISIBLE);
            headHolder.emptyPackageLine.setVisibility(installed ? View.GONE : View.VISIBLE);
            footHolder.expandPackageLayout.setVisibility(installed ? View.GONE : View.VISIBLE);
            footHolder.expandPackageText.setText(R.string.string_0ae3);
            // The edit mode starts from expanded, which is false on the first call.
            adapter.setEditMode(expanded);
            adapter.setData(versionBean.getArtiList());
        }

        // Listeners are attached last because they need the dialog, both holders and the adapter
        // created above.
        bindHeaderClicks();
        bindAdapterListeners();
    }

    @Override
    public boolean hasPadding() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so DownloadEvent posts reach this
        // fragment for its whole life.
        EventBus.getDefault().register(this);
        context = getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            versionBean = (AppListBusiness.ArtiListMapBean.VersionBean) arguments.getSerializable("versionBean");
            appIconUrl = arguments.getString("appIconUrl");
            appName = arguments.getString("appName");
            version = arguments.getString("version");
            // A missing businessId keeps the field's current value, which is 0 on a new fragment.
            businessId = arguments.getInt("businessId", businessId);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The receiver registered in initList is removed here with the same context.
        context.unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so it may touch the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DownloadEvent event) {
        if (!ActivityUtils.isAlive(context)) {
            return;
        }

        // An event without a URL is ignored, but the event's URL is never matched against rows:
        // any valid event re-queries every row that has the install flag.
        if (TextUtils.isEmpty(event.getUrl())) {
            Log.e("PackageInstall", "onMessageEvent TextUtils.isEmpty(url)=true");
            return;
        }

        //刷新状态
        for (int i = 0; i < versionBean.getArtiList().size(); i++) {
            if (versionBean.getArtiList().get(i).isInstall()) {
                refreshItemState(i, versionBean.getArtiList().get(i));
            }
        }
    }


    //取消下载
    private void cancelDownload(String url) {
        // Pauses and removes the first runnable with this URL, then stops, so the loop never reads
        // past a shifted index; with no match nothing happens.
        for (int i = 0; i < GlobalVariable.downRunnableList.size(); i++) {
            DownloadRunnable downloadRunnable = GlobalVariable.downRunnableList.get(i);
            if (downloadRunnable.getUrl().equals(url)) {
                downloadRunnable.pause();
                GlobalVariable.downRunnableList.remove(i);
                break;
            }
        }
    }

    //刷新UI状态
    private void refreshItemState(int position, AppListBusiness.ArtiListMapBean.VersionBean.ArtiListBean artiListBean) {
        // Recomputes the row's state from the device through InstallStatusUtil, using the
        // package's URL, name, version name, version code and size, then redraws only that row.
        int upgradeStatus = InstallStatusUtil.getInstallStatus(context, artiListBean.getOcsDownloadUrl(), artiListBean.getPackageName(), artiListBean.getApkVersionName(), artiListBean.getApkVersionCode(), artiListBean.getApkSize());
        Log.e("PackageInstall", "onMessageEvent refreshListState upgradeStatus=" + upgradeStatus);
        artiListBean.setState(upgradeStatus);
        adapter.notifyItemChanged(adapter.getHeaderCount() > 0 ? position + 1 : position, "item");
    }

    @SuppressLint("DefaultLocale")
    private void startDownload(int position) {

        //如果出现过下载线程被杀，列表没被清除的情况
        for (int i = 0; i < GlobalVariable.downRunnableList.size(); i++) {
            if (GlobalVariable.downRunnableList.get(i).isFinished()) {
                GlobalVariable.downRunnableList.remove(i);
                i--;
            }
        }

        // When exactly one unfinished runnable remains, a toast formatted with the count 1 is
        // shown and no new download starts.
        if (GlobalVariable.downRunnableList.size() == 1) {
            ToastUtil.showShortToast(String.format(getString(R.string.string_050c), 1));
            return;
        }

        //开始下载
        versionBean.getArtiList().get(position).setState(InstallStatus.DOWNLOADING.value);
        adapter.notifyItemChanged(adapter.getHeaderCount() > 0 ? position + 1 : position, "item");
        ExecutorService executor = ThreadPoolHelper.getInstance().getExecutor();
        String downloadUrl = versionBean.getArtiList().get(position).getOcsDownloadUrl();
        String packageName = versionBean.getArtiList().get(position).getPackageName();

        DownloadRunnable downloadRunnable = new DownloadRunnable(packageName, downloadUrl, 2, OCSPApplication.getInstance().getLogDir(), "");
        // The runnable runs on the shared pool, and progress comes back to downloadReceiver by
        // broadcast.
        executor.execute(downloadRunnable);
        //下载任务缓存
        GlobalVariable.downRunnableList.add(downloadRunnable);
    }

    /**
     * 根据OCS包文件可安装的状态进行排序(可安装包优先)
     */
    private void sortArtiList() {
        // Sorts in place the same list the adapter shows. Collections.sort is stable, so packages
        // with equal canInstall keep their order.
        Collections.sort(versionBean.getArtiList(), (o1, o2) -> compareByCanInstall(o1, o2));
    }

    private static int compareByCanInstall(AppListBusiness.ArtiListMapBean.VersionBean.ArtiListBean o1, AppListBusiness.ArtiListMapBean.VersionBean.ArtiListBean o2) {
        // Reversed subtraction gives descending order: canInstall values 0, 1, 0 sort to 1, 0, 0,
        // so installable packages come first.
        return o2.getCanInstall() - o1.getCanInstall();
    }

    /**
     * 提交APK下载请求并上报
     */
    private void requestApkDownload(int position) {
        // Every request field comes from the package at this position, and the request object is
        // reported as JSON after it is submitted.
        AppListBusiness.ArtiListMapBean.VersionBean.ArtiListBean bean = versionBean.getArtiList().get(position);
        ApkDownloadReq req = new ApkDownloadReq();
        req.setBusinessId(businessId);
        req.setApkVersion(bean.getApkVersionName());
        req.setPackageName(bean.getPackageName());
        req.setApkFileName(bean.getFileName());
        req.setArtifactStatus(bean.getArtifactStatus());
        ApiRequestUtil.submitRequest(context, req);

        //上报下载事件
        BuryReporter.report(context, 8L, "下载APK", JSON.toJSONString(req));
    }

    /**
     * 设置订阅
     */
    private void subscribe(String versionText) {
        // The first argument is the business id and the second the version text picked in the
        // dialog; 0 is passed as the last argument.
        ApiFactory.createTaskApi()
                .subscribeBusiness(businessId, versionText, 0)
                .enqueue(new ResponseCallback<Object>(context) {
                    @Override
                    public void onServerError(int code, String msg) {
                        ToastUtil.showShortToast(msg);
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<Object>> callResponse, ResponseMsg<Object> responseMsg, Object response) {
                        ToastUtil.showShortToast(InternalDetailFragment.this.getString(R.string.string_0b2e));
                        // The status goes back only when the host is an InternalDetailActivity; a
                        // server error just shows its message.
                        if (InternalDetailFragment.this.getActivity() instanceof InternalDetailActivity) {
                            ((InternalDetailActivity) InternalDetailFragment.this.getActivity()).applySubscribeStatus(versionText);
                        }
                    }
                });
    }

    //更新各项下载状态
    private void updateItemStates() {
        // Each package gets exactly one state: URL_NULL when it has no download URL, a live
        // install status when it has a URL and the install flag, and NOT_SUIT_PHONE otherwise.
        for (int i = 0; i < versionBean.getArtiList().size(); i++) {
            //1、是否已安装
            if (versionBean.getArtiList().get(i).isInstall()) {
                installed = true;
            }

            //2、下载地址
            if (TextUtils.isEmpty(versionBean.getArtiList().get(i).getOcsDownloadUrl())) { // 下载地址为空
                versionBean.getArtiList().get(i).setState(InstallStatus.URL_NULL.value);
            } else if (versionBean.getArtiList().get(i).isInstall()) { // 已适配
                // The live status comes from InstallStatusUtil, using the package's URL, name,
                // version name, version code and size.
                int upgradeStatus = InstallStatusUtil.getInstallStatus(context, versionBean.getArtiList().get(i).getOcsDownloadUrl(), versionBean.getArtiList().get(i).getPackageName(), versionBean.getArtiList().get(i).getApkVersionName(), versionBean.getArtiList().get(i).getApkVersionCode(), versionBean.getArtiList().get(i).getApkSize());
                versionBean.getArtiList().get(i).setState(upgradeStatus);
            } else { //当地址有，适配为false时，说明该机型不适应该包
                versionBean.getArtiList().get(i).setState(InstallStatus.NOT_SUIT_PHONE.value);
            }
        }
    }

    private void bindAdapterListeners() {
        // The row's current state picks the action, so these branches depend on states set by
        // updateItemStates, refreshItemState, the receiver and startDownload.
        adapter.setItemClickListener(new InternalDetailAdapter.OnItemClickListener() {
            @Override
            public void onInstallClick(View view, int position) {
                AppListBusiness.ArtiListMapBean.VersionBean.ArtiListBean bean = versionBean.getArtiList().get(position);
                if (bean.getState() == InstallStatus.DOWNLOADING.value) {//正在下载，取消
                    cancelDownload(bean.getOcsDownloadUrl());
                } else if (bean.getState() == InstallStatus.INSTALL.value) {//文件删除，下载完成后，还是去下载
                    // If the file is already on the device, a Downloaded broadcast with progress
                    // 100 is sent instead of downloading again. Otherwise the row goes back to
                    // DOWNLOAD and a toast is shown.
                    if (ApkInstallUtil.isDownloaded(context, bean.getOcsDownloadUrl())) { //已下载
                        OCSPApplication.getInstance().sendBroadcast(DownloadRunnable.buildStateIntent("com.heytap.ocsp.client.utils.download.Downloaded"
                                , bean.getPackageName(), bean.getState(), 100
                                , bean.getOcsDownloadUrl(), ""));
                    } else {
                        bean.setState(InstallStatus.DOWNLOAD.value);
                        adapter.notifyItemChanged(
                                adapter.getHeaderCount() > 0 ? position + 1 : position,
                                "item");
                        ToastUtil.showShortToast(getString(R.string.string_0510));
                    }
                } else if (bean.getState() == InstallStatus.OPEN.value) {//已安装，打开
                    AppLauncher.startBusinessPackage(context, bean.getPackageName(), businessId, new RequireBean(), null, null, "", 1, 1);
                } else if (bean.getState() == InstallStatus.UPDATE.value) {//可升级，显示升级弹框
                    // The dialog keeps its type and the row position, and onDialogResult reads
                    // both back to start the upgrade download.
                    tipsDialog.setData(InstallStatus.UPDATE.value);
                    tipsDialog.setExtra(position);
                    tipsDialog.setTitle(getString(R.string.string_050b));
                    tipsDialog.showSafely();
                } else {//下载
                    // Only a plain DOWNLOAD state submits the download request and report; any
                    // other state in this branch starts the download without them.
                    if (bean.getState() == InstallStatus.DOWNLOAD.value) {
                        requestApkDownload(position);
                    }
                    startDownload(position);
                }
            }

            @Override
            public void onBaseInfoClick(View view, int position) {
                Intent intent = new Intent(context, AppInfoActivity.class);
                // Opens the detail page for the tapped package, keyed by its apk id.
                intent.putExtra("apkId", versionBean.getArtiList().get(position).getApkId());
                startActivity(intent);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void bindHeader() {
        ImageLoadUtils.loadImage(appIconUrl, headHolder.appImage);
        headHolder.appName.setText(appName);
        // Appending "" turns the numeric count into text; setText with a bare int would be read as
        // a resource id.
        headHolder.downloadNum.setText(versionBean.getDownLoadNum() + "");
        headHolder.time.setText(versionBean.getUpdateTime());
        headHolder.buildTime.setText(versionBean.getBuildTime());
        headHolder.versionName.setText(versionBean.getVersionName());
        //订阅图标
        updateSubscriptionIcon();

        // The description and its expand flag come from the first package after sorting, so the
        // header text follows whichever package sorts first.
        if (!versionBean.getArtiList().isEmpty()) {//有版本，进行版本描述加载，展开折叠处理
            TextCollapser.setCollapsibleText(
                    context,
                    headHolder.introduce,
                    versionBean.getArtiList().get(0).getVersionDesc(),
                    headHolder.expandImage,
                    versionBean.getArtiList().get(0).isExpand());
        }
        headHolder.expandImage.setOnClickListener(this::onExpandClick);
    }

    private void bindHeaderClicks() {
        // The dialog result, history, subscription and footer expand handlers are set here, apart
        // from the description toggle set in bindHeader.
        tipsDialog.setResultListener(this::onDialogResult);
        headHolder.history.setOnClickListener(this::onHistoryClick);
        headHolder.subscriptionImage.setOnClickListener(this::onSubscriptionClick);
        footHolder.expandPackageLayout.setOnClickListener(this::onPackageExpandClick);
    }

    //版本简介展开收起点击事件
    private void onExpandClick(View view) {
        // Flips the first package's stored flag and redraws the text with it; the flag lives on
        // the bean, so it persists as long as the bean does.
        versionBean.getArtiList().get(0).setExpand(!versionBean.getArtiList().get(0).isExpand());
        TextCollapser.setCollapsibleText(
                context,
                headHolder.introduce,
                versionBean.getArtiList().get(0).getVersionDesc(),
                headHolder.expandImage,
                versionBean.getArtiList().get(0).isExpand());
    }

    //升级弹框点击事件
    private void onDialogResult(boolean result) {
        if (result) {
            // Both values were stored as Integer in onInstallClick, so the unboxing casts match
            // what was stored.
            int dialogType = (Integer) tipsDialog.getData();
            int position = (Integer) tipsDialog.getExtra();
            if (dialogType == InstallStatus.UPDATE.value) {
                startDownload(position);
            }
        }
    }

    //跳转版本历史列表
    private void onHistoryClick(View view) {
        // Maps the version text to its ArtifactVersion value; text that matches none of the four
        // sends status 0.
        int status = 0;
        if (ArtifactVersion.ALPHA.getVersion().equals(version)) {
            status = ArtifactVersion.ALPHA.getValue();
        } else if (ArtifactVersion.BETA.getVersion().equals(version)) {
            status = ArtifactVersion.BETA.getValue();
        } else if (ArtifactVersion.RC.getVersion().equals(version)) {
            status = ArtifactVersion.RC.getValue();
        } else if (ArtifactVersion.RLS.getVersion().equals(version)) {
            status = ArtifactVersion.RLS.getValue();
        }

        Intent intent = new Intent(context, InternalHistoryActivity.class);
        intent.putExtra("artifactStatus", status);
        intent.putExtra("businessId", businessId);
        startActivity(intent);
    }

    //订阅弹框按钮点击事件
    private void onSubscriptionClick(View view) {
        // Also guards against a null activity, since the casts below need the host.
        if (!ActivityUtils.isAlive(getActivity())) {
            return;
        }
        SubscriptionDialog dialog = new SubscriptionDialog(getActivity());
        dialog.setListener(this::subscribe);
        dialog.showSafely();
        // The host must be an InternalDetailActivity; the dialog is filled after it is shown, with
        // the subscribed and available statuses built by that activity.
        dialog.setVersionsFromText(((InternalDetailActivity) getActivity()).buildSubscribeStatus());
        dialog.setLayoutsFromText(((InternalDetailActivity) getActivity()).buildAvailableStatus());
    }

    private void onPackageExpandClick(View view) {
        //展开收起点击事件
        if (!installed) {
            expanded = !expanded;
            adapter.setEditMode(expanded);
        }
        // The label follows the adapter's edit mode and the icon follows expanded; the two stay in
        // step because they change together above.
        footHolder.expandPackageText.setText(adapter.isEditMode() ? R.string.string_0ae2 : R.string.string_0ae3);
        ImageLoadUtils.loadResourceSimple(expanded ? R.drawable.drawable_0516 : R.drawable.drawable_0515, footHolder.expandPackageImage);
    }

    //更新订阅图标
    public void updateSubscriptionIcon() {
        // Safe to call before initList or before the arguments are read; it does nothing until
        // both are set.
        if (versionBean != null && headHolder != null) {
            // A status of 1 shows the subscribed icon; any other value shows the unsubscribed one.
            if (versionBean.getArtiSubscribeStatus() == 1) {//已订阅
                headHolder.subscriptionImage.setImageResource(R.drawable.drawable_0b28);
            } else {//未订阅
                headHolder.subscriptionImage.setImageResource(R.drawable.drawable_0b27);
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    static class HeadViewHolder {
        @BindView(R.id.app_image)
        AppCompatImageView appImage;
        @BindView(R.id.app_name)
        AppCompatTextView appName;
        /**
         * This id comes from the library's R class rather than the app's, matching the lookup used
         * when binding.
         */
        @BindView(butterknife.R.id.time)
        AppCompatTextView time;
        @BindView(R.id.download_num)
        AppCompatTextView downloadNum;
        @BindView(R.id.subscription_image)
        AppCompatImageView subscriptionImage;
        @BindView(R.id.history)
        ShapeTextView history;
        @BindView(R.id.head_top_layout)
        LinearLayout headTopLayout;
        @BindView(R.id.build_time)
        AppCompatTextView buildTime;
        @BindView(R.id.version_name)
        AppCompatTextView versionName;
        @BindView(R.id.introduce)
        AppCompatTextView introduce;
        @BindView(R.id.expand_image)
        AppCompatImageView expandImage;
        @BindView(R.id.empty_package_layout)
        LinearLayout emptyPackageLayout;
        @BindView(R.id.empty_package_line)
        View emptyPackageLine;

        public HeadViewHolder(View headView) {
            ButterKnife.bind(this, headView);
        }
    }

    @SuppressLint("NonConstantResourceId")
    static class FootViewHolder {
        @BindView(R.id.expand_package_layout)
        LinearLayout expandPackageLayout;
        @BindView(R.id.expand_package_image)
        AppCompatImageView expandPackageImage;
        @BindView(R.id.expand_package_text)
        AppCompatTextView expandPackageText;

        public FootViewHolder(View footView) {
            ButterKnife.bind(this, footView);
        }
    }
}
