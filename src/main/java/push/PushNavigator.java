/*
 * Turns a pending push, held in GlobalVariable.isPush and GlobalVariable.pushBean, into a screen
 * launch from the given activity. It also opens the screen that matches how a captured bug was
 * caught. navigateFromPush reports the push id, clears the pending flag, then switches on the
 * bean's numeric type. Each case either fills one shared Intent with a target class and extras, or
 * hands off to ActivityNavigator or JumpRouter. An unknown type opens nothing, but the push is
 * still reported and consumed. handleCatchWay branches on the bean's user-way value against
 * OlcCatchWayEnum values, looking up a stored BugInfo for the user-caught case.
 */
package push;

import report.PushReporter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.bean.olc.OlcCatchingWayBean;
import com.heytap.ocsp.client.bean.push.PushDefectDetailBean;
import com.heytap.ocsp.client.common.fragment.internal.product.InternalDetailActivity;
import com.heytap.ocsp.client.common.fragment.internal.task.InternalTaskDetailActivity;
import com.heytap.ocsp.client.common.fragment.organization.AppProcessActivity;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.dao.base.BugInfoDao;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.entity.BugInfo;
import com.heytap.ocsp.client.defect.upload.UpLoadFileActivity;
import com.heytap.ocsp.client.defect.upload.BugReportManager;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.fenum.OlcCatchWayEnum;
import com.heytap.ocsp.client.olc.activity.OlcModuleViewActivity;
import com.heytap.ocsp.client.questionnaire.QuestionnaireDetailActivity;
import com.heytap.ocsp.client.task.activity.execute.TaskDetailExecuteComplexActivity;
import com.heytap.ocsp.client.task.activity.simple.TaskDetailSimpleActivity;
import com.heytap.ocsp.client.user.activity.RegisterActivity;
import com.heytap.ocsp.client.user.activity.SupplementInfoActivity;
import com.heytap.ocsp.client.web.ArticleDetailActivity;
import com.heytap.ocsp.client.web.H5LocalActiveActivity;
import com.heytap.ocsp.client.web.H5LocalLevelActivity;

import app.util.ActivityNavigator;
import app.util.ActivityUtils;
import app.util.JumpRouter;

public class PushNavigator {

    public static void navigateFromPush(Activity activity) {
        // Returns before reporting or clearing the flag, so the push stays pending for a later
        // call with a valid activity.
        if (!ActivityUtils.isValid(activity)) {
            return;
        }
        // Relies on global state set elsewhere; pushBean must be non-null whenever isPush is true.
        if (GlobalVariable.isPush) {

            PushReporter.report(activity, GlobalVariable.pushBean.getPushId());
            // Cleared before dispatch, so the push is consumed even when a case returns early
            // (types 27, 28, 30) or parseInt throws.
            GlobalVariable.isPush = false;
            int type = GlobalVariable.pushBean.getType();
            // One Intent is shared by all cases; cases that delegate to helpers never use it.
            Intent intent = new Intent();
            switch (type) {
                case -1:
                    // 应用推送
                    intent.setClass(activity, AppProcessActivity.class);
                    String appId = GlobalVariable.pushBean.getId();
                    // businessId travels as an int, so an id of "42" becomes 42.
                    intent.putExtra("businessId", Integer.parseInt(TextUtils.isEmpty(appId) ? "0" : appId));
                    activity.startActivity(intent);
                    break;
                case 999:
                    //资讯推送
                    intent.setClass(activity, ArticleDetailActivity.class);
                    intent.putExtra("title", GlobalVariable.pushBean.getTitle());
                    intent.putExtra("introduction", GlobalVariable.pushBean.getIntroduction());
                    intent.putExtra("id", GlobalVariable.pushBean.getId());
                    activity.startActivity(intent);
                    break;
                // Types 1–3 share the simple task detail screen. The id is passed as a string
                // under the Key.TASK_ID name.
                case 1:
                case 2:
                case 3:
                    intent.setClass(activity, TaskDetailSimpleActivity.class);
                    intent.putExtra(Key.TASK_ID.name(), GlobalVariable.pushBean.getId());
                    activity.startActivity(intent);
                    break;
                case 4:
                    // 复杂
                    intent.setClass(activity, TaskDetailExecuteComplexActivity.class);
                    intent.putExtra(Key.TASK_ID.name(), GlobalVariable.pushBean.getId());
                    activity.startActivity(intent);
                    break;
                case 5:
                    //问卷
                    intent.setClass(activity, QuestionnaireDetailActivity.class);
                    intent.putExtra(Key.TASK_ID.name(), GlobalVariable.pushBean.getId());
                    activity.startActivity(intent);
                    break;
                case 6:
                case 7:
                case 8:
                    // These types, like 20 and 21 below, pass the type itself so the helper
                    // chooses the detail screen.
                    ActivityNavigator.dispatchTaskDetailByType(activity, type, GlobalVariable.pushBean.getId());
                    break;
                case 20:
                case 21:
                    ActivityNavigator.dispatchTaskDetailByType(activity, type, GlobalVariable.pushBean.getId());
                    break;
                case 23:
//补签积分推送
                    intent.setClass(activity, SupplementInfoActivity.class);
                    intent.putExtra("signIdArr", (GlobalVariable.pushBean.getSignIdArr()));
                    activity.startActivity(intent);
                    break;
                case 24:
                    //等级推送
                    intent.setClass(activity, H5LocalLevelActivity.class);
                    intent.putExtra("icon", GlobalVariable.pushBean.getIcon());
                    intent.putExtra("message", GlobalVariable.pushBean.getMessage());
                    intent.putExtra("privilege", GlobalVariable.pushBean.getPrivilege());
                    intent.putExtra("isPush", true);
                    activity.startActivity(intent);
                    break;
                case 25:
                    // 内部任务
                    intent.setClass(activity, InternalTaskDetailActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target in the
                    // task and finishes the activities above it, instead of stacking a second
                    // copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("taskId", GlobalVariable.pushBean.getId());
                    activity.startActivity(intent);
                    break;
                case 26:
                    // 内部测试
                    intent.setClass(activity, InternalDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // As with type -1, an empty id becomes 0. A non-numeric id still makes
                    // Integer.parseInt throw.
                    String internalId = GlobalVariable.pushBean.getId();
                    intent.putExtra("businessId", Integer.parseInt(TextUtils.isEmpty(internalId) ? "0" : internalId));
                    intent.putExtra("shareStatus", GlobalVariable.pushBean.getStatus());
                    intent.putExtra("isShare", true);
                    activity.startActivity(intent);
                    break;
                case 27:
                    // With an auth token present, this returns without opening anything, although
                    // the push has already been consumed.
                    if (OCSPApplication.getInstance().getAuthToken() != null) {
                        return;
                    }
                    intent.setClass(activity, RegisterActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("invitecode", GlobalVariable.pushBean.getInvitecode());
                    activity.startActivity(intent);
                    break;
                case 28:
                    // 未登录时打开登录界面
                    if (OCSPApplication.getInstance().getAuthToken() != null) {
                        return;
                    }
                    ActivityNavigator.startLoginClearTop(activity);
                    break;
                case 29:
                    //活动推送
                    intent.setClass(activity, H5LocalActiveActivity.class);
                    // The query is built by plain concatenation. For example, id "12" and source
                    // "app" give "?acId=12&source=app".
                    intent.putExtra("h5_parameter", "?acId=" + GlobalVariable.pushBean.getId() + "&source=" + GlobalVariable.pushBean.getSource());
                    activity.startActivity(intent);
                    break;
                case 30:
                    // 缺陷详情通过消息类型跳转
                    Object pushObject = GlobalVariable.pushBean.getPushObject();
                    // A null or differently typed payload fails instanceof and is ignored.
                    if (!(pushObject instanceof PushDefectDetailBean)) {
                        return;
                    }
                    PushDefectDetailBean bean = (PushDefectDetailBean) pushObject;
                    // JumpRouter picks the defect screen from the task type and the ids carried in
                    // the bean.
                    JumpRouter.routeByType(activity, bean.getTaskType(), bean.isOlcFd(), bean.getBizId(), bean.getBugId(), bean.getFeedbackId());
                    break;
                case 31:
                    // 成就页面(缺陷测试成就)
                    ActivityNavigator.startH5Local(activity, "defect_achievement", "?acId=" + GlobalVariable.pushBean.getId() + "&showDialog=true");
                    break;
                case 32:
                    // Unlike the other cases, this one uses getDetailId rather than getId.
                    ActivityNavigator.startSinglePointDetail(activity, GlobalVariable.pushBean.getDetailId());
                    break;
                case 33:
                    // 复审记录页
                    ActivityNavigator.startRetrialApplyDetail(activity, GlobalVariable.pushBean.getId());
                    break;
                case 34:
                    // 虚拟卡发放
                    ActivityNavigator.startVirtualCardHandout(activity, GlobalVariable.pushBean.getId());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 底层抓bug-捕获类型处理
     */
    public static void handleCatchWay(Activity activity, OlcCatchingWayBean olcCatchingWayBean) {
        if (olcCatchingWayBean == null) {
            Log.e("CommonSpUtil", "olcCatchingWayBean is null ");
            return;
        }
        // A user-way value matching none of the three enum values opens nothing.
        if (olcCatchingWayBean.getUserWay() == OlcCatchWayEnum.CATCH_BY_USER.value) {
//用户操作
            BugInfo bugInfo = DBManager.getDaoSession().getBugInfoDao().queryBuilder().where(BugInfoDao.Properties.Uuid.eq(olcCatchingWayBean.getUuid())).unique();
            if (bugInfo == null) {
                return;
            }
            // The bug is stored on the BugReportManager singleton before the submit screen is
            // started with its database id.
            BugReportManager.getInstance().setCurrentBugInfo(bugInfo);
            ActivityNavigator.startSubmitBug(activity, bugInfo.getId(), true);
        } else if (olcCatchingWayBean.getUserWay() == OlcCatchWayEnum.CATCH_BY_SYSTEM.value) {
//系统方式
            activity.startActivity(new Intent(activity, OlcModuleViewActivity.class));
        } else if (olcCatchingWayBean.getUserWay() == OlcCatchWayEnum.CATCH_BY_OTHER.value) {
//第三方用户反馈
            if (olcCatchingWayBean.getUpLoadFileBean() == null) {
                return;
            }
            // Forwards the third-party upload bean unchanged and sets autoOpenOldCatch to true.
            Intent intent = new Intent(activity, UpLoadFileActivity.class);
            intent.putExtra("upLoadFileBean", olcCatchingWayBean.getUpLoadFileBean());
            intent.putExtra("autoOpenOldCatch", true);
            activity.startActivity(intent);
        }
    }
}
