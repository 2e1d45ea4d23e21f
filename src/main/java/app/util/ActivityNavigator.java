/*
 * Static helpers that build explicit Intents for the app's screens and start them, plus a few
 * actions on the app process itself. Most methods create an Intent for one target activity, put
 * the identifiers that screen needs as extras, optionally set launch flags, and call startActivity
 * on the given Context. Extra keys are either literal strings or Key enum names, so sender and
 * receiver must use the same spelling and value type. FLAG_ACTIVITY_NEW_TASK is set where the
 * caller may hold a non-Activity Context, which Android requires for such starts. Other members
 * read or change process state: the activity list kept by ActivityStack, the global account
 * variables cleared by logout, and a full process restart.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.assist.image.ImageDetailActivity;
import com.heytap.ocsp.client.common.activity.GuideActivity;
import com.heytap.ocsp.client.common.activity.LoginActivity;
import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.common.activity.PrivacyAnnouncementActivity;
import com.heytap.ocsp.client.common.fragment.internal.product.InternalDetailActivity;
import com.heytap.ocsp.client.common.fragment.internal.product.InternalFeedbackActivity;
import com.heytap.ocsp.client.common.fragment.internal.task.InternalTaskDetailActivity;
import com.heytap.ocsp.client.common.service.FloatingBugCollectingService;
import com.heytap.ocsp.client.common.view.mode.BindCardEnum;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.constants.TaskType;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.entity.BugInfo;
import com.heytap.ocsp.client.defect.activity.ComplainActivity;
import com.heytap.ocsp.client.defect.activity.SubmittedEarBugDetailActivity;
import com.heytap.ocsp.client.defect.activity.SubmittedMachineBugDetailActivity;
import com.heytap.ocsp.client.defect.activity.SubmittedMachineFileDetailActivity;
import com.heytap.ocsp.client.defect.activity.SubmittedNetworkDefaultBugDetailActivity;
import com.heytap.ocsp.client.defect.activity.SubmittedNetworkSimpleBugDetailActivity;
import com.heytap.ocsp.client.defect.feedback.AppChooseActivity;
import com.heytap.ocsp.client.defect.upload.SubmitActivity;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.mine.ContactUsActivity;
import com.heytap.ocsp.client.network.domain.resp.AddressResp;
import com.heytap.ocsp.client.network.domain.resp.ExchangeItemResp;
import com.heytap.ocsp.client.network.domain.vo.ArticleVo;
import com.heytap.ocsp.client.olc.activity.OlcFeedbackDetailActivity;
import com.heytap.ocsp.client.olc.activity.RetrialApplyDetailActivity;
import com.heytap.ocsp.client.oppopush.WakeActivity;
import com.heytap.ocsp.client.points.activity.PointDetailActivity;
import com.heytap.ocsp.client.points.activity.SinglePointDetailActivity;
import com.heytap.ocsp.client.questionnaire.QuestionnaireActivity;
import com.heytap.ocsp.client.questionnaire.QuestionnaireDetailActivity;
import com.heytap.ocsp.client.task.activity.MyTaskActivity;
import com.heytap.ocsp.client.task.activity.TaskItemSimpleActivity;
import com.heytap.ocsp.client.task.activity.evaluation.TaskEvaluationActivity;
import com.heytap.ocsp.client.task.activity.evaluation.UserEvaluationActivity;
import com.heytap.ocsp.client.task.activity.execute.TaskDetailExecuteComplexActivity;
import com.heytap.ocsp.client.task.activity.simple.TaskDetailSimpleActivity;
import com.heytap.ocsp.client.task.activity.trial.TaskDetailTrialActivity;
import com.heytap.ocsp.client.task.activity.trial.TaskDetailTrialChildNoteActivity;
import com.heytap.ocsp.client.task.activity.trial.TaskDetailTrialChildQuestionnaireActivity;
import com.heytap.ocsp.client.task.activity.trial.TaskDetailTrialChildRewardActivity;
import com.heytap.ocsp.client.task.activity.trial.TaskTrialDetailExecuteComplexActivity;
import com.heytap.ocsp.client.task.activity.trial.feedback.TrialFeedbackSubmittedActivity;
import com.heytap.ocsp.client.task.activity.trial.material.TrialSubmittedActivity;
import com.heytap.ocsp.client.user.active.SignInActivity;
import com.heytap.ocsp.client.user.activity.AccountCancelActivity;
import com.heytap.ocsp.client.user.activity.BankActivity;
import com.heytap.ocsp.client.user.activity.PersonInfoActivity;
import com.heytap.ocsp.client.user.activity.RegisterActivity;
import com.heytap.ocsp.client.user.activity.ResetPasswordActivity;
import com.heytap.ocsp.client.user.mall.MallExchangeSubmitActivity;
import com.heytap.ocsp.client.user.mall.VirtualCardHandoutActivity;
import com.heytap.ocsp.client.user.setting.PrivacySettingActivity;
import com.heytap.ocsp.client.user.setting.SystemPermissionSettingsActivity;
import com.heytap.ocsp.client.user.setting.TabDefaultSettingActivity;
import com.heytap.ocsp.client.user.trail.machine.TrailStatusActivity;
import com.heytap.ocsp.client.web.AgreementActivity;
import com.heytap.ocsp.client.web.ArticleDetailActivity;
import com.heytap.ocsp.client.web.H5LocalActiveActivity;
import com.jakewharton.processphoenix.ProcessPhoenix;

import java.util.ArrayList;
import java.util.List;

/**
 * 跳转activity的统一入口
 */
public class ActivityNavigator {
    /**
     * 启动登陆页面
     */
    public static void startLogin(Context context, boolean touristLogin) {
        // NEW_TASK lets any Context start the login screen, such as a service or the application;
        // the touristLogin flag travels under the literal key "touristLogin".
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("touristLogin", touristLogin);
        context.startActivity(intent);
    }

    public static void startMallExchangeSubmit(Context context, ExchangeItemResp exchangeItem, AddressResp addressResp) {
        Intent intent = new Intent(context, MallExchangeSubmitActivity.class);
        intent.putExtra("exchangeItem", exchangeItem);
        // Only an exchange item whose getType() returns 2 carries the address extra; for any other
        // type "addressResp" is absent and reads back as null. exchangeItem must not be null,
        // since getType is called on it before the start.
        if (exchangeItem.getType() == 2) {
            intent.putExtra("addressResp", addressResp);
        }

        context.startActivity(intent);
    }

    public static void startMyTask(Context context) {
        Intent intent = new Intent(context, MyTaskActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * No launch flags are set, so the context should be an Activity.
     */
    public static void startOlcFeedbackDetail(Context context, String feedbackId) {
        Intent intent = new Intent(context, OlcFeedbackDetailActivity.class);
        intent.putExtra("feedbackId", feedbackId);
        context.startActivity(intent);
    }

    public static void startPersonInfo(Context context) {
        context.startActivity(new Intent(context, PersonInfoActivity.class));
    }

    public static void startPointDetail(Context context) {
        context.startActivity(new Intent(context, PointDetailActivity.class));
    }

    public static void startPrivacyAnnouncement(Context context) {
        Intent intent = new Intent(context, PrivacyAnnouncementActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startPrivacyPolicy(Context context) {
        // Both branches pass the same localized title; the region flag only chooses which bundled
        // asset page AgreementActivity loads.
        if (Constants.IS_OVERSEA) {
            startAgreementPage(context, context.getString(R.string.privacy_policy), "file:///android_asset/web/privacy-policy-content-oversea.html");
        } else {
            startAgreementPage(context, context.getString(R.string.privacy_policy), "file:///android_asset/web/privacy-policy-content-homeland.html");
        }
    }

    public static void startQuestionnaire(Activity activity, String taskId, String surveyId, boolean isOver) {
        Intent intent = new Intent(activity, QuestionnaireActivity.class);
        // The task id uses the Key enum name while surveyId and isOver use literal keys.
        intent.putExtra(Key.TASK_ID.name(), taskId);
        intent.putExtra("surveyId", surveyId);
        intent.putExtra("isOver", isOver);
        // The result comes back to this activity's onActivityResult with request code 100, which
        // the caller must match there.
        activity.startActivityForResult(intent, 100);
    }

    public static void startQuestionnaireDetail(Context context, String questionnaireId) {
        Intent intent = new Intent(context, QuestionnaireDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The questionnaire id is sent under the TASK_ID key, not under a dedicated questionnaire
        // key.
        intent.putExtra(Key.TASK_ID.name(), questionnaireId);
        context.startActivity(intent);
    }

    public static void startRegister(Context context, String inviteCode) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("invitecode", inviteCode);
        context.startActivity(intent);
    }

    public static void startResetPassword(Context context, boolean isDirectFinish, String phoneNum) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("isDirectFinish", isDirectFinish);
        // The phone number goes under the Key enum name while isDirectFinish uses a literal key;
        // the receiver must read each by the matching key.
        intent.putExtra(Key.RESET_PASSWORD_PHONE_NUMBER.name(), phoneNum);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startRetrialApplyDetail(Context context, String feedbackId) {
        Intent intent = new Intent(context, RetrialApplyDetailActivity.class);
        // The feedback id is stored under the generic key "id".
        intent.putExtra("id", feedbackId);
        context.startActivity(intent);
    }

    public static void startUserAgreement(Context context) {
        if (Constants.IS_OVERSEA) {
            startAgreementPage(context, context.getString(R.string.user_agreement), "file:///android_asset/web/user-agreement-content-oversea.html");
        } else {
            startAgreementPage(context, context.getString(R.string.user_agreement), "file:///android_asset/web/user-agreement-content-homeland.html");
        }
    }

    public static void startSignIn(Context context) {
        context.startActivity(new Intent(context, SignInActivity.class));
    }

    public static void startSinglePointDetail(Context context, long detailId) {
        Intent intent = new Intent(context, SinglePointDetailActivity.class);
        intent.putExtra("detailId", detailId);
        context.startActivity(intent);
    }

    public static void startSubmitBug(Context context, Long bugInfoId, boolean autoOpenOldCatch) {
        // Loads the bug record by id before anything else; when no record matches, the method
        // returns without starting a screen.
        BugInfo bugInfo = DBManager.getDaoSession().getBugInfoDao().loadDeep(bugInfoId);
        if (bugInfo == null) {
            return;
        }
        Intent intent = new Intent(context, SubmitActivity.class);
        intent.putExtra(Key.BUG_INFO.name(), bugInfo);
        // A second lookup fetches the app record referenced by the bug's app id and sends it next
        // to the bug.
        intent.putExtra(Key.APP_INFO.name(), DBManager.getDaoSession().getAppInfoDao().load(bugInfo.getAppId()));
        intent.putExtra("autoOpenOldCatch", autoOpenOldCatch);
        // NEW_TASK allows this to be called with a non-Activity Context; the flag is added on a
        // fresh Intent, so it has the same effect as setFlags.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startSubmittedNetworkDefaultBugDetail(Context context, String bugId) {
        Intent intent = new Intent(context, SubmittedNetworkDefaultBugDetailActivity.class);
        // SINGLE_TOP: when this detail screen is already on top, the new intent is delivered to
        // that instance's onNewIntent instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(Key.FEEDBACK_ID.name(), bugId);
        context.startActivity(intent);
    }

    public static void startSubmittedEarBugDetail(Context context, String bugId) {
        Intent intent = new Intent(context, SubmittedEarBugDetailActivity.class);
        intent.putExtra(Key.FEEDBACK_ID.name(), bugId);
        context.startActivity(intent);
    }


    public static void startSubmittedMachineBugDetail(Context context, String bugId) {
        Intent intent = new Intent(context, SubmittedMachineBugDetailActivity.class);
        intent.putExtra(Key.FEEDBACK_ID.name(), bugId);
        context.startActivity(intent);
    }

    public static void startSubmittedMachineFileDetail(Context context, String bugId, String taskItemId, String taskAnswerDetailId) {
        Intent intent = new Intent(context, SubmittedMachineFileDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The bugId parameter is sent under the key "taskId", next to the two other ids.
        intent.putExtra("taskId", bugId);
        intent.putExtra("taskItemId", taskItemId);
        intent.putExtra("taskAnswerDetailId", taskAnswerDetailId);
        context.startActivity(intent);
    }

    public static void startSystemPermissionSettings(Context context) {
        context.startActivity(new Intent(context, SystemPermissionSettingsActivity.class));
    }

    public static void startTabDefaultSetting(Context context, int currentTabId) {
        Intent tabDefaultIntent = new Intent(context, TabDefaultSettingActivity.class);
        // The current tab id travels under the key "tabType".
        tabDefaultIntent.putExtra("tabType", currentTabId);
        context.startActivity(tabDefaultIntent);
    }

    public static void startTaskDetailExecuteComplex(Context context, String taskId) {
        Intent intent = new Intent(context, TaskDetailExecuteComplexActivity.class);
        // The trial, complex and simple task-detail starters below all send the task id under
        // Key.TASK_ID with NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Key.TASK_ID.name(), taskId);
        context.startActivity(intent);
    }

    public static void startTaskDetailTrial(Context context, String taskId) {
        Intent intent = new Intent(context, TaskDetailTrialActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Key.TASK_ID.name(), taskId);
        context.startActivity(intent);
    }

    public static void startTaskDetailSimple(Context context, String taskId, boolean scroll) {
        Intent intent = new Intent(context, TaskDetailSimpleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Key.TASK_ID.name(), taskId);
        // The scroll flag is sent under the literal key "scroll".
        intent.putExtra("scroll", scroll);
        context.startActivity(intent);
    }

    /**
     * Brings the task of the activity that ActivityStack reports as current to the foreground;
     * with no current activity it does nothing.
     */
    public static void backToFront() {
        try {
            Activity activity = ActivityStack.getInstance().getCurrentActivity();
            if (activity != null) {
                ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                // MOVE_TASK_WITH_HOME puts the home screen behind the task, so leaving it returns
                // home. moveTaskToFront needs the REORDER_TASKS permission; a SecurityException or
                // any other failure is logged instead of thrown.
                activityManager.moveTaskToFront(activity.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
            }
        } catch (Exception e) {
            Log.e("backToFront", "backToFront error is " + e);
        }
    }

    public static void startTaskDetailTrialChildNote(Context context, String taskId) {
        Intent intent = new Intent(context, TaskDetailTrialChildNoteActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The child-task starters send their id under Key.TRAIL_CHILD_TASK, not TASK_ID.
        intent.putExtra(Key.TRAIL_CHILD_TASK.name(), taskId);
        context.startActivity(intent);
    }

    /**
     * Clears in-memory login state only: card binding goes back to UN_KNOW, account info is
     * emptied and the auth token is cleared on the application instance. No screen is started, so
     * callers navigate afterwards; restartApp uses this before relaunching.
     */
    public static void logout() {
        GlobalVariable.bindCard = BindCardEnum.UN_KNOW;
        GlobalVariable.accountInfo.clear();
        OCSPApplication.getInstance().clearAuthToken();
    }

    public static void startTaskDetailTrialChildQuestionnaire(Context context, String taskId) {
        Intent intent = new Intent(context, TaskDetailTrialChildQuestionnaireActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Key.TRAIL_CHILD_TASK.name(), taskId);
        context.startActivity(intent);
    }

    /**
     * Builds, without starting, an intent shaped like the launcher's MAIN/LAUNCHER intent but
     * aimed at WakeActivity.
     */
    public static Intent createLauncherIntent(Context context) {
        Intent mainIntent = new Intent(context, WakeActivity.class);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        mainIntent.setAction(Intent.ACTION_MAIN);
        // RESET_TASK_IF_NEEDED together with NEW_TASK brings an existing app task forward the way
        // a launcher tap does, instead of stacking a new task.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
        return mainIntent;
    }

    public static void startTaskDetailTrialChildQuestionnaireForResult(Context context, String taskId, int requestCode) {
        Intent intent = new Intent(context, TaskDetailTrialChildQuestionnaireActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // context must really be an Activity, because the cast below throws ClassCastException
        // otherwise; the result reaches that activity with the given requestCode.
        intent.putExtra(Key.TRAIL_CHILD_TASK.name(), taskId);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void openAppSettings(Activity activity) {
        Intent localIntent = new Intent();
        // The app-details settings action needs a "package" scheme Uri naming the package;
        // Uri.fromParts builds it from this app's package name so the settings page for this app
        // opens.
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(localIntent);
    }

    public static void startTaskDetailTrialChildReward(Context context, String taskId) {
        Intent intent = new Intent(context, TaskDetailTrialChildRewardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Key.TRAIL_CHILD_TASK.name(), taskId);
        context.startActivity(intent);
    }

    /**
     * Scans the ActivityStack list and compares classes for exact equality, so a subclass of
     * MainActivity would not count; returns false for an empty list.
     */
    public static boolean isMainActivityOpen() {
        for (int i = 0; i < ActivityStack.getActivityList().size(); i++) {
            Activity activity = ActivityStack.getActivityList().get(i);
            if (activity.getClass().equals(MainActivity.class)) {
                return true;
            }
        }
        return false;
    }

    public static void startTaskEvaluation(Context context) {
        context.startActivity(new Intent(context, TaskEvaluationActivity.class));
    }

    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses can return null, which is treated as not in the foreground.
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager.getRunningAppProcesses();
        if (appProcessInfos == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
            // Only a process whose name equals the package name matches, so the main process
            // counts and processes named with a ":suffix" do not. Importance must be exactly
            // IMPORTANCE_FOREGROUND; a visible but not foreground process returns false.
            if (context.getPackageName().equals(appProcessInfo.processName) && appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public static void startTaskItemSimple(Context context, String taskId, String taskItemId, boolean isFd) {
        Intent intent = new Intent(context, TaskItemSimpleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Key.TASK_ID.name(), taskId);
        intent.putExtra(Key.TASK_ITEM_ID.name(), taskItemId);
        // The isFd argument is sent under the key "isShowFd".
        intent.putExtra("isShowFd", isFd);
        context.startActivity(intent);
    }

    public static void launchOtherApp(Context context, String appPackageName) {
        try {
            // getLaunchIntentForPackage returns null for a package that is not installed or has no
            // launcher activity; the call to addFlags on that null then throws inside the try, and
            // the user sees the failure toast.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(appPackageName);
            // CLEAR_TASK with NEW_TASK starts the other app in a fresh task, finishing any
            // activities already in its existing task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("launchOtherApp", "Exception=" + e);
            ToastUtil.showToast(context.getString(R.string.bug_failed_to_start_android_os));
        }
    }

    public static void startTaskTrialDetailExecuteComplex(Context context, String taskId) {
        Intent intent = new Intent(context, TaskTrialDetailExecuteComplexActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Key.TASK_ID.name(), taskId);
        context.startActivity(intent);
    }

    public static void openBrowser(Context context, String url) {
        // An empty url starts nothing.
        if (url.isEmpty()) {
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // If no installed app handles the Uri, startActivity throws; the exception is only
            // logged at debug level and the user sees nothing.
            context.startActivity(intent);
        } catch (Exception e) {
            OcspLog.logDebug("openBrowserPage has happen an Exception is " + e);
        }
    }

    public static void startTrailStatus(Context context) {
        context.startActivity(new Intent(context, TrailStatusActivity.class));
    }

    public static void startPrivacySetting(Context context) {
        Intent intent = new Intent(context, PrivacySettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startTrialFeedbackSubmitted(Context context, int businessId, String taskId, int taskItemId) {
        Intent intent = new Intent(context, TrialFeedbackSubmittedActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // taskItemId is an int here but startTrialSubmitted sends a String under the same
        // TASK_ITEM_ID key, so each receiver must read the type its sender uses.
        intent.putExtra("businessId", businessId);
        intent.putExtra(Key.TASK_ID.name(), taskId);
        intent.putExtra(Key.TASK_ITEM_ID.name(), taskItemId);
        context.startActivity(intent);
    }

    /**
     * Logout, when requested, runs before the rebirth call so the auth token is cleared first.
     */
    public static void restartApp(Context ctx, boolean resetAuthToken) {
        if (resetAuthToken) {
            ActivityNavigator.logout();
        }
        // ProcessPhoenix.triggerRebirth kills the current process and launches the app's default
        // activity in a new one, so in-memory state does not survive.
        ProcessPhoenix.triggerRebirth(ctx);
    }

    public static void startTrialSubmitted(Context context, int trialType, String businessId, String taskItemId) {
        Intent intent = new Intent(context, TrialSubmittedActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("trialType", trialType);
        // The businessId argument is sent under Key.TASK_ID, and trialType under the literal key
        // "trialType".
        intent.putExtra(Key.TASK_ID.name(), businessId);
        intent.putExtra(Key.TASK_ITEM_ID.name(), taskItemId);
        context.startActivity(intent);
    }

    public static void startAccountCancel(Context context) {
        Intent intent = new Intent(context, AccountCancelActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Maps a task type to its detail screen, checked in order: TaskType.TRIAL, the raw codes 7 and
     * 8, TaskType.TRIAL_COMPLEX, then 21. For example taskType 8 starts the child reward screen
     * with the same taskId. A type that matches none of these starts nothing.
     */
    public static void dispatchTaskDetailByType(Context context, int taskType, String taskId) {
        if (taskType == TaskType.TRIAL) {
            ActivityNavigator.startTaskDetailTrial(context, taskId);
        } else if (taskType == 7) {
            ActivityNavigator.startTaskDetailTrialChildNote(context, taskId);
        } else if (taskType == 8) {
            ActivityNavigator.startTaskDetailTrialChildReward(context, taskId);
        } else if (taskType == TaskType.TRIAL_COMPLEX) {
            ActivityNavigator.startTaskTrialDetailExecuteComplex(context, taskId);
        } else if (taskType == 21) {
            ActivityNavigator.startTaskDetailTrialChildQuestionnaire(context, taskId);
        }
    }

    public static void startAgreementPage(Context context, String title, String url) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("title", title);
        // No NEW_TASK flag is set, so callers such as startPrivacyPolicy and startUserAgreement
        // need an Activity context.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startUserEvaluation(Context context, String taskId) {
        Intent intent = new Intent(context, UserEvaluationActivity.class);
        // The task id uses the literal key "taskId" rather than Key.TASK_ID.
        intent.putExtra("taskId", taskId);
        context.startActivity(intent);
    }

    public static void startAppChoose(Context context, int channelId) {
        Intent intent = new Intent(context, AppChooseActivity.class);
        // The channel id travels under the key "channel".
        intent.putExtra("channel", channelId);
        context.startActivity(intent);
    }

    public static void startVirtualCardHandout(Context context, String orderId) {
        Intent intent = new Intent(context, VirtualCardHandoutActivity.class);
        // The order id is sent under the generic key "id".
        intent.putExtra("id", orderId);
        context.startActivity(intent);
    }

    public static void startInternalFeedback(Context context, String id) {
        Intent intent = new Intent(context, InternalFeedbackActivity.class);
        // The id goes under the literal key "taskId".
        intent.putExtra("taskId", id);
        context.startActivity(intent);
    }

    /**
     * Unlike openBrowser, this sets NEW_TASK and does not skip empty strings; failures are logged
     * with the url and shown to the user as a short toast.
     */
    public static void openWebUrl(Context context, String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("startWeb", "startWeb " + url + "  " + e);
            ToastUtil.showShortToastRes(R.string.is_not_web_url);
        }
    }

    public static void startArticleDetail(Context context, ArticleVo articleVo) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Key.ARTICLE_INFO.name(), articleVo);
        context.startActivity(intent);
    }

    public static void startBank(Context context, int status) {
        Intent intent = new Intent(context, BankActivity.class);
        // The bank screen receives the status under the literal key "status".
        intent.putExtra("status", status);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startComplain(Context context) {
        context.startActivity(new Intent(context, ComplainActivity.class));
    }

    public static void startContactUs(Context context) {
        context.startActivity(new Intent(context, ContactUsActivity.class));
    }

    public static void startSubmittedNetworkSimpleBugDetail(Context context, int taskType, String feedbackId) {
        Intent intent = new Intent(context, SubmittedNetworkSimpleBugDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(Key.FEEDBACK_ID.name(), feedbackId);
        // Adds the task type next to the feedback id and uses SINGLE_TOP like the default network
        // detail.
        intent.putExtra("taskType", taskType);
        context.startActivity(intent);
    }

    /**
     * 启动悬浮框
     */
    public static void startFloatingBugCollecting(Activity activity) {
        // Overlay permission is checked first; without it the user gets a toast and neither the
        // task move nor the service start happens.
        if (!Settings.canDrawOverlays(activity)) {
            ToastUtil.showShortToastRes(R.string.msg_apply_systemalertwindow);
            return;
        }
        Intent intent = new Intent(activity, FloatingBugCollectingService.class);
        OcspLog.logDebug("\u542f\u52a8\u60ac\u6d6e\u670d\u52a1");
        // The whole task is moved to the back, whether or not this activity is its root, so the
        // floating window shows over whatever is behind.
        activity.moveTaskToBack(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, a service started in the background must use
            // startForegroundService, and the service then has to call startForeground promptly.
            activity.startForegroundService(intent);
        } else {
            activity.startService(intent);
        }
    }

    public static void startGuide(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startH5Local(Context context, String path, String parameters) {
        Intent intent = new Intent(context, H5LocalActiveActivity.class);
        // Path and parameters travel under "h5_path" and "h5_parameter".
        intent.putExtra("h5_path", path);
        intent.putExtra("h5_parameter", parameters);
        context.startActivity(intent);
    }

    public static void startImageDetail(Context context, ArrayList<String> images, int index) {
        Intent intent = new Intent(context, ImageDetailActivity.class);
        intent.putStringArrayListExtra("images", images);
        // CLEAR_TOP with SINGLE_TOP: if an ImageDetailActivity is already in the stack, the
        // activities above it are finished and that instance receives the new images and index
        // through onNewIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    public static void startInternalDetail(Context context, int businessId) {
        Intent intent = new Intent(context, InternalDetailActivity.class);
        // The int business id goes under the literal key "businessId".
        intent.putExtra("businessId", businessId);
        context.startActivity(intent);
    }

    public static void startInternalTaskDetail(Context context, String id) {
        Intent intent = new Intent(context, InternalTaskDetailActivity.class);
        intent.putExtra("taskId", id);
        // Same CLEAR_TOP and SINGLE_TOP reuse as the image viewer, so an open detail screen is
        // reused with the new taskId.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void startLoginClearTop(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Returns to an existing LoginActivity by clearing everything above it; unlike startLogin,
        // no touristLogin extra is sent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
