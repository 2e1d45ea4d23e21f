/*
 * Runs one log-capture session against the OLC core service and shows its state on screen.
 * Requests go out through OlcProcessUtil, and every reply comes back to handleResult through
 * processCallback, which branches on the request code. Packing and upload progress arrive
 * separately, through the IEventObserver stub and the EventBus compress-progress subscriber. The
 * fields catchStatus, elapsedTime, duration and taskUuid are shared by these paths and drive
 * refreshPageState and the ticking clock. Stopping a capture runs stop, then transferOnly, then
 * addProcessTask in that order. Finishing returns duration and upload identifiers through
 * putResultExtras.
 */
package com.heytap.ocsp.client.olc.activity;

import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.heytap.nearx.uikit.widget.NearSwitch;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.bean.event.OlcCompressProgressEvent;
import com.heytap.ocsp.client.bean.olc.FileInfo;
import com.heytap.ocsp.client.bean.olc.LogConfig;
import com.heytap.ocsp.client.bean.olc.OlcCatchingWayBean;
import com.heytap.ocsp.client.bean.olc.OlcUploadRecent;
import com.heytap.ocsp.client.bean.olc.PackingCompleteEvent;
import com.heytap.ocsp.client.bean.olc.TaskForm;
import com.heytap.ocsp.client.bean.olc.UploadMessageEvent;
import com.heytap.ocsp.client.bean.olc.status.GetLogState;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog2;
import com.heytap.ocsp.client.common.view.dialog.OlcProgressDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.defect.upload.UpLoadFileBean;
import com.heytap.ocsp.client.fenum.OlcCatchWayEnum;
import com.heytap.ocsp.client.olc.OlcCatchLauncher;
import com.heytap.ocsp.client.olc.OlcDialogHelper;
import com.heytap.ocsp.client.olc.OlcInfoUtil;
import com.heytap.ocsp.client.olc.OlcLogger;
import com.heytap.ocsp.client.olc.OlcProcessUtil;
import com.heytap.ocsp.client.olc.OlcResultCode;
import com.heytap.ocsp.client.olc.SelectFileType;
import com.heytap.ocsp.client.olc.UploadType;
import com.oplus.olc.coreservice.IEventObserver;
import com.platform.oms.oauth.R;

import app.network.callback.ResultCallback;
import app.util.ActivityUtils;
import app.util.DateUtil;
import app.util.SpUtil;
import app.util.TickCountdown;
import app.util.ToastUtil;

import service.OlcProcessCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 原抓取方式：日志抓取页面
 */
@SuppressLint("NonConstantResourceId")
public class OlcOldCatchActivity extends BaseActivity {

    /**
     * Made visible by checkServiceAndInit when the core service is not bound; its retry text runs
     * that check again.
     */
    @BindView(R.id.re_try_layout)
    LinearLayout reTryLayout;

    @BindView(R.id.re_try_text)
    AppCompatTextView reTryText;

    @BindView(R.id.catch_text)
    AppCompatTextView catchText;
    @BindView(R.id.catch_time)
    AppCompatTextView catchTime;

    @BindView(R.id.near_switch)
    NearSwitch nearSwitch;

    @BindView(R.id.start_btn)
    ShapeTextView startBtn;

    @BindView(R.id.end_catch_layout)
    LinearLayout endCatchLayout;
    @BindView(R.id.cancel_catch)
    ShapeTextView cancelCatch;
    @BindView(R.id.end_catch)
    ShapeTextView endCatch;

    @BindView(R.id.re_catch_layout)
    LinearLayout reCatchLayout;
    @BindView(R.id.re_catch)
    ShapeTextView reCatch;
    @BindView(R.id.go_back)
    ShapeTextView goBack;

    /**
     * Created in onCreate before bindListeners attaches onExitConfirmed to it; onDestroy sets it
     * to null.
     */
    OlcProgressDialog progressDialog;

    /**
     * Set only by initCallback once the service is bound, so it stays null while the retry layout
     * is shown; onResume checks for that.
     */
    private OlcProcessCallback processCallback;


    /**
     * Replaced on each successful checkServiceAndInit; onDestroy unregisters whichever instance is
     * current.
     */
    IEventObserver.Stub eventObserver;

    //log日志抓取状态 当前状态  ，用来标记view怎么展示
    int catchStatus;
    /**
     * Only holds the previous duration, key and name read from the intent in onCreate.
     */
    OlcUploadRecent uploadRecent;

    /**
     * Milliseconds counted by countDownTimer in this screen; onCreate seeds it with the duration
     * passed in the intent.
     */
    long elapsedTime;
    /**
     * Milliseconds the service reported for a capture already running when this screen first saw
     * LOGGING; the clock shows elapsedTime + duration.
     */
    long duration;

    //是否开启过抓取功能
    boolean hasPreviousCatch;

    /**
     * Filled only by a SUCCESS upload event and returned to the caller in putResultExtras;
     * starting or restarting a capture clears them.
     */
    String fileKey, fileName, feedbackId;

    //是否需要同步录屏设置
    boolean screenRecordEnabled;

    /**
     * Last configuration parsed from a GET_CONFIG reply; applyLogConfig edits its screen-record
     * model and sends it back with updateConfig.
     */
    LogConfig logConfig;

    //抓取方式
    int catchWay;
    /**
     * Serializable extra saved with the catch way when the capture was opened by another path
     * (CATCH_BY_OTHER).
     */
    private UpLoadFileBean upLoadFile;

    /**
     * Draft id generated after a stop and sent with transferOnly and the task form; upload events
     * overwrite it, and runAfterCheck and onMainEventBus key off it.
     */
    String taskUuid;

    /**
     * A very long countdown ticking every 1000 ms, used only as an open-ended stopwatch; onFinish
     * does nothing.
     */
    TickCountdown countDownTimer = new TickCountdown(2147483000L, 1000L, new TickCountdown.TickListener() {
        @SuppressLint({"SetTextI18n"})
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer.MAX_VALUE is 2147483647 and the total is 2147483000, so this count sits 647
            // ms above the time consumed from the total.
            elapsedTime = Integer.MAX_VALUE - millisUntilFinished;
            catchTime.setText(DateUtil.formatClockTime(elapsedTime + duration));
            // Keeps the end button disabled for the first 3 seconds of total capture time, so a
            // capture cannot be stopped right after it starts.
            if ((elapsedTime + duration) <= 3000) {
                endCatch.setClickable(false);
                endCatch.setSolidColor(getColor(R.color.olc_catch_end_false));
                // The label counts down by integer division, e.g. a total of 1000 ms gives
                // (4000-1000)/1000 = 3 s, and 3000 ms gives 1 s.
                endCatch.setText(getString(R.string.olc_catch_end) + " " + ((4000 - elapsedTime - duration) / 1000) + " s");
                endCatch.refreshShape();
            } else {
                endCatch.setClickable(true);
                endCatch.setSolidColor(getColor(R.color.olc_catch_end_true));
                endCatch.setText(getString(R.string.olc_catch_end));
                endCatch.refreshShape();
            }
        }

        @Override
        public void onFinish(boolean finished) {
        }
    });


    private void cancelCountDown() {
        countDownTimer.cancel();
    }

    /**
     * Listener for the restart dialog; on confirm it clears the last upload results and repeats
     * the start sequence used by onStartClick.
     */
    private void resetCatchRecord(boolean isConfirm) {
        if (isConfirm) {
            fileKey = null;
            fileName = null;
            feedbackId = null;
            // The log type "other" is loaded before startCatchLog; the START_CATCH_LOG reply then
            // starts the clock in handleResult.
            OlcProcessUtil.loadLogType(processCallback, "other", null);
            OlcProcessUtil.startCatchLog("other", null, processCallback);
            OlcDialogHelper.showStatementDialog(this);
        }
    }

    private void onReCatchClick(View v) {
        hasPreviousCatch = true;
        // A package being built cannot be restarted; the toast is shown and the state is fetched
        // again so the page catches up.
        if (catchStatus == GetLogState.CatchStatus.PACKING.status) {
            ToastUtil.showShortToast(getString(R.string.olc_catch_packing_cant_restart));
            OlcProcessUtil.getLogState(processCallback);
            return;
        }
        OlcDialogHelper.showRestartDialog(this, this::resetCatchRecord);
    }

    private void onGoBackClick(View v) {
        this.finish();
    }

    /**
     * Both finish helpers ignore the flag from runAfterCheck, so the screen closes whether or not
     * a task was removed.
     */
    private void finishAfterResult(boolean result) {
        this.finish();
    }

    private void finishAfterStop(boolean success) {
        finish();
    }

    /**
     * Give-up confirmation shown from onExitConfirmed: abandons the capture, closes the progress
     * dialog, then removes any pending task before finishing.
     */
    private void onGiveUpConfirmed(boolean confirmed) {
        if (confirmed) {
            OlcProcessUtil.giveUpCatchLog(processCallback);
            progressDialog.dismissSafely();

            runAfterCheck(this::finishAfterStop);
        }
    }

    /**
     * Result listener of the progress dialog. A true result removes the draft task (if any) and
     * closes; false asks whether to give up the ongoing upload.
     */
    private void onExitConfirmed(boolean success) {
        if (success) {
            runAfterCheck(this::finishAfterResult);
        } else {
            CommonTipsDialog2 dialog = new CommonTipsDialog2(this);
            dialog.setTitle(getString(R.string.olc_tips_continuing_upload))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setCancelColor(getColor(R.color.olc_color_black))
                    .setSureLabel(getString(R.string.give_up))
                    .setSureColor(getColor(R.color.olc_color_purple))
                    .setResultListener(this::onGiveUpConfirmed);
            dialog.showSafely();
        }
    }


    /**
     * The timer is started and cancelled on the UI thread, because service replies arrive through
     * callbacks that may run elsewhere.
     */
    private void stopTimer() {
        runOnUiThread(this::cancelCountDown);
    }

    private void onRetryClick(View v) {
        checkServiceAndInit();
    }

    private void onScreenRecordChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed filters out setChecked calls made by applyLogConfig, so only a user touch
        // starts a config round trip.
        if (!buttonView.isPressed()) {
            return;
        }
        //开启录屏
        screenRecordEnabled = true;
        // The screen-record flag makes the following GET_CONFIG reply write the switch state into
        // the config rather than read it.
        OlcProcessUtil.getConfig(processCallback, "[\"ScreenRecordModel\"]");
    }

    private void onStartClick(View v) {
        // Same sequence as resetCatchRecord, except the results are cleared before the packing
        // check, and no dialog is asked first.
        hasPreviousCatch = true;
        fileKey = null;
        fileName = null;
        feedbackId = null;
        if (catchStatus == GetLogState.CatchStatus.PACKING.status) {
            ToastUtil.showShortToast(getString(R.string.olc_catch_packing_cant_restart));
            OlcProcessUtil.getLogState(processCallback);
            return;
        }
        OlcProcessUtil.loadLogType(processCallback, "other", null);
        OlcProcessUtil.startCatchLog("other", null, processCallback);
        OlcDialogHelper.showStatementDialog(this);
    }

    private void onCancelClick(View v) {
        showExitDialog();
    }

    private void onEndClick(View v) {
        // Disables the button for 2 seconds against double taps; the delayed re-enable checks that
        // the activity is still alive, and onTick also resets clickability every second.
        endCatch.setClickable(false);
        endCatch.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isAlive(OlcOldCatchActivity.this)) {
                    endCatch.setClickable(true);
                }
            }
        }, 2000);

        if (catchStatus == GetLogState.CatchStatus.PACKING.status) {
            ToastUtil.showShortToast(getString(R.string.olc_catch_packing_cant_restart));
            OlcProcessUtil.getLogState(processCallback);
            return;
        }
        // A successful stop reply continues in handleResult with the transfer of the captured log.
        OlcProcessUtil.stopCatchLog(processCallback);
    }

    /**
     * Every finish of this screen first sets result code 200 with the current duration and upload
     * identifiers.
     */
    @Override
    public void finish() {
        putResultExtras();
        super.finish();
    }

    /**
     * Back, the title-bar back and the cancel button all go through showExitDialog, which only
     * asks while logging.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Reply of addProcessTask; the code is ignored, the state is fetched again and the dialog
     * switches to 0% analyzing/transferring.
     */
    private void onTransferResult(int resultCode, String info, String message) {
        OlcProcessUtil.getLogState(processCallback);
        updateProgressOnUi(0, null);
    }

    /**
     * Exit confirmation while logging: gives up the capture unless it is packing; the GIVE_UP
     * reply resets the clock and closes the screen.
     */
    private void onBackConfirmed(boolean isConfirmed) {
        if (isConfirmed) {
            if (catchStatus == GetLogState.CatchStatus.PACKING.status) {
                ToastUtil.showShortToast(getString(R.string.olc_catch_packing_cant_restart));
                OlcProcessUtil.getLogState(processCallback);
                return;
            }
            OlcProcessUtil.giveUpCatchLog(processCallback);
        }
    }

    /**
     * Runs on the UI thread after a GET_CONFIG reply. A log setting whose user-mode flag is false
     * closes the screen with a toast.
     */
    private void applyLogConfig() {
        if (logConfig != null && logConfig.getLogSetting() != null) {
            //开启离线抓取但非userbuild版本
            if (!logConfig.getLogSetting().isIsUserMode()) {
                ToastUtil.showLongToast(getString(R.string.olc_toast_catch_not_support));
                OlcOldCatchActivity.this.finish();
                return;
            }
        }
        // After a user toggle or a new capture, the switch state is pushed to the service; the
        // UPDATE_CONFIG reply then fetches the state.
        if (screenRecordEnabled) {
            if (logConfig != null && logConfig.getLogModels() != null && logConfig.getLogModels().getScreenRecordModel() != null) {
                logConfig.getLogModels().getScreenRecordModel().setEnable(nearSwitch.isChecked());
            }
            OlcProcessUtil.updateConfig(processCallback, JSON.toJSONString(logConfig));
        } else {
            // Otherwise the config is only read: the switch mirrors the service value, which
            // onScreenRecordChanged ignores because it is not pressed.
            if (logConfig != null && logConfig.getLogModels() != null && logConfig.getLogModels().getScreenRecordModel() != null) {
                nearSwitch.setChecked(logConfig.getLogModels().getScreenRecordModel().isEnable());
            }

            OlcProcessUtil.getLogState(processCallback);
        }

    }

    /**
     * Single dispatcher for every OlcProcessUtil reply. TRANSFER_ONLY also counts as success when
     * result is 2; any other failure is logged, and a failed start also stops the clock.
     */
    private void handleResult(int requestCode, int result, String message) {
        if (result == OlcResultCode.SUCCESS.value || (requestCode == GetLogState.OlcRequestCode.TRANSFER_ONLY.code && result == 2)) {
            if (requestCode == GetLogState.OlcRequestCode.GET_LOG_STATE.code) {
                GetLogState logState = JSON.parseObject(message, GetLogState.class);
                catchStatus = logState.getStatus();
                // Service duration is adopted only while it is still 0, so later state polls do
                // not add the service time again on top of the ticking elapsedTime.
                if (duration == 0 && catchStatus == GetLogState.CatchStatus.LOGGING.status) {
                    duration = logState.getDuration();
                }
                if (catchStatus == GetLogState.CatchStatus.LOGGING.status) {
                    // Resuming a capture that was already logging starts the clock once and marks
                    // that a capture exists, so a later NONE state shows the restart layout.
                    if (!countDownTimer.isRunning()) {
                        hasPreviousCatch = true;
                        startTimer();
                    }
                }
                if (catchStatus == GetLogState.CatchStatus.PACKING.status) {
                    // Progress 0 shows the analyzing/transferring dialog while the service packs.
                    updateProgressOnUi(0, null);
                }
                //刷新状态
                refreshPage();
            } else if (requestCode == GetLogState.OlcRequestCode.START_CATCH_LOG.code) {
                // The catch way is stored under "olc_catching_way" with the uploaded-file bean for
                // CATCH_BY_OTHER, or with the intent uuid otherwise.
                if (catchWay == OlcCatchWayEnum.CATCH_BY_OTHER.value) {
                    SpUtil.putObject(this,
                            "olc_catching_way",
                            new OlcCatchingWayBean(catchWay, upLoadFile));
                } else {
                    SpUtil.putObject(this,
                            "olc_catching_way",
                            new OlcCatchingWayBean(catchWay, getUuidFromIntent()));
                }
                // A new capture restarts the clock from zero, then screenRecordEnabled makes the
                // GET_CONFIG reply push the current switch state.
                duration = 0;
                elapsedTime = 0;
                startTimer();
                //开启录屏
                OlcProcessUtil.getLogState(processCallback);
                screenRecordEnabled = true;
                OlcProcessUtil.getConfig(processCallback, "[\"ScreenRecordModel\"]");
            } else if (requestCode == GetLogState.OlcRequestCode.STOP_CATCH_LOG.code) {
                //清除抓取方式
                SpUtil.putValues(this, new SpUtil.KeyValue("olc_catching_way", ""));
                stopTimer();
                OlcProcessUtil.getLogState(processCallback);
                taskUuid = OlcCatchLauncher.generateDraftUuid();
                OlcProcessUtil.transferOnly(null, null, null, taskUuid, processCallback);
            } else if (requestCode == GetLogState.OlcRequestCode.TRANSFER_ONLY.code) {
                GetLogState getLogState = JSON.parseObject(message, GetLogState.class);
                // The returned state carries the log file size, name and path used by
                // buildTaskForm; the task is added 1000 ms later.
                scheduleTransfer(getLogState);
                OlcProcessUtil.getLogState(processCallback);
            } else if (requestCode == GetLogState.OlcRequestCode.GIVE_UP_CATCH_LOG.code) {
                //清除抓取方式
                SpUtil.putObject(this, "olc_catching_way", "");
                duration = 0;
                elapsedTime = 0;
                stopTimer();
                finish();
            } else if (requestCode == GetLogState.OlcRequestCode.GET_CONFIG.code) {
                try {
                    // A config reply that fails to parse is only logged and leaves the previous
                    // logConfig in place.
                    logConfig = JSON.parseObject(message, LogConfig.class);
                    runOnUiThread(this::applyLogConfig);
                } catch (Exception e) {
                    OlcLogger.logOlc("logConfig解析错误 Exception" + e);
                }
            } else if (requestCode == GetLogState.OlcRequestCode.UPDATE_CONFIG.code) {
                OlcProcessUtil.getLogState(processCallback);
            }
        } else {
            if (requestCode == GetLogState.OlcRequestCode.START_CATCH_LOG.code) {
                stopTimer();
            }
            OlcLogger.logOlc("onResult message:" + message);
        }
    }

    /**
     * Hides every section, then shows only the one matching catchStatus; any status not listed
     * leaves all of them hidden.
     */
    private void refreshPageState() {
        catchText.setVisibility(View.GONE);
        catchTime.setVisibility(View.GONE);
        startBtn.setVisibility(View.GONE);
        endCatchLayout.setVisibility(View.GONE);
        reCatchLayout.setVisibility(View.GONE);

        OlcLogger.logOlc("resetPage   status=" + this.catchStatus + "   fileKey=" + this.fileKey + "  fileName=" + this.fileName + "  duration=" + (elapsedTime + duration));
        if (catchStatus == GetLogState.CatchStatus.NONE.status) {
            // NONE shows the start button on a first capture, or the restart/back layout with the
            // last time once a capture has run.
            if (!hasPreviousCatch) {
                startBtn.setVisibility(View.VISIBLE);
            } else {
                reCatchLayout.setVisibility(View.VISIBLE);

                catchTime.setVisibility(View.VISIBLE);
                catchTime.setText(DateUtil.formatClockTime(elapsedTime + duration));
            }
        } else if (catchStatus == GetLogState.CatchStatus.LOGGING.status || catchStatus == GetLogState.CatchStatus.PACKING.status
                || catchStatus == GetLogState.CatchStatus.PACKED.status || catchStatus == GetLogState.CatchStatus.LOGGED.status) {
            // LOGGING, PACKING, PACKED and LOGGED all show the end controls and clock; only
            // LOGGING also shows the capturing text.
            if (catchStatus == GetLogState.CatchStatus.LOGGING.status) {
                catchText.setVisibility(View.VISIBLE);
            }
            endCatchLayout.setVisibility(View.VISIBLE);

            catchTime.setVisibility(View.VISIBLE);
            catchTime.setText(DateUtil.formatClockTime(elapsedTime + duration));
        }
    }

    /**
     * Maps a progress code to the dialog: -1 failed, -2 packing, -3 cancelling, 1..100 uploading,
     * above 100 done, and 0 or other values analyzing at 0%.
     */
    private void updateCatchProgress(int progress, String message) {
        if (ActivityUtils.isAlive(this)) {
            if (progress == -1) {//上传失败
                ToastUtil.showShortToast(getString(R.string.olc_upload_failed_catching) + message);
                progressDialog.dismissSafely();
            } else if (progress == -2) {//打包中
                progressDialog.setMessage(getString(R.string.olc_packing));
                progressDialog.showSafely();
            } else if (progress == -3) {//取消中
                progressDialog.setMessage(getString(R.string.olc_cancelling));
                progressDialog.showSafely();
            } else if (progress > 0 && progress <= 100) {//上传中
                catchTime.setText(DateUtil.formatClockTime(elapsedTime + duration));
                progressDialog.setProgress(progress);
                progressDialog.setPercentText(progress + "%");
                progressDialog.setMessage(getString(R.string.olc_uploading));
                progressDialog.showSafely();
            } else if (progress > 100) {//上传完成
                ToastUtil.showShortToast(getString(R.string.olc_upload_cancel));
                progressDialog.dismissSafely();
                finish();
            } else {//分析传输中
                catchTime.setText(DateUtil.formatClockTime(elapsedTime + duration));
                progressDialog.setProgress(0);
                progressDialog.setPercentText("0%");

                progressDialog.setMessage(getString(R.string.olc_analyzing_transferring));
                progressDialog.showSafely();
            }
        }

    }


    /**
     * Always reached through startTimer, which posts it to the UI thread.
     */
    private void startTimerOnUi() {
        countDownTimer.start();
    }


    /**
     * Routes every OlcProcessUtil reply made with processCallback into handleResult.
     */
    private void initCallback() {
        processCallback = (requestCode, result, message) ->
                handleResult(requestCode, result, message);
    }

    /**
     * Listens for pushed service events by simple class name; unknown names are ignored.
     */
    private void registerEventObserver() {
        eventObserver = new IEventObserver.Stub() {
            @Override
            public void onEventMessage(String eventName, String message) {
                OlcLogger.logOlcIfOpenLog("  onEventMessage  eventName=" + eventName + "   " + message);
                //打包完成事件
                if (PackingCompleteEvent.class.getSimpleName().equals(eventName)) {
                    PackingCompleteEvent e = JSON.parseObject(message, PackingCompleteEvent.class);

                    if (e.isSuccess()) {
                        OlcLogger.logOlc("onEventMessage  打包成功");
                        OlcProcessUtil.getLogState(processCallback);
                    } else {
                        OlcLogger.logOlc("onEventMessage  打包失败");
                    }
                }
                //上传事件
                if (UploadMessageEvent.class.getSimpleName().equals(eventName)) {
                    UploadMessageEvent uploadMessageEvent = JSON.parseObject(message, UploadMessageEvent.class);
                    // Upload event types: 0 shows packing, 1 carries a result type, 3 shows
                    // cancelling.
                    if (uploadMessageEvent.getType() == 0) {
                        updateProgressOnUi(-2, "");
                    } else if (uploadMessageEvent.getType() == 1) {
                        if ("UPLOADING".equals(uploadMessageEvent.getResultType())
                                || "STARTED".equals(uploadMessageEvent.getResultType())) {
                            taskUuid = uploadMessageEvent.getData().getTaskUUID();
                            // Progress is a fraction scaled to percent and truncated, e.g. 0.456
                            // becomes 45; 0.0 becomes 0 and shows the analyzing message.
                            updateProgressOnUi((int) (uploadMessageEvent.getProgress() * 100), null);
                        } else if ("SUCCESS".equals(uploadMessageEvent.getResultType())) {
                            // These values are kept for putResultExtras, then progress 101 closes
                            // the screen.
                            feedbackId = uploadMessageEvent.getData().getFeedbackId();
                            fileKey = uploadMessageEvent.getData().getLogFile().getFileKey();
                            fileName = uploadMessageEvent.getData().getLogFile().getFileName();
                            taskUuid = uploadMessageEvent.getData().getTaskUUID();
                            updateProgressOnUi(101, null);
                        } else if ("CANCELED".equals(uploadMessageEvent.getResultType())) {
                            // Canceled and failed uploads zero the clock and refetch the state;
                            // only a failure also shows the toast with the event message.
                            duration = 0;
                            elapsedTime = 0;
                            stopTimer();
                            OlcProcessUtil.getLogState(processCallback);
                        } else if ("FAIL".equals(uploadMessageEvent.getResultType())) {
                            duration = 0;
                            elapsedTime = 0;
                            stopTimer();
                            OlcProcessUtil.getLogState(processCallback);

                            updateProgressOnUi(-1, uploadMessageEvent.getMsg());
                        }
                    } else if (uploadMessageEvent.getType() == 3) {
                        updateProgressOnUi(-3, "");
                    }
                }
            }
        };
        // Registration failure is only logged, so pushed events will not reach this screen while
        // replies to requests still do.
        try {
            OCSPApplication.getInstance().logCoreService.registerEventObserver(eventObserver);
        } catch (RemoteException e) {
            OlcLogger.logOlc("registerEventObserver  RemoteException=" + e);
        }
    }

    //刷新页面状态
    private void refreshPage() {
        runOnUiThread(this::refreshPageState);
    }

    //界面销毁时添加结果返回值
    private void putResultExtras() {
        // The duration returned is the same elapsedTime + duration sum shown on the clock.
        Intent intent = new Intent();
        intent.putExtra("duration", elapsedTime + duration);
        intent.putExtra("feedbackId", feedbackId);
        intent.putExtra("fileKey", fileKey);
        intent.putExtra("fileName", fileName);
        setResult(200, intent);
    }

    //开启监测打包计时
    private void startTimer() {
        runOnUiThread(this::startTimerOnUi);
    }

    private void scheduleTransfer(GetLogState logState) {
        // Posted on the clock view, 1000 ms after the transferOnly reply.
        catchTime.postDelayed(() -> transferLog(logState), 1000);
    }

    /**
     * Calls back false at once when no draft uuid exists; otherwise removes that task and calls
     * back true whatever the removal returns.
     */
    private void runAfterCheck(ResultCallback callback) {
        if (TextUtils.isEmpty(taskUuid)) {
            callback.onResult(false);
        } else {
            OlcProcessUtil.removeTask(taskUuid, (code, result, message) -> onCheckResult(callback, code, result, message));
        }
    }

    private static void onCheckResult(ResultCallback callback, int code, String result, String message) {
        callback.onResult(true);
    }

    /**
     * Sends the task form as JSON; onTransferResult handles the reply.
     */
    private void transferLog(GetLogState getLogState) {
        OlcProcessUtil.addProcessTask(JSON.toJSONString(buildTaskForm(getLogState)), (code, result, message) -> onTransferResult(code, result, message));
    }

    /**
     * progressDialog must already exist here, since its result listener is set at the end.
     */
    private void bindListeners() {
        reTryText.setOnClickListener(v -> onRetryClick(v));
        nearSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onScreenRecordChanged(buttonView, isChecked));

        startBtn.setOnClickListener(v -> onStartClick(v));
        cancelCatch.setOnClickListener(v -> onCancelClick(v));
        endCatch.setOnClickListener(v -> onEndClick(v));
        reCatch.setOnClickListener(v -> onReCatchClick(v));
        goBack.setOnClickListener(v -> onGoBackClick(v));

        progressDialog.setResultListener(this::onExitConfirmed);
    }

    /**
     * Creates the callback and observer only when the service is bound, so the first state and
     * config requests cannot go out with a null callback.
     */
    private void checkServiceAndInit() {
        if (OCSPApplication.getInstance().isServiceBound()) {
            reTryLayout.setVisibility(View.GONE);
            initCallback();
            registerEventObserver();
            initLogState();
        } else {
            reTryLayout.setVisibility(View.VISIBLE);
        }
    }

    //初始化状态
    private void initLogState() {
        // Both the state and the screen-record config are requested; screenRecordEnabled is still
        // false here, so the config reply only syncs the switch.
        OlcLogger.logOlc("初始化状态");
        OlcProcessUtil.getLogState(processCallback);
        OlcProcessUtil.getConfig(processCallback, "[\"ScreenRecordModel\"]");
    }

    //在主线程更新进度
    private void updateProgressOnUi(int progress, String message) {
        // Event and reply handlers call this so that view and dialog updates run on the UI thread.
        runOnUiThread(() -> updateCatchProgress(progress, message));
    }

    /**
     * Describes the captured log as a data-upload task with feedback type 6 and error type
     * "other", linked to the taskUuid from the stop step.
     */
    private TaskForm buildTaskForm(GetLogState getLogState) {
        TaskForm taskForm = new TaskForm();
        taskForm.setFeedbackType(6);
        taskForm.setTaskUUID(taskUuid);
        taskForm.setErrorType("other");
        taskForm.setUpload_type(UploadType.DATA_UPLOAD.value);
        taskForm.setUserType(OlcInfoUtil.getUserType(OlcInfoUtil.getOtaVersion()));

        FileInfo logfile = new FileInfo();

        logfile.setFileType(SelectFileType.LOG.value);
        logfile.setFileSize(getLogState.getLogFileSize());
        logfile.setFileName(getLogState.getLogFileName());
        logfile.setLocalPath(getLogState.getLogFilePath());

        taskForm.setLogFile(logfile);
        return taskForm;
    }

    /**
     * Read only when the catch way is not CATCH_BY_OTHER, to be stored with it.
     */
    private String getUuidFromIntent() {
        return getIntent().getStringExtra("uuid");
    }

    /**
     * Leaving is free unless a capture is logging; then the user must confirm giving it up.
     */
    private void showExitDialog() {
        if (catchStatus != GetLogState.CatchStatus.LOGGING.status) {
            finish();
            return;
        }
        CommonTipsDialog2 exitDialog = new CommonTipsDialog2(this);
        exitDialog.setTitle(getString(R.string.olc_dialog_end_tips))
                .setCancelText(getString(R.string.dialog_cancel))
                .setCancelColor(getColor(R.color.olc_catch_end_true))
                .setSureLabel(getString(R.string.olc_dialog_quit))
                .setSureColor(getColor(R.color.olc_catch_end_true))
                .setResultListener(this::onBackConfirmed);
        exitDialog.showSafely();
    }

    private void setupViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.olc_activity_old_catch);
        ButterKnife.bind(this);

        titleView = findViewById(R.id.toolbar);
        setTitleRes(R.string.olc_catch_title, TitleBarEnum.NORMAL);
        // The page starts as NONE; the first GET_LOG_STATE reply replaces this with the real
        // service status.
        uploadRecent = new OlcUploadRecent();
        //当前录制状态  未抓取录制
        catchStatus = GetLogState.CatchStatus.NONE.status;

        //是否已经抓取过  是否是第一次抓取
        if (TextUtils.isEmpty(getIntent().getStringExtra("fileKey"))) {
            // With a file key in the intent, the previous capture length seeds elapsedTime, so the
            // restart layout shows it until a new capture resets it.
            hasPreviousCatch = false;
        } else {
            hasPreviousCatch = true;
            uploadRecent.setDuration(getIntent().getLongExtra("duration", elapsedTime));
            uploadRecent.setFileKey(getIntent().getStringExtra("fileKey"));
            uploadRecent.setFileName(getIntent().getStringExtra("fileName"));
            elapsedTime = uploadRecent.getDuration();
        }
        //是否是其他途径跳转过来的
        catchWay = getIntent().getIntExtra("userWay", OlcCatchWayEnum.CATCH_BY_USER.value);
        //其他途径跳转时候传递下来的实体类
        upLoadFile = (UpLoadFileBean) getIntent().getSerializableExtra("upLoadFileBean");

        // Created before checkServiceAndInit and bindListeners, which both may reach it.
        progressDialog = new OlcProgressDialog(this);
        setupViews();
        checkServiceAndInit();

        bindListeners();
        // The guard keeps the activity from being registered twice on the default bus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    protected void onDestroy() {
        // Observer unregistration errors are only logged, so the bus unregister and timer cancel
        // below still run.
        try {
            if (progressDialog != null) {
                progressDialog = null;
            }
            if (OCSPApplication.getInstance().logCoreService != null && eventObserver != null) {
                OCSPApplication.getInstance().logCoreService.unregisterEventObserver(eventObserver);
            }
        } catch (Exception e) {
            OlcLogger.logOlc("Exception=" + e);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        cancelCountDown();
        super.onDestroy();
    }

    /**
     * Updates the dialog only for compression progress of this screen's current taskUuid, and only
     * for values above 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint({"SetTextI18n"})
    public void onMainEventBus(OlcCompressProgressEvent event) {
        if (TextUtils.isEmpty(taskUuid)) {
            return;
        }
        if (taskUuid.equals(event.getTaskUUID())) {
            if (event.getProgress() > 0) {
                progressDialog.setProgress(event.getProgress());
                progressDialog.setPercentText(event.getProgress() + "%");
                progressDialog.setMessage(getString(R.string.olc_analyzing_transferring));
            }
        }
    }

    /**
     * Refreshes the page from the service whenever the screen returns, once the callback exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (processCallback != null) {
            OlcProcessUtil.getLogState(processCallback);
        }

    }

    @Override
    protected void onBackClick(View v) {
        showExitDialog();
    }
}
