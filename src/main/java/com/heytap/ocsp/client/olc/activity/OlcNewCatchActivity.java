/*
 * Runs one manual log capture for a draft through a bound log service. The page reads the draft
 * from the intent, asks the service for the log state and config, and lets the user start, end,
 * restart or give up a capture. Every service request goes through OlcProcessUtil with the one
 * callback onOlcResult. That callback dispatches on the request code, updates the shared status,
 * duration and startTime fields, starts or stops the elapsed-time timer and redraws through
 * resetPage. A second timer polls the state every two seconds while the service reports packing,
 * and a finished capture sends the draft on to AutoCatchActivity or back to the caller.
 */
package com.heytap.ocsp.client.olc.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.heytap.nearx.uikit.widget.NearSwitch;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.bean.olc.LogConfig;
import com.heytap.ocsp.client.bean.olc.OlcCatchingWayBean;
import com.heytap.ocsp.client.bean.olc.status.GetLogState;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.BaseDialog;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog2;
import com.heytap.ocsp.client.common.view.dialog.ExpandDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.dao.entity.OlcDraft;
import com.heytap.ocsp.client.fenum.OlcCatchWayEnum;
import com.heytap.ocsp.client.olc.OlcDialogHelper;
import com.heytap.ocsp.client.olc.OlcLogger;
import com.heytap.ocsp.client.olc.OlcProcessUtil;
import com.heytap.ocsp.client.olc.OlcResultCode;
import com.platform.oms.oauth.R;

import service.OlcProcessCallback;

import app.util.DateUtil;
import app.util.HtmlImageLoader;
import app.util.ImageLoadUtils;
import app.util.SpUtil;
import app.util.SpanStyler;
import app.util.TickCountdown;
import app.util.ToastUtil;

/*
 * 手动抓取页面 - 抓取操作页面
 */
@SuppressLint("NonConstantResourceId")
public class OlcNewCatchActivity extends BaseActivity {

    /**
     * The one callback handed to every service request. It stays null until checkLoginAndInit
     * finds the service bound, and onResume skips its state query while it is null.
     */
    private OlcProcessCallback processCallback;

    /**
     * Filled by each GET_CONFIG reply; applyLogConfig then edits this object and uploads it on the
     * UI thread.
     */
    LogConfig logConfig;//日志配置类

    /**
     * Created on first use, so its config list is read from the draft only once; later opens reuse
     * the same dialog.
     */
    ExpandDialog scenesDialog;

    /**
     * Holds the end and cancel buttons; resetPage shows it only while the status is LOGGING.
     */
    @BindView(R.id.endCatchLayout)
    LinearLayout endCatchLayout;

    //异常步骤
    @BindView(R.id.olcCatchStep)
    AppCompatTextView olcCatchStep;

    //抓取页面容器
    @BindView(R.id.reCatchLayout)
    LinearLayout reCatchLayout;

    //重启抓取按钮
    @BindView(R.id.reCatch)
    ShapeTextView reCatch;

    //结束抓取按钮
    @BindView(R.id.endCatch)
    ShapeTextView endCatch;

    //放弃抓取按钮
    @BindView(R.id.goBack)
    ShapeTextView goBack;

    /**
     * Leads to handleBack, the same path as the system back key and the title bar back button.
     */
    @BindView(R.id.cancelCatch)
    ShapeTextView cancelCatch;

    //抓取状态指示
    @BindView(R.id.catchText)
    AppCompatTextView catchText;

    //抓取时间指示
    @BindView(R.id.catchTime)
    AppCompatTextView catchTime;

    //开始抓取按钮
    @BindView(R.id.startBtn)
    ShapeTextView startBtn;

    //开始抓取按钮失败重试按钮
    @BindView(R.id.reTryLayout)
    LinearLayout reTryLayout;

    //失败后重新请求权限标识
    @BindView(R.id.reTryText)
    AppCompatTextView reTryText;

    //日志类型图标
    @BindView(R.id.logTypeIcon)
    AppCompatImageView logTypeIcon;

    //日志类型名称
    @BindView(R.id.logTypeName)
    AppCompatTextView logTypeName;

    //是否开启录制手机屏幕的开关
    @BindView(R.id.nearSwitch)
    NearSwitch nearSwitch;

    //是否开启录制手机屏幕的说明布局
    @BindView(R.id.screenRecordLayout)
    LinearLayout screenRecordLayout;
    //是否开启录制手机屏幕的说明布局的标题
    @BindView(R.id.screenRecordDes)
    AppCompatTextView screenRecordDes;

    //正在打包提示Tips
    @BindView(R.id.packRunningTips)
    AppCompatTextView packRunningTips;
    //场景分类
    @BindView(R.id.scenesLayout)
    ShapeLinearLayout scenesLayout;
    /**
     * Shows the chosen scene text, or a default string when the draft has no scene info yet;
     * greyed out once the scene is locked.
     */
    @BindView(R.id.scenes)
    AppCompatTextView scenes;
    /**
     * Gets a red asterisk in onCreate when needsScenes says a scene is required.
     */
    @BindView(R.id.scenesTitle)
    AppCompatTextView scenesTitle;


    //抓取已持续时长的偏移，首次获取到抓取中状态时取返回的duration。
    private long startTime = 0L;
    //是否已确认离开抓取页面，放弃抓取成功后据此结束页面。
    boolean pendingFinish = false;
    //抓取耗时计时器
    TickCountdown catchCountdown = new TickCountdown(Integer.MAX_VALUE, 1000, new TickCountdown.TickListener() {
        // Runs once a second. Elapsed time is Integer.MAX_VALUE minus the tick value, and the
        // clock shows that plus startTime, the duration the service reported when the capture was
        // first seen in LOGGING.
        @SuppressLint({"SetTextI18n", "DefaultLocale"})
        @Override
        public void onTick(long tick) {
            //更新已获取到的耗时
            duration = Integer.MAX_VALUE - tick;
            catchTime.setText(DateUtil.formatClockTime(duration + startTime));

            //前3s禁用结束抓取按钮
            if (duration + startTime <= 3000) {
                endCatch.setClickable(false);
                // The label counts down with integer division: at 1000 ms it shows (4000 - 1000) /
                // 1000 = 3 s, at 3000 ms it shows 1 s.
                endCatch.setText(String.format("%s %d s", getString(R.string.string_08e8), (4000 - duration - startTime) / 1000));
                endCatch.setAlpha(0.5f);
            } else {
                endCatch.setClickable(true);
                endCatch.setText(getString(R.string.string_08e8));
                endCatch.setAlpha(1f);
            }
        }

        @Override
        public void onFinish(boolean finished) {

        }
    });

    //每2s查询一次日志状态，状态非正在打包时停止。
    TickCountdown logStateCountdown = new TickCountdown(Integer.MAX_VALUE, 2000, new TickCountdown.TickListener() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long tick) {
            // The reply goes through onOlcResult, whose GET_LOG_STATE branch calls resetPage, and
            // resetPage cancels this timer as soon as the status is no longer PACKING.
            OlcProcessUtil.getLogState(processCallback);
        }

        @Override
        public void onFinish(boolean finished) {

        }
    });

    /**
     * Hides every status view and restores clickability and alpha, then shows only the views for
     * the current status. It touches views, so callers on a service callback go through
     * resetPageOnUi.
     */
    private void resetPage() {
        catchText.setVisibility(View.GONE);
        catchTime.setVisibility(View.GONE);
        startBtn.setVisibility(View.GONE);
        endCatchLayout.setVisibility(View.GONE);
        reCatchLayout.setVisibility(View.GONE);
        packRunningTips.setVisibility(View.GONE);
        startBtn.setClickable(true);
        reCatch.setClickable(true);
        goBack.setClickable(true);
        setViewsAlpha(true, startBtn, reCatch);
        screenRecordLayout.setAlpha(1.0f);
        nearSwitch.setClickable(true);

        // Once the service reports any status but NONE, a chosen scene is locked so the log keeps
        // the scene it was captured under.
        if (status != GetLogState.CatchStatus.NONE.status) {
            //锁定场景
            if (needsScenes() && draft.getScenesId() > 0) {
                draft.setCanChangeScenes(false);
            }

            applyScenesLock();
        }

        OlcLogger.logOlc("resetPage" + "   status=" + status + "   fileKey=" + fileKey + "  fileName=" + fileName + "  duration=" + duration);
        // With no capture in progress, hasCatch picks between the first start button and the
        // restart controls showing the last captured time.
        if (status == GetLogState.CatchStatus.NONE.status) {
            if (!hasCatch) {
                startBtn.setVisibility(View.VISIBLE);
            } else {
                reCatchLayout.setVisibility(View.VISIBLE);
                catchTime.setVisibility(View.VISIBLE);
                catchTime.setText(DateUtil.formatClockTime(duration + startTime));
            }
        } else if (status == GetLogState.CatchStatus.LOGGING.status) {
            catchText.setVisibility(View.VISIBLE);
            endCatchLayout.setVisibility(View.VISIBLE);
            catchTime.setVisibility(View.VISIBLE);
            catchTime.setText(DateUtil.formatClockTime(duration + startTime));
        } else if (status == GetLogState.CatchStatus.PACKING.status) {
            // While packing, a new-catch page shows a disabled start button and any other page a
            // disabled restart button; both dim the screen-record switch and start polling.
            if (newCatch) {
                startBtn.setVisibility(View.VISIBLE);
                startBtn.setClickable(false);
                setViewsAlpha(false, startBtn);
            } else {
                reCatchLayout.setVisibility(View.VISIBLE);
                catchTime.setVisibility(View.VISIBLE);
                catchTime.setText(DateUtil.formatClockTime(duration + startTime));
                reCatch.setClickable(false);
                setViewsAlpha(false, reCatch);
            }
            packRunningTips.setVisibility(View.VISIBLE);
            screenRecordLayout.setAlpha(0.5f);
            nearSwitch.setClickable(false);
            if (!logStateCountdown.isRunning()) {
                logStateCountdown.start();
            }
        } else if (status == GetLogState.CatchStatus.PACKED.status || status == GetLogState.CatchStatus.LOGGED.status) {
            reCatchLayout.setVisibility(View.VISIBLE);
            catchTime.setVisibility(View.VISIBLE);
            catchTime.setText(DateUtil.formatClockTime(duration + startTime));

        }

        // Polling runs only during PACKING; every other status stops it here.
        if ((status != GetLogState.CatchStatus.PACKING.status) && logStateCountdown.isRunning()) {
            logStateCountdown.cancel();
        }
    }

    //抓取状态
    int status;

    //已抓取的时间
    long duration;

    //已抓取日志的 fileKey
    String fileKey;

    //已抓取日志的 fileName
    String fileName;

    //旧草稿信息
    OlcDraft draft; //部分信息反馈过程中会刷新,注意处理

    //新建日志场景
    boolean newCatch;

    //是否有抓取记录
    boolean hasCatch;

    /**
     * Stores the total time, duration plus startTime, in the draft. A new catch opens
     * AutoCatchActivity with the draft; otherwise the draft goes back to the caller under result
     * code 200, with setAuto(false) only when some time was captured. The parameters are not read.
     */
    private void finishCatch(int requestCode, int resultCode, String result) {
        OlcLogger.logOlc("hand catch duration=" + duration);
        draft.setDuration(duration + startTime);
        //新建抓取返回解析日志类型抓取跳转
        if (newCatch) {
            Intent intent = new Intent(this, AutoCatchActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("olcDraft", draft);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            if (duration + startTime > 0) {
                draft.setAuto(false);
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("olcDraft", draft);
            intent.putExtras(bundle);
            setResult(200, intent);
        }

        finish();
    }

    private void startCountdown() {
        catchCountdown.start();
    }

    /**
     * 点击系统的返回按钮或页面的返回按钮时的处理逻辑
     */
    private void handleBack() {
        // On a new catch that is not logging, the page closes here.
        if (newCatch && status != GetLogState.CatchStatus.LOGGING.status) {
            finish();
        }

        // While LOGGING, leaving needs confirmation because the capture must be given up first; in
        // any other status the page just closes.
        if (status == GetLogState.CatchStatus.LOGGING.status) {
            CommonTipsDialog2 dialog = getCommonTipsDialog();
            dialog.showSafely();
        } else {
            finish();
        }
    }

    /**
     * Builds the bottom leave-confirmation dialog; the user's answer goes to onLeaveConfirmed.
     */
    private CommonTipsDialog2 getCommonTipsDialog() {
        CommonTipsDialog2 dialog = new CommonTipsDialog2(this);
        dialog.setTitle(getString(R.string.string_08bc))
                .setCancelText(getString(R.string.dialog_cancel))
                .setCancelColor(getColor(R.color.theme_blue))

                .setSureText(getString(R.string.string_08bb))
                .setSureColor(getColor(R.color.theme_blue))
                .setLocation(BaseDialog.LocationEnum.BOTTOM)
                .setResultListener(this::onLeaveConfirmed);
        return dialog;
    }

    /**
     * 展示场景dialog
     */
    private void showScenesDialog() {
        if (scenesDialog == null) {
            scenesDialog = new ExpandDialog(this);
            // The config list is set only when the dialog is created, so later changes to the
            // draft's list are not picked up.
            scenesDialog.setConfigs(draft.getBindScenesConfigList());
        }
        OlcLogger.logOlc("getBindScenesConfigList=" + draft.getBindScenesConfigList().toString());
        // The listener is set again on every open; a selection is handled by onScenesSelected.
        scenesDialog.setListener(this::onScenesSelected);
        scenesDialog.showSafely();
    }

    /**
     * Shows a tooltip anchored on the screen-record switch that goes away on a touch inside or
     * outside it, or by itself.
     */
    private void showScreenRecordDialog() {
        com.heytap.nearx.uikit.widget.NearToolTips topTip = new com.heytap.nearx.uikit.widget.NearToolTips(
                getWindow(), getColor(R.color.theme_blue), 10F, 1);
        topTip.setContent(getString(R.string.string_0903));
        topTip.setDismissOnTouchOutside(true);
        topTip.setDismissOnTouchSelf(true);
        topTip.setAutoDismiss(true);
        topTip.setContentTextColor(getColor(R.color.theme_white));
        topTip.show(nearSwitch);
    }

    /**
     * 展示提示弹窗，如果有
     */
    private void showRequireMessage() {
        // 如果存在必填提示，没有的不显示
        String msg = draft.getRequireMessage();
        // Drafts without a required-message text show no dialog.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        new CommonTipsDialog(this)
                .setTipsText(draft.getRequireMessage())
                .setSureText(getString(R.string.string_08ef))
                .showSafely();
    }

    /**
     * 展示录屏开关常开确认弹窗
     */
    private void showSwitchTipDialog() {
        // Bottom placement is set both by overriding getLocation and through setLocation below.
        CommonTipsDialog2 dialog = new CommonTipsDialog2(this) {
            @Override
            public LocationEnum getLocation() {
                return LocationEnum.BOTTOM;
            }
        };
        dialog.setTitle(getString(R.string.string_08ee))
                .setInfo(getString(R.string.string_08be))
                .setCancelText(getString(R.string.string_03ef))
                .setSureText(getString(R.string.string_03df))
                .setLocation(BaseDialog.LocationEnum.BOTTOM)
                .setResultListener(this::onAlwaysOpenConfirmed);
        dialog.showSafely();
    }

    /**
     * 展示重新抓取确认弹窗
     */
    private void showRestartConfirm() {
        // hasCatch is set before the user answers, so it stays true even if the restart is
        // cancelled.
        hasCatch = true;//标记被人抓取过
        OlcDialogHelper.showRestartDialog(this, this::onRestartConfirmed);
    }

    private void bindCallback() {
        processCallback = this::onOlcResult;
    }

    private synchronized void resetPageOnUi() {
        // Posts the redraw to the main thread, so resetPage always works on views from the UI
        // thread whichever thread the service reply arrives on.
        runOnUiThread(() -> resetPage());
    }

    /**
     * Only sets opacity, full for usable and half for disabled; callers set clickability on their
     * own.
     */
    private void setViewsAlpha(boolean canClick, ShapeTextView... views) {
        for (ShapeTextView v : views) {
            v.setAlpha(canClick ? 1.0f : 0.5f);
        }
    }

    private void showNoScenesDialog() {
        new CommonTipsDialog(this)
                .setTipsText(R.string.string_0914)
                .setSureText(R.string.string_08ef)
                .showSafely();
    }

    /**
     * Saves the switch state into the draft, then makes one more state query. Its reply goes
     * straight to finishCatch whatever its result code, so onOlcResult never sees it.
     */
    private void saveScreenRecordAndFetch() {
        draft.setOpenRecordScreen(nearSwitch.isChecked());
        OlcProcessUtil.getLogState((requestCode, resultCode, result) -> {
            finishCatch(requestCode, resultCode, result);
        });
    }

    /**
     * Clears the stored file key and name on every start attempt. While PACKING it only shows a
     * toast and asks for the state again. When a scene is required but its id is still 0 the
     * no-scene dialog opens; otherwise the scene is locked and the start request is sent, with the
     * reply handled in onOlcResult's START_CATCH_LOG branch.
     */
    private void startCatch() {
        hasCatch = true;
        fileKey = null;
        fileName = null;
        if (status == GetLogState.CatchStatus.PACKING.status) {
            ToastUtil.showShortToast(getString(R.string.string_092b));
            OlcProcessUtil.getLogState(processCallback);
            return;
        }
        if (needsScenes()) {
            if (draft.getScenesId() == 0) {
                showNoScenesDialog();
                return;
            }
            draft.setCanChangeScenes(false);
        }
        OlcProcessUtil.startCatchLog(draft.getLogType(), draft.getFeature(), processCallback);
        OlcDialogHelper.showTipsDialog(this);
    }

    private void startTimerOnUi() {
        runOnUiThread(this::startCountdown);
    }

    private void stopTimerOnUi() {
        runOnUiThread(this::stopTimer);
    }

    /**
     * Only locks the scene row; nothing in this class unlocks it again.
     */
    private void applyScenesLock() {
        if (!draft.getCanChangeScenes()) {
            scenes.setTextColor(getColor(R.color.theme_gray));
            scenesLayout.setClickable(false);
        }
    }

    /**
     * Ending is blocked while the service is packing; otherwise the stop reply arrives in
     * onOlcResult's STOP_CATCH_LOG branch, which finishes the page.
     */
    private void onEndCatch() {
        if (status == GetLogState.CatchStatus.PACKING.status) {
            ToastUtil.showShortToast(getString(R.string.string_092b));
            OlcProcessUtil.getLogState(processCallback);
            return;
        }
        OlcProcessUtil.stopCatchLog(processCallback);
    }

    /**
     * Returns null for log types that are not a camera feature. For camera types, scene ids 245 to
     * 250 map to fixed fault keys, and any other id also gives null.
     */
    private String getScenesDetailFault(OlcDraft draft) {
        if (!OlcProcessUtil.isCameraFeature(draft.getLogType())) {
            return null;
        }
        String detailFault = null;
        switch (draft.getScenesId()) {
            case 245:
                detailFault = "cameraaf";
                break;
            case 246:
                detailFault = "cameraisp";
                break;
            case 247:
                detailFault = "cameraafd";
                break;
            case 248:
                detailFault = "cameraawb";
                break;
            case 249:
                detailFault = "cameraaec";
                break;
            case 250:
                detailFault = "cameraother";
                break;
        }
        return detailFault;
    }

    /**
     * 上传录屏开关状态，或场景detailFault配置
     */
    private void uploadLogConfig(LogConfig logConfig) {
        //更新录屏开关状态
        if (logConfig != null
                && logConfig.getLogModels() != null
                && logConfig.getLogModels().getScreenRecordModel() != null) {
            // Each null check guards the next step in the chain; when a model is missing, that
            // model is left as it is.
            logConfig.getLogModels().getScreenRecordModel().setEnable(nearSwitch.isChecked());
        }
        // 更新detailFault
        if (logConfig != null
                && logConfig.getLogModels() != null
                && logConfig.getLogModels().getCameraModel() != null) {
            // The camera model takes the draft's detailFault, which onScenesSelected sets from the
            // chosen scene.
            logConfig.getLogModels().getCameraModel().setDetailFault(draft.getDetailFault());
        }
        // The whole config is sent back as JSON, and the reply goes through onOlcResult.
        OlcProcessUtil.updateConfig(processCallback, JSON.toJSONString(logConfig));
    }

    /**
     * The touch listener shows the switch tips; the checked-change listener starts a config
     * upload.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindSwitchListeners() {
        // 录屏日志开关触摸监听
        nearSwitch.setOnTouchListener((v, event) -> onSwitchTouch(v, event));

        // 录屏日志开关变化监听
        nearSwitch.setOnCheckedChangeListener(this::onSwitchChecked);
    }

    /**
     * Appends an asterisk to each view's current text and colours only the asterisk red; calling
     * it twice on one view adds a second asterisk.
     */
    private void markRequired(AppCompatTextView... tvs) {
        for (AppCompatTextView tv : tvs) {
            String text = tv.getText().toString() + "*";
            tv.setText(SpanStyler.colorAllTexts(text, getColor(R.color.theme_red), "*"));
        }
    }

    private void bindScenesView() {
        //场景选择 展示
        scenesLayout.setVisibility(draft.getBindScenesConfigList().isEmpty() ? View.GONE : View.VISIBLE);

        if (TextUtils.isEmpty(draft.getScenesInfo())) {
            scenes.setText(R.string.string_0526);
        } else {
            scenes.setText(draft.getScenesInfo());
            // A draft that already has scene info may arrive locked, so the lock is applied here
            // as well as in resetPage.
            applyScenesLock();
        }
    }

    /**
     * Only with the service bound does the callback get set and the first queries go out;
     * otherwise the retry link is shown and its tap binds and checks again.
     */
    private void checkLoginAndInit() {
        // 检查是否登录
        if (OCSPApplication.getInstance().isServiceBound()) {
            reTryLayout.setVisibility(View.GONE);
            bindCallback();
            initStatus();
        } else {
            reTryLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化页面各个组件的状态。
     */
    private void initStatus() {
        // Sends up to three requests: loading the log type when the draft has one, the state
        // query, and a config query that includes the camera model only when the draft has a
        // detailFault.
        OlcLogger.logOlc("hand catch initStatus,is sort?" + draft.getSort());
        if (!TextUtils.isEmpty(draft.getLogType())) {
            OlcProcessUtil.loadLogType(processCallback, draft.getLogType(), draft.getFeature());
        }
        OlcProcessUtil.getLogState(processCallback);
        OlcProcessUtil.getConfig(processCallback, TextUtils.isEmpty(draft.getDetailFault())
                ? "[\"ScreenRecordModel\"]" : "[\"ScreenRecordModel\",\"CameraModel\"]");
    }

    /**
     * A scene is required for sorting drafts and for camera log types.
     */
    private boolean needsScenes() {
        return draft.getSort() || OlcProcessUtil.isCameraFeature(draft.getLogType());
    }

    private void stopTimer() {
        catchCountdown.cancel();
    }

    /**
     * Acts only on finger lift while the switch is off. The count kept under
     * "olc_switch_click_num" starts at 1: at 1 it shows the always-open dialog and stores 2, at 2
     * and 3 it shows the tooltip and adds one, and from 4 on nothing is shown. Returning false
     * lets the switch still handle the touch.
     */
    private boolean onSwitchTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (nearSwitch.isChecked()) {
                return false;
            }
            // 按 sp 中记录的点击次数：第1次展示常开确认弹窗，第2、3次展示录屏提示
            int enterCount = SpUtil.getInt(this, "olc_switch_click_num", 1);

            if (enterCount == 1) {
                SpUtil.putValues(this, new SpUtil.KeyValue("olc_switch_click_num", enterCount + 1));
                showSwitchTipDialog();
            } else if (enterCount <= 3) {
                SpUtil.putValues(this, new SpUtil.KeyValue("olc_switch_click_num", enterCount + 1));
                showScreenRecordDialog();
            }
        }
        return false;
    }

    private void onSwitchChecked(CompoundButton buttonView, boolean isChecked) {
        // Ignores changes not made by a press, such as setChecked in onCreate or
        // onAlwaysOpenConfirmed.
        if (!buttonView.isPressed()) {
            return;
        }
        //录屏开关改变,上传logConfig。用户操作录屏开关时，需要上传录屏开关时状态。
        OlcProcessUtil.getConfig(processCallback, "[\"ScreenRecordModel\"]");
    }

    @OnClick({R.id.cancelCatch, R.id.endCatch, R.id.goBack, R.id.reCatch, R.id.startBtn, R.id.reTryText, R.id.scenesLayout, R.id.scenes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelCatch:
                handleBack();
                break;
            case R.id.endCatch:
                onEndCatch();
                break;
            case R.id.goBack:
                // Closes at once with no confirmation, unlike cancelCatch.
                finish();
                break;
            case R.id.reCatch:
                showRestartConfirm();
                break;
            case R.id.startBtn:
                startCatch();
                break;
            case R.id.reTryText:
                // Asks the application to bind the service, then checks the bound state again
                // right away.
                OCSPApplication.getInstance().bindLogService();
                checkLoginAndInit();
                break;
            case R.id.scenes:
            case R.id.scenesLayout:
                // Taps on a locked scene row are ignored.
                if (draft.getCanChangeScenes()) {
                    showScenesDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * If the service is not bound, the page closes at once. Otherwise pendingFinish is set so the
     * GIVE_UP_CATCH_LOG reply closes the page, or saves and returns the draft for a page that is
     * not a new catch.
     */
    private void onLeaveConfirmed(boolean confirmed) {
        if (confirmed) {
            //是否已绑定服务
            if (!OCSPApplication.getInstance().serviceBound) {
                // 服务未绑定时，直接结束页面
                finish();
                return;
            }
            //标记抓取页面已被离开
            pendingFinish = true;
            //放弃抓取处理
            OlcProcessUtil.giveUpCatchLog(processCallback);
        }
    }

    /**
     * Builds the scene label, e.g. "Audio" and "Noise" become "Audio > Noise". The sub-scene id
     * wins when it is positive, and the log type is replaced only for sorting drafts. Then it
     * reloads the log type and asks for the config again, so the next upload carries the new
     * detailFault.
     */
    private void onScenesSelected(int scenesId, String scenesName, int subScenesId, String subScenesName,
                                  String logType, boolean showConnectLogId, boolean mustConnectLogId, String feature) {
        String info = scenesName;
        if (!TextUtils.isEmpty(subScenesName)) {
            info = scenesName + " > " + subScenesName;
        }

        scenes.setText(info);

        draft.setScenesInfo(info);
        draft.setScenesId(subScenesId > 0 ? subScenesId : scenesId);
        if (!TextUtils.isEmpty(logType) && draft.getSort()) {
            draft.setLogType(logType);
        }
        draft.setShowConnectLogId(showConnectLogId);
        draft.setMastConnectLogId(mustConnectLogId);
        // Must come after setScenesId and setLogType, since getScenesDetailFault reads both from
        // the draft.
        draft.setDetailFault(getScenesDetailFault(draft));
        draft.setFeature(feature);

        if (!TextUtils.isEmpty(draft.getLogType())) {
            OlcLogger.logOlc("select scenes :logType" + draft.getLogType() + "feature" + draft.getFeature());
            OlcProcessUtil.loadLogType(processCallback, draft.getLogType(), draft.getFeature());
        }
        //刷新服务端的logConfig
        OlcProcessUtil.getConfig(processCallback, TextUtils.isEmpty(draft.getDetailFault())
                ? "[\"ScreenRecordModel\"]" : "[\"ScreenRecordModel\",\"CameraModel\"]");
    }

    /**
     * Sets the switch in code, so onSwitchChecked ignores the change; only a yes answer is
     * remembered for later visits.
     */
    private void onAlwaysOpenConfirmed(boolean confirmed) {
        // 如果是 yes, 开关打开，sp中标记记住，展示录屏提示弹窗，
        // 如果 no，开关关闭
        nearSwitch.setChecked(confirmed);
        if (confirmed) {
            SpUtil.putValues(this, new SpUtil.KeyValue("olc_switch_always_open", true));
            showScreenRecordDialog();
        }
    }

    /**
     * 重新抓取确认弹窗回调结果
     *
     * @param confirmed 是否确认重新抓取
     */
    private void onRestartConfirmed(boolean confirmed) {
        // Sends the give-up and start requests back to back. The give-up reply stops the timer
        // and, with pendingFinish false, queries the state; the start reply zeroes the time and
        // starts the timer again.
        if (confirmed) {
            //清除指定日志的 fileKey和 fileName
            fileKey = null;
            fileName = null;
            //先放弃当前抓取
            OlcProcessUtil.giveUpCatchLog(processCallback);
            //开始下一次抓取
            OlcProcessUtil.startCatchLog(draft.getLogType(), draft.getFeature(), processCallback);
            //展示抓取提示弹窗
            OlcDialogHelper.showTipsDialog(this);
        }
    }

    /**
     * Log配置更新 LogConfig 相关的所有UI动作
     */
    private void applyLogConfig() {
        // Runs on the UI thread because uploadLogConfig reads the switch state.
        uploadLogConfig(logConfig);
    }

    /**
     * logService 请求后的业务结果处理
     *
     * @param requestCode 请求的Code（确定本次请求的 api 是什么）
     * @param resultCode  返回的Code（确定本次请求的结果是 成功 and 失败 and 其它）
     * @param result      返回的结果
     */
    private void onOlcResult(int requestCode, int resultCode, String result) {
        // Any reply that is not a success is dropped, with no UI change.
        if (resultCode != OlcResultCode.SUCCESS.value) {
            return;
        }
        if (requestCode == GetLogState.OlcRequestCode.GET_LOG_STATE.code) {
            //注意:刷新出来日志的状态
            GetLogState logState = JSON.parseObject(result, GetLogState.class);
            status = logState.getStatus();
            OlcLogger.logOlc("startTime = " + "status=" + status);
            //抓取中，获取耗时
            if (status == GetLogState.CatchStatus.LOGGING.status) {
                //首次进入抓取页时，初始化抓取耗时startTime
                if (startTime == 0) {
                    // startTime is taken only while it is still 0. For example, if the service
                    // reports 65000 ms when the page is reopened mid-capture, the clock shows
                    // 65000 ms plus the time counted here.
                    startTime = logState.getDuration();
                    OlcLogger.logOlc("startTime = " + startTime);
                }
                //开启抓取计时器
                if (!catchCountdown.isRunning()) {
                    // Starting the timer only when it is not running keeps repeated state replies
                    // from restarting it.
                    hasCatch = true;
                    startTimerOnUi();
                }
            } else {
                //停止抓取计数器
                stopTimerOnUi();
            }
            resetPageOnUi();
        } else if (requestCode == GetLogState.OlcRequestCode.START_CATCH_LOG.code) {
            //开始抓取
            OlcLogger.logOlc("detailFault is " + draft.getDetailFault());
            // Records the capture mode with the draft uuid in preferences; the give-up and stop
            // branches reset it to an empty string.
            SpUtil.putObject(this, "olc_catching_way", new OlcCatchingWayBean(OlcCatchWayEnum.CATCH_BY_SYSTEM.value, draft.getUuid()));
            // Both parts are zeroed so the clock starts again from zero for the new capture.
            startTime = duration = 0;
            startTimerOnUi();
            OlcProcessUtil.getLogState(processCallback);
        } else if (requestCode == GetLogState.OlcRequestCode.GIVE_UP_CATCH_LOG.code) {
            OlcLogger.logOlc("OlcProcessUtil give_up_catch_log");
            //停止抓取
            SpUtil.putObject(this, "olc_catching_way", "");
            startTime = duration = 0;
            stopTimerOnUi();
            // A confirmed leave closes a new-catch page, and any other page returns the draft;
            // without it the state is queried again to redraw.
            if (pendingFinish) {
                if (newCatch) {
                    finish();
                } else {
                    saveScreenRecordAndFetch();
                }
            } else {
                OlcProcessUtil.getLogState(processCallback);
            }

        } else if (requestCode == GetLogState.OlcRequestCode.STOP_CATCH_LOG.code) {
            SpUtil.putObject(this, "olc_catching_way", "");
            stopTimerOnUi();
            // Stopping ends the page through saveScreenRecordAndFetch, then finishCatch.
            saveScreenRecordAndFetch();
        } else if (requestCode == GetLogState.OlcRequestCode.GET_CONFIG.code) {
            //获取服务端的 camera和录屏相关 配置信息
            try {
                // A parse failure is only logged; the old logConfig stays and nothing is uploaded.
                logConfig = JSON.parseObject(result, LogConfig.class);
                runOnUiThread(this::applyLogConfig);
            } catch (Exception e) {
                OlcLogger.logOlc("logConfig解析错误 Exception" + e);
            }
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_olc_new_catch);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_bar);
        setTitleRes(R.string.string_08cf, TitleBarEnum.NORMAL);

        Bundle bundle = getIntent().getExtras();
        // Without extras or a draft there is nothing to capture, so the page closes at once.
        if (bundle == null) {
            // 异常处理
            super.finish();
            return;
        }

        draft = (OlcDraft) bundle.getSerializable("olcDraft");
        if (draft == null) {
            super.finish();
            return;
        }

        // The page starts as NONE until the first state reply arrives.
        status = GetLogState.CatchStatus.NONE.status;

        newCatch = getIntent().getBooleanExtra("newCatch", false);
        duration = draft.getDuration();

        //绑定异常步骤
        if (!TextUtils.isEmpty(draft.getTestStep())) {
            olcCatchStep.setVisibility(View.VISIBLE);
            HtmlImageLoader.loadHtmlImages(this, olcCatchStep, draft.getTestStep(), null);
        } else {
            olcCatchStep.setVisibility(View.GONE);
        }

        if (needsScenes()) {
            markRequired(scenesTitle);
        }

        bindScenesView();

        // A draft that already holds captured time counts as captured, so the NONE status shows
        // restart controls instead of the start button.
        hasCatch = duration > 0;

        OlcLogger.logOlc("hand catch in,hasCatch is " + hasCatch);

        ImageLoadUtils.loadUrlNoAnimation(draft.getModuleIcon(), logTypeIcon);
        logTypeName.setText(draft.getLabel());
        screenRecordLayout.setVisibility(draft.getScreenRecording() ? View.VISIBLE : View.GONE);
        // The switch starts on only when screen recording is offered and the user earlier chose to
        // keep it always on.
        boolean initialCheck = draft.getScreenRecording() && SpUtil.getBoolean(this, "olc_switch_always_open", false);
        // Set before the listeners are bound in bindSwitchListeners, so this initial value starts
        // no upload.
        nearSwitch.setChecked(initialCheck);

        if (!TextUtils.isEmpty(draft.getScreenRecordDes())) {
            HtmlImageLoader.loadHtmlImages(this, screenRecordDes, draft.getScreenRecordDes(), null);
        }

        showRequireMessage();

        checkLoginAndInit();

        bindSwitchListeners();
    }

    @Override
    protected void onBackClick(View v) {
        handleBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the state each time the page comes back, once the callback exists.
        if (processCallback != null) {
            OlcProcessUtil.getLogState(processCallback);
        }
    }

    @Override
    protected void onDestroy() {
        // Both timers are cancelled so neither keeps ticking against views or the service after
        // the page is gone.
        catchCountdown.cancel();
        logStateCountdown.cancel();
        super.onDestroy();
    }

}
