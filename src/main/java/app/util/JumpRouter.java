/*
 * Maps numeric codes to detail screens through ActivityNavigator. routeByType opens a submitted
 * bug or feedback page chosen by record type and event type. routeByCode opens a task,
 * questionnaire, sign-in or personal info page chosen by activity source, and shows a toast when
 * no page fits.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.constants.TaskType;
import com.heytap.ocsp.client.fenum.BusinessTypeEnum;
import com.heytap.ocsp.client.user.activity.PersonInfoActivity;

public class JumpRouter {

    public static void routeByType(Context ctx, int type, boolean isDayFeedback,long eventType,String bugId,String processId) {
        // Only types 1, 2 and 3 navigate; any other type returns without doing anything.
        switch (type) {
            case 1:
            case 3:
                ActivityNavigator.startSubmittedNetworkSimpleBugDetail(ctx, type, bugId);
                break;
            case 2:
                // Day feedback is keyed by processId and ignores eventType. Bug records are split
                // by eventType, and only the network case uses bugId.
                if(isDayFeedback){
                    ActivityNavigator.startOlcFeedbackDetail(ctx, processId);
                }else {
                    if (eventType == BusinessTypeEnum.NET.type){
                        // Concatenating with an empty string turns a null bugId into the text
                        // "null".
                        ActivityNavigator.startSubmittedNetworkDefaultBugDetail(ctx, "" + bugId);
                        break;
                    }else if (eventType == BusinessTypeEnum.EAR.type){
                        ActivityNavigator.startSubmittedEarBugDetail(ctx,processId);
                        break;
                    }
                    // 机型如下
                    ActivityNavigator.startSubmittedMachineBugDetail(ctx, processId);
                    break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 根据 activitySource 字段来进行跳转
     */
    public static void routeByCode(Context ctx, int activitySource,String activityId,boolean isRelease) {
        // Codes 1 to 5 and 100 are matched exactly, and only codes 1 to 3 pass isRelease on.
        switch (activitySource) {
            case 4:
                ActivityNavigator.startTaskDetailExecuteComplex(ctx,activityId);
                break;
            case 5:
                ActivityNavigator.startQuestionnaireDetail(ctx,activityId);
                break;
            case 1:
            case 2:
            case 3:
                ActivityNavigator.startTaskDetailSimple(ctx,activityId,isRelease);
                break;
            case 100:
                ActivityNavigator.startInternalTaskDetail(ctx,activityId);
                break;
            default:
                // The trial check runs before the 101 and 102 tests, so a code that
                // TaskType.isTrial accepts never reaches them.
                if (TaskType.isTrial(activitySource)){
                    ActivityNavigator.startTaskDetailTrial(ctx,activityId);
                }else if (activitySource == 101){
                    ActivityNavigator.startSignIn(ctx);
                }else if (activitySource == 102){
                    ctx.startActivity(new Intent(ctx, PersonInfoActivity.class));
                }else {
                    ToastUtil.showShortToast(ctx.getString(R.string.task_cannot_find_page));
                }

        }
    }



}
