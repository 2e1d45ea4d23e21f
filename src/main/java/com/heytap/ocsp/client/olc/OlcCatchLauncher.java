/*
 * Builds OlcDraft objects for a new log capture, a suggestion or a supplement report, and opens
 * the capture screen with them; on resume it re-shows the saved capture way when a capture is
 * still running. Each public start method hops onto the UI thread and hands off to a private open
 * method. That method copies a module's configuration (OlcModuleResp.ModelsBean) into a fresh
 * draft with a new uuid. It then starts AutoCatchActivity or OlcNewCatchActivity with the draft as
 * the extra "olcDraft". resumeLoggingCatch asks for the log state asynchronously, and
 * handleLogState either clears or re-shows the capture way kept through SpUtil under
 * "olc_catching_way", the class's only shared state.
 */
package com.heytap.ocsp.client.olc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.olc.OlcCatchingWayBean;
import com.heytap.ocsp.client.bean.olc.status.GetLogState;
import com.heytap.ocsp.client.bean.other.ModuleScenesInfoBean;
import com.heytap.ocsp.client.dao.entity.OlcDraft;
import com.heytap.ocsp.client.network.domain.resp.OlcModuleResp;
import com.heytap.ocsp.client.olc.activity.AutoCatchActivity;
import com.heytap.ocsp.client.olc.activity.OlcNewCatchActivity;

import push.PushNavigator;

import app.util.SpUtil;

import java.util.UUID;

/**
 * OLC中捕获日志相关统一启动类（手动/自动捕获入口）
 *
 */
public class OlcCatchLauncher {

    /**
     *
     * @param isAuto 是否是自动捕获
     * @param modelsBean 模块
     * @param id “最近的故障”id
     */
    public static synchronized void startAutoManualCatch(boolean isAuto, Context context, OlcModuleResp.ModelsBean modelsBean, String id) {
        ((Activity)context).runOnUiThread(() ->
            openCatchDraft(isAuto, modelsBean, id, context)
        );
    }

    /**
     *
     * @param isAuto 是否是自动捕获
     */
    public static synchronized void startAutoManualCatchSearch(boolean isAuto, Context context, OlcModuleResp.ModelsBean modelsBean, ModuleScenesInfoBean scenesInfoBean, String id) {
        ((Activity)context).runOnUiThread(() ->
                openCatchDraftWithScenes(isAuto, modelsBean, scenesInfoBean, id, context)
        );
    }

    /**
     * Does nothing unless OLC capture is supported on this device and the application's service is
     * bound. Otherwise it requests the current log state and lets handleLogState act on the
     * answer, so this method returns before the state is known.
     */
    public static void resumeLoggingCatch(Activity activity) {
        // 不支持捕获日志时直接返回
        boolean isOlcSupported = OlcUploadHelper.isOlcSupported(activity);
        if (!isOlcSupported) {
            return;
        }
        if (!OCSPApplication.getInstance().isServiceBound()) {
            return;
        }
        // handleLogState does its UI work through runOnUiThread, so it does not matter which
        // thread this callback arrives on.
        OlcProcessUtil.getLogState(((resCode, logState, olcLogState) -> handleLogState(activity, resCode, logState, olcLogState)));
    }

    /**
     * Result is the current millisecond count, a hyphen, then a random 36-character UUID string,
     * so two drafts made in the same millisecond still get different ids.
     */
    public static String generateDraftUuid() {
        return System.currentTimeMillis() + "-" + UUID.randomUUID().toString();
    }

    /**
     * Each call makes a new draft with a new uuid. FAULT_ITEM is read on every path, so it must
     * not be null. The log type and all requirement flags come straight from the module, with no
     * scene attached.
     */
    private static void openCatchDraft(boolean isAuto, OlcModuleResp.ModelsBean FAULT_ITEM, String id, Context context) {
        OlcDraft olcDraft = new OlcDraft();
        olcDraft.setAuto(isAuto);
        String uid = generateDraftUuid();
        olcDraft.setUuid(uid);
        OlcLogger.logOlc(isAuto + " autoManualCatch,first in draft uuid is " + olcDraft.getUuid() + "  " + FAULT_ITEM.isLogType());
        olcDraft.setOlcType(OlcType.FEEDBACK.value);
        olcDraft.setSort(FAULT_ITEM.isLogType());
        olcDraft.setLabel(FAULT_ITEM.getTypeName());
        olcDraft.setLogType(FAULT_ITEM.getType());
        // The caller's id is passed through unchanged as the draft's recapture master id.
        olcDraft.setRecaptureMasterId(id);
        olcDraft.setModuleIcon(FAULT_ITEM.getIcon());
        olcDraft.setRequireImg(FAULT_ITEM.isRequireImg());
        olcDraft.setRequireVideo(FAULT_ITEM.isRequireVideo());
        olcDraft.setRequireMessage(FAULT_ITEM.getRequireMessage());
        olcDraft.setRequireSim(FAULT_ITEM.isRequireSim());
        olcDraft.setRequireLocation(FAULT_ITEM.isRequireLocation());
        olcDraft.setTemDes(FAULT_ITEM.getTemDesList());
        olcDraft.setTestStep(FAULT_ITEM.getTestStep());
        olcDraft.setWarmReminder(FAULT_ITEM.getWarmReminder());
        olcDraft.setSelectMustRequireVideo(FAULT_ITEM.isSelectMustRequireVideo());
        olcDraft.setScreenRecording(FAULT_ITEM.isScreenRecording());
        olcDraft.setScreenRecordDes(FAULT_ITEM.getScreenRecordDes());
        olcDraft.setViewDes(FAULT_ITEM.getViewDes());
        olcDraft.setNearErrorView(FAULT_ITEM.isNearErrorView());
        olcDraft.setErrorNumView(FAULT_ITEM.isErrorNumView());
        olcDraft.setShowAppView(FAULT_ITEM.isShowAppView());
        olcDraft.setSwitchManual(FAULT_ITEM.isSwitchManual());
        olcDraft.setBindScenesConfigList(FAULT_ITEM.getBindScenesConfigList());

        // Auto mode opens AutoCatchActivity. Manual mode opens OlcNewCatchActivity and also sets
        // the boolean extra "newCatch" to true, which the auto branch never sets.
        if (isAuto) {
            Intent autoIntent = new Intent(context, AutoCatchActivity.class);
            Bundle bundle = new Bundle();
            // The whole draft travels as a Serializable extra, so every value copied into it must
            // be serializable for startActivity to succeed.
            bundle.putSerializable("olcDraft", olcDraft);
            autoIntent.putExtras(bundle);
            context.startActivity(autoIntent);
        } else {
            Intent autoIntent = new Intent(context, OlcNewCatchActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("olcDraft", olcDraft);
            autoIntent.putExtras(bundle);
            autoIntent.putExtra("newCatch",true);
            context.startActivity(autoIntent);
        }

    }

    /**
     * Same as openCatchDraft but with a chosen scene. scenesInfoBean is dereferenced on every
     * path, because its id and name are always copied, so it must not be null.
     */
    private static void openCatchDraftWithScenes(boolean isAuto, OlcModuleResp.ModelsBean FAULT_ITEM, ModuleScenesInfoBean scenesInfoBean, String id, Context context) {
        OlcDraft olcDraft = new OlcDraft();
        olcDraft.setAuto(isAuto);
        String uuid = generateDraftUuid();
        olcDraft.setUuid(uuid);
        OlcLogger.logOlc(isAuto + " autoManualCatch Search,first in draft uuid is " + olcDraft.getUuid() + "  " + FAULT_ITEM.isLogType());
        olcDraft.setOlcType(OlcType.FEEDBACK.value);
        olcDraft.setSort(FAULT_ITEM.isLogType());
        olcDraft.setLabel(FAULT_ITEM.getTypeName());
        // For a log-type module the scene's own type replaces the module type. For example, with
        // isLogType() true, scene type X and module type Y, the draft's log type is X; with it
        // false, the log type is Y.
        if (FAULT_ITEM.isLogType()) {
            olcDraft.setLogType(scenesInfoBean.getSceneType());
        } else {
            olcDraft.setLogType(FAULT_ITEM.getType());
        }

        olcDraft.setRecaptureMasterId(id);
        olcDraft.setModuleIcon(FAULT_ITEM.getIcon());
        olcDraft.setRequireImg(FAULT_ITEM.isRequireImg());
        olcDraft.setRequireVideo(FAULT_ITEM.isRequireVideo());
        olcDraft.setRequireMessage(FAULT_ITEM.getRequireMessage());
        olcDraft.setRequireSim(FAULT_ITEM.isRequireSim());
        olcDraft.setRequireLocation(FAULT_ITEM.isRequireLocation());
        olcDraft.setTemDes(FAULT_ITEM.getTemDesList());
        olcDraft.setTestStep(FAULT_ITEM.getTestStep());
        olcDraft.setWarmReminder(FAULT_ITEM.getWarmReminder());
        olcDraft.setSelectMustRequireVideo(FAULT_ITEM.isSelectMustRequireVideo());
        olcDraft.setScreenRecording(FAULT_ITEM.isScreenRecording());
        olcDraft.setScreenRecordDes(FAULT_ITEM.getScreenRecordDes());
        olcDraft.setViewDes(FAULT_ITEM.getViewDes());
        olcDraft.setNearErrorView(FAULT_ITEM.isNearErrorView());
        olcDraft.setErrorNumView(FAULT_ITEM.isErrorNumView());
        olcDraft.setShowAppView(FAULT_ITEM.isShowAppView());
        olcDraft.setSwitchManual(FAULT_ITEM.isSwitchManual());
        olcDraft.setBindScenesConfigList(FAULT_ITEM.getBindScenesConfigList());
        // The chosen scene's id and name are stored in addition to the module's bound scene config
        // list, which was copied above.
        olcDraft.setScenesId(scenesInfoBean.getId());
        olcDraft.setScenesInfo(scenesInfoBean.getName());

        if (isAuto) {
            Intent autoIntent = new Intent(context, AutoCatchActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("olcDraft", olcDraft);
            autoIntent.putExtras(bundle);
            context.startActivity(autoIntent);
        } else {
            Intent autoIntent = new Intent(context, OlcNewCatchActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("olcDraft", olcDraft);
            autoIntent.putExtras(bundle);
            autoIntent.putExtra("newCatch",true);
            context.startActivity(autoIntent);
        }
    }

    private static void showCatchingWayDialog(Activity activity, OlcCatchingWayBean catchingWayBean) {
        PushNavigator.handleCatchWay(activity, catchingWayBean);
    }

    /**
     * The JSON is parsed first but only read when logState equals OlcResultCode.SUCCESS; for any
     * other logState nothing changes.
     */
    private static void handleLogState(Activity activity, int resCode, int logState, String olcLogState) {
        GetLogState getLogState = JSON.parseObject(olcLogState, GetLogState.class);
        if (logState == OlcResultCode.SUCCESS.value) {
            // Any status other than LOGGING counts as not capturing. The saved capture way is
            // overwritten with an empty value, so it is not offered again on the next resume.
            if (getLogState.getStatus() != GetLogState.CatchStatus.LOGGING.status) {
                //日志没有在捕获中,将保存的捕获方式清除
                SpUtil.putObject(activity, "olc_catching_way", "");
            } else {
                //有捕获正在捕获中
                OlcCatchingWayBean catchingWayBean = SpUtil.getObject(activity, "olc_catching_way", OlcCatchingWayBean.class);
                // The saved way is read on the calling thread, and PushNavigator is called on the
                // UI thread.
                activity.runOnUiThread(() -> showCatchingWayDialog(activity, catchingWayBean));
            }
        }
    }

    /**
     * Builds a draft for resuming a capture from an explicit log type and scene, not from the
     * module's type. The module still supplies the label, icon and requirement flags.
     */
    private static void openResumeCatchDraft(boolean isAuto, OlcModuleResp.ModelsBean FAULT_ITEM, String type, String id, String subScene, String scene, int sceneId, Context context) {
        OlcDraft olcDraft = new OlcDraft();
        olcDraft.setAuto(isAuto);
        String uid = generateDraftUuid();
        olcDraft.setUuid(uid);
        OlcLogger.logOlc(isAuto + " resumeCatch,first in draft uuid is " + olcDraft.getUuid() + "  " + FAULT_ITEM.isLogType());
        olcDraft.setOlcType(OlcType.FEEDBACK.value);
        olcDraft.setSort(FAULT_ITEM.isLogType());
        olcDraft.setLabel(FAULT_ITEM.getTypeName());
        olcDraft.setLogType(type);
        olcDraft.setRecaptureMasterId(id);
        olcDraft.setModuleIcon(FAULT_ITEM.getIcon());
        olcDraft.setRequireImg(FAULT_ITEM.isRequireImg());
        olcDraft.setRequireVideo(FAULT_ITEM.isRequireVideo());
        olcDraft.setRequireMessage(FAULT_ITEM.getRequireMessage());
        olcDraft.setRequireSim(FAULT_ITEM.isRequireSim());
        olcDraft.setRequireLocation(FAULT_ITEM.isRequireLocation());
        olcDraft.setTemDes(FAULT_ITEM.getTemDesList());
        olcDraft.setTestStep(FAULT_ITEM.getTestStep());
        olcDraft.setWarmReminder(FAULT_ITEM.getWarmReminder());
        olcDraft.setSelectMustRequireVideo(FAULT_ITEM.isSelectMustRequireVideo());
        olcDraft.setScreenRecording(FAULT_ITEM.isScreenRecording());
        olcDraft.setScreenRecordDes(FAULT_ITEM.getScreenRecordDes());
        olcDraft.setViewDes(FAULT_ITEM.getViewDes());
        olcDraft.setNearErrorView(FAULT_ITEM.isNearErrorView());
        olcDraft.setErrorNumView(FAULT_ITEM.isErrorNumView());
        olcDraft.setShowAppView(FAULT_ITEM.isShowAppView());
        olcDraft.setSwitchManual(FAULT_ITEM.isSwitchManual());
        olcDraft.setBindScenesConfigList(FAULT_ITEM.getBindScenesConfigList());
        // Scene text is "scene > subScene". For example, scene "Camera" and subScene "Night" give
        // "Camera > Night", while a null or empty subScene leaves just "Camera".
        if (TextUtils.isEmpty(subScene)) {
            olcDraft.setScenesInfo(scene);
        } else {
            olcDraft.setScenesInfo(scene + " > " + subScene);
        }
        olcDraft.setScenesId(sceneId);

        if (isAuto) {
            Intent autoIntent = new Intent(context, AutoCatchActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("olcDraft", olcDraft);
            autoIntent.putExtras(bundle);
            context.startActivity(autoIntent);
        } else {
            Intent autoIntent = new Intent(context, OlcNewCatchActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("olcDraft", olcDraft);
            autoIntent.putExtras(bundle);
            autoIntent.putExtra("newCatch",true);
            context.startActivity(autoIntent);
        }
    }

    /**
     * Suggestion drafts carry no module: the icon is empty, the label comes from a string
     * resource, and image and video are not required. isAuto is left at OlcDraft's default, and
     * the screen is always AutoCatchActivity without the "newCatch" extra.
     */
    private static void openSuggestionDraft(String id, Context context) {
        OlcDraft olcDraft = new OlcDraft();
        String uid = generateDraftUuid();
        olcDraft.setUuid(uid);
        OlcLogger.logOlc("suggestion,first in draft uuid is " + olcDraft.getUuid());
        olcDraft.setOlcType(OlcType.SUGGESTION.value);
        olcDraft.setRecaptureMasterId(id);
        olcDraft.setModuleIcon("");
        olcDraft.setLabel(context.getString(R.string.string_0b35));
        olcDraft.setRequireImg(false);
        olcDraft.setRequireVideo(false);

        Intent intent = new Intent(context, AutoCatchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("olcDraft", olcDraft);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Supplement drafts point back to an earlier feedback through originalFeedbackId and
     * originalId. The label is the resource text followed by feedbackId in parentheses, so
     * feedbackId "F1" gives "<text>(F1)".
     */
    private static void openSupplementDraft(Context context,String feedbackId, String originalFeedbackId,long originalId) {
        OlcDraft olcDraft = new OlcDraft();
        String uid = generateDraftUuid();
        olcDraft.setUuid(uid);
        OlcLogger.logOlc("supplement,first in draft uuid is " + olcDraft.getUuid());
        olcDraft.setOlcType(OlcType.SUPPLEMENT.value);
        olcDraft.setModuleIcon("");
        olcDraft.setLabel(context.getString(R.string.string_09fa) + "(" + feedbackId + ")");
        olcDraft.setRequireImg(false);
        olcDraft.setRequireVideo(false);
        olcDraft.setOriginalFeedbackId(originalFeedbackId);
        olcDraft.setOriginalId(originalId);

        Intent intent = new Intent(context, AutoCatchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("olcDraft", olcDraft);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * context must be an Activity or the cast throws ClassCastException. runOnUiThread runs the
     * lambda at once when called on the main thread and posts it otherwise, so the synchronized
     * lock covers building the draft only in the first case.
     */
    public static synchronized void startResumeCatch(boolean isAuto, Context context, OlcModuleResp.ModelsBean FAULT_ITEM, String type, String scene, String subScene, int sceneId, String id) {
        ((Activity)context).runOnUiThread(() ->
                openResumeCatchDraft(isAuto, FAULT_ITEM, type, id, subScene, scene, sceneId, context)
        );
    }

    /**
     * Opens a suggestion draft on the UI thread; id becomes the draft's recapture master id.
     */
    public static synchronized void startSuggestionCatch(Context context,String id) {
        ((Activity)context).runOnUiThread(() ->
                openSuggestionDraft(id, context)
        );
    }

    /**
     * Posts the supplement draft opening to the UI thread; context must be an Activity.
     */
    public static synchronized void startSupplementCatch(Context context,String feedBackId,long id,String originalFeedbackId) {
        ((Activity)context).runOnUiThread(() ->
                openSupplementDraft(context,originalFeedbackId,feedBackId,id)
        );
    }
}
