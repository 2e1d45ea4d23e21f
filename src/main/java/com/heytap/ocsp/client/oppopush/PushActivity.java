package com.heytap.ocsp.client.oppopush;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.push.PushDefectDetailBean;
import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.common.activity.ResultBaseActivity;
import com.heytap.ocsp.client.common.activity.SplashActivity;
import com.heytap.ocsp.client.common.fragment.internal.product.InternalDetailActivity;
import com.heytap.ocsp.client.common.fragment.internal.task.InternalTaskDetailActivity;
import com.heytap.ocsp.client.common.fragment.organization.AppProcessActivity;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.olc.activity.RetrialApplyDetailActivity;
import com.heytap.ocsp.client.points.activity.SinglePointDetailActivity;
import com.heytap.ocsp.client.questionnaire.QuestionnaireDetailActivity;
import com.heytap.ocsp.client.task.activity.execute.TaskDetailExecuteComplexActivity;
import com.heytap.ocsp.client.task.activity.simple.TaskDetailSimpleActivity;
import com.heytap.ocsp.client.task.activity.trial.TaskDetailTrialActivity;
import com.heytap.ocsp.client.task.activity.trial.TaskDetailTrialChildNoteActivity;
import com.heytap.ocsp.client.task.activity.trial.TaskDetailTrialChildQuestionnaireActivity;
import com.heytap.ocsp.client.task.activity.trial.TaskDetailTrialChildRewardActivity;
import com.heytap.ocsp.client.task.activity.trial.TaskTrialDetailExecuteComplexActivity;
import com.heytap.ocsp.client.user.activity.SupplementInfoActivity;
import com.heytap.ocsp.client.user.mall.VirtualCardHandoutActivity;
import com.heytap.ocsp.client.web.ArticleDetailActivity;
import com.heytap.ocsp.client.web.H5LocalActiveActivity;
import com.heytap.ocsp.client.web.H5LocalLevelActivity;

import report.PushReporter;
import tracking.PushLaunchTracker;
import app.util.ActivityStack;
import app.util.JumpRouter;
import app.util.SpUtil;

/**
 *  推送跳转
 */
public class PushActivity extends ResultBaseActivity
{

	/**
	 * Set from getIntent() in onCreate before routeIntent reads it.
	 */
	Intent sourceIntent;
	/**
	 * title and introduction are filled only by case 999, and shareStatus only by case 26. The
	 * other cases leave them at their defaults when they are copied into pushBean.
	 */
	private String title;
	private String bizId;
	private int shareStatus;
	String introduction;

	/**
	 * Set by codes with no page to open: any unknown code, and code 31 with a taskType other than
	 * "1".
	 */
	private boolean notifyOnly = false;

	private void routeIntent()
	{
		Intent intent = new Intent();

		// Stays 0 when there is no data URI and the "type" extra is missing or not numeric; 0 has
		// no case, so it ends as notify-only.
		int pushAction = 0;
		if (sourceIntent.getData() != null)
		{
			// A data URI is accepted only with scheme "zhongbao" and authority "start"; any other
			// URI launches the app or splash and stops.
			if ("zhongbao".equals(sourceIntent.getData().getScheme()) && "start".equals(sourceIntent.getData().getAuthority()))
			{
				pushAction = -1;
				bizId = sourceIntent.getData().getQueryParameter("bizId");
				// An empty bizId becomes "0". A non-numeric one makes parseInt throw, which
				// onCreate catches.
				if (TextUtils.isEmpty(bizId))
				{
					bizId = "0";
				}
				intent.putExtra("businessId", Integer.parseInt(bizId));
				GlobalVariable.isPush = true;
				GlobalVariable.pushBean.setType(pushAction);
				GlobalVariable.pushBean.setId(bizId);
				GlobalVariable.pushBean.setTitle(title);
			} else
			{
				launchAppOrSplash();
				finish();
				return;
			}

		} else
		{
			try
			{
				// The parse failure is swallowed on purpose, leaving pushAction at 0.
				pushAction = Integer.parseInt(sourceIntent.getStringExtra("type"));

			} catch (Exception e)
			{
			}
		}

		String source = "";
		String message = "";
		String icon = "";
		String privilege = "";
		String pushId = "";
		String signIdArr = "";

		Log.e("PushActivity", "======>>>push_launch=" + pushAction);
		PushLaunchTracker.track(sourceIntent);
		pushId = sourceIntent.getStringExtra("pushId");

		switch (pushAction)
		{
			case -1:
				// The stored int "show_org" must equal 1 to open AppProcessActivity; any other
				// value opens the splash screen.
				boolean isShowOrg = SpUtil.getInt(this, "show_org", 0) == 1;
				if (isShowOrg)
				{
					intent.setClass(this, AppProcessActivity.class);
				} else
				{
					intent.setClass(this, SplashActivity.class);
				}
				break;

			//简单任务
			case 1:
			// Codes 1, 2 and 3 all open the simple task page with the "id" extra as task id.
			case 2:
			case 3:
				intent.setClass(this, TaskDetailSimpleActivity.class);
				bizId = sourceIntent.getStringExtra("id");
				intent.putExtra(Key.TASK_ID.name(), bizId);
				break;

			//复杂任务
			case 4:
				intent.setClass(this, TaskDetailExecuteComplexActivity.class);
				bizId = sourceIntent.getStringExtra("id");
				intent.putExtra(Key.TASK_ID.name(), bizId);
				break;

			//调研问卷
			case 5:
				intent.setClass(this, QuestionnaireDetailActivity.class);
				bizId = sourceIntent.getStringExtra("id");
				intent.putExtra(Key.TASK_ID.name(), bizId);
				break;

			//产品试用
			case 6:
				intent.setClass(this, TaskDetailTrialActivity.class);
				bizId = sourceIntent.getStringExtra("id");
				intent.putExtra(Key.TASK_ID.name(), bizId);
				break;

			//试用笔记
			case 7:
				intent.setClass(this, TaskDetailTrialChildNoteActivity.class);
				bizId = sourceIntent.getStringExtra("id");
				// Trial child pages receive the id under the TRAIL_CHILD_TASK key instead of
				// TASK_ID.
				intent.putExtra(Key.TRAIL_CHILD_TASK.name(), bizId);
				break;

			//试用奖励
			case 8:
				intent.setClass(this, TaskDetailTrialChildRewardActivity.class);
				bizId = sourceIntent.getStringExtra("id");
				intent.putExtra(Key.TRAIL_CHILD_TASK.name(), bizId);
				break;

			//试用调研
			case 21:
				intent.setClass(this, TaskDetailTrialChildQuestionnaireActivity.class);
				bizId = sourceIntent.getStringExtra("id");
				intent.putExtra(Key.TRAIL_CHILD_TASK.name(), bizId);
				break;

			//复杂任务 试用
			case 20:
				intent.setClass(this, TaskTrialDetailExecuteComplexActivity.class);
				bizId = sourceIntent.getStringExtra("id");
				intent.putExtra(Key.TASK_ID.name(), bizId);
				break;

			//签到
			case 23:
				intent.setClass(this, SupplementInfoActivity.class);
				signIdArr = sourceIntent.getStringExtra("signIdArr");
				intent.putExtra("signIdArr", signIdArr);
				break;

			//升降级发放特权
			case 24:
				intent.setClass(this, H5LocalLevelActivity.class);
				icon = sourceIntent.getStringExtra("icon");
				message = sourceIntent.getStringExtra("message");
				privilege = sourceIntent.getStringExtra("privilege");
				intent.putExtra("icon", icon);
				intent.putExtra("message", message);
				intent.putExtra("privilege", privilege);
				intent.putExtra("isPush", true);
				break;
			case 25:
				//内测任务
				intent.setClass(this, InternalTaskDetailActivity.class);
				// CLEAR_TOP with SINGLE_TOP reuses an existing instance of the internal task page
				// instead of stacking a new one.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				bizId = sourceIntent.getStringExtra("id");
				intent.putExtra("taskId", bizId);
				break;

			case 999:
				//全域跳转文章详情
				title = sourceIntent.getStringExtra("title");
				bizId = sourceIntent.getStringExtra("id");
				introduction = sourceIntent.getStringExtra("introduction");
				intent.setClass(this, ArticleDetailActivity.class);
				intent.putExtra("title", title);
				intent.putExtra("introduction", introduction);
				intent.putExtra("id", bizId);
				break;

			case 26:
				intent.setClass(this, InternalDetailActivity.class);
				bizId = sourceIntent.getStringExtra("id");
				// Defaulted to "0" so the parseInt below gets a number when the id is missing.
				if (TextUtils.isEmpty(bizId))
				{
					bizId = "0";
				}
				String artifactStatus = sourceIntent.getStringExtra("artifactStatus");
				Log.e("PushActivity", "type status==" + artifactStatus + "  " + TextUtils.isEmpty(artifactStatus));

				// A missing artifactStatus means shareStatus 1. A non-numeric one throws and is
				// caught in onCreate.
				if (TextUtils.isEmpty(artifactStatus))
				{
					shareStatus = 1;
				} else
				{
					shareStatus = Integer.parseInt(artifactStatus);
				}

				intent.putExtra("businessId", Integer.parseInt(bizId));
				intent.putExtra("isShare", true);
				intent.putExtra("shareStatus", shareStatus);
				intent.putExtra("isPush", true);
				break;
			//跳h5
			case 29:
				intent.setClass(this, H5LocalActiveActivity.class);
				bizId = sourceIntent.getStringExtra("acId");
				source = sourceIntent.getStringExtra("source");
				// E.g. acId "7" and source "x" give "?acId=7&source=x"; a missing value is
				// inserted as the text "null".
				intent.putExtra("h5_parameter", "?acId=" + bizId + "&source=" + source);
				break;
			//缺陷推送
			case 30:
				String taskTypePush = sourceIntent.getStringExtra("taskType");
				String olcFdPush = sourceIntent.getStringExtra("olcFd");
				String pushBizId = sourceIntent.getStringExtra("bizId");
				String bugId = sourceIntent.getStringExtra("bugId");
				String feedbackId = sourceIntent.getStringExtra("feedbackId");
				// Defaults: taskType 0, olcFd false unless the text parses as "true", bizId 0L,
				// and bugId "0". This case sets no class on the intent, because code 30 is routed
				// through JumpRouter below.
				PushDefectDetailBean pushDefectDetailBean = new PushDefectDetailBean(
						TextUtils.isEmpty(taskTypePush) ? 0 : Integer.parseInt(taskTypePush),
						!TextUtils.isEmpty(olcFdPush) && Boolean.parseBoolean(olcFdPush),
						TextUtils.isEmpty(pushBizId) ? 0 : Long.parseLong(pushBizId),
						TextUtils.isEmpty(bugId) ? "0" : bugId,
						feedbackId);
				GlobalVariable.pushBean.setPushObject(pushDefectDetailBean);
				break;
			//跳h5
			case 31:
				intent.setClass(this, H5LocalActiveActivity.class);
				bizId = sourceIntent.getStringExtra("acId");
				String taskType = sourceIntent.getStringExtra("taskType");
				// Only taskType "1" opens the defect achievement page with its dialog; any other
				// value only brings the app forward.
				if ("1".equals(taskType))
				{
					intent.putExtra("h5_path", "defect_achievement");
					intent.putExtra("h5_parameter", "?acId=" + bizId + "&showDialog=true");
				} else
				{
					notifyOnly = true;
				}
				break;
			//跳转积分详情
			case 32:
				Log.e("PushActivity", "type=" + pushAction + "   id=" + bizId + "   sourceIntent=" + sourceIntent.getExtras());
				intent.setClass(this, SinglePointDetailActivity.class);
				String detailIdStr = sourceIntent.getStringExtra("detailId");
				Log.e("PushActivity", "type  detailIdStr=" + detailIdStr + "  " + TextUtils.isEmpty(detailIdStr));
				// Stays 0 when detailId is missing. The value is also saved in pushBean so the
				// deferred path can use it.
				long detailId = 0L;
				if (!TextUtils.isEmpty(detailIdStr))
				{
					detailId = Long.parseLong(detailIdStr);
				}
				intent.putExtra("detailId", detailId);
				GlobalVariable.pushBean.setDetailId(detailId);
				break;
//			复核结果推送
			case 33:
				Log.e("PushActivity", "type=" + pushAction + "   id=" + bizId + "   sourceIntent=" + sourceIntent.getExtras());
				intent.setClass(this, RetrialApplyDetailActivity.class);
				bizId = sourceIntent.getStringExtra("id");
				intent.putExtra("id", bizId);
				break;
			//虚拟卡推送
			case 34:
				Log.e("PushActivity", "type=" + pushAction + "   id=" + bizId + "   sourceIntent=" + sourceIntent.getExtras());
				intent.setClass(this, VirtualCardHandoutActivity.class);
				bizId = sourceIntent.getStringExtra("id");
				intent.putExtra("id", bizId);
				break;
			default:
				notifyOnly = true;
				break;
		}
		// Notify-only pushes skip the MainActivity check and reporting.
		if (notifyOnly)
		{
			Log.e("PushActivity", "PushActivity onlyNotify");
			launchAppOrSplash();
			finish();
			return;
		}
		Log.e("PushActivity", "type=" + pushAction + "   id=" + bizId + "   hasPage=" + hasMultipleActivities());
		boolean hasPage = false;
		// Looks for an activity whose class is exactly MainActivity; a subclass would not match.
		for (int i = 0; i < ActivityStack.getActivities().size(); i++)
		{
			hasPage = ActivityStack.getActivities().get(i).getClass().equals(MainActivity.class);
			if (hasPage)
			{
				break;
			}
		}

		if (hasPage && !GlobalVariable.isTourist())
		{
			// Code 30 reads its bean back from pushBean, where case 30 stored it.
			if (pushAction == 30)
			{
				Object pushObject = GlobalVariable.pushBean.getPushObject();
				if (!(pushObject instanceof PushDefectDetailBean))
				{
					return;
				}
				PushDefectDetailBean bean = (PushDefectDetailBean) pushObject;
				JumpRouter.routeByType(this, bean.getTaskType(), bean.isOlcFd(),
						bean.getBizId(), bean.getBugId(), bean.getFeedbackId());
			} else
			{
				startActivity(intent);
			}
			// The push id is reported only when the target was opened directly.
			PushReporter.report(this, pushId);
		} else
		{
			// Deferred path: every collected value is kept in the shared pushBean before the app
			// or splash screen is started.
			GlobalVariable.isPush = true;
			GlobalVariable.pushBean.setType(pushAction);
			GlobalVariable.pushBean.setId(bizId);
			GlobalVariable.pushBean.setTitle(title);
			GlobalVariable.pushBean.setIcon(icon);
			GlobalVariable.pushBean.setMessage(message);
			GlobalVariable.pushBean.setPrivilege(privilege);
			GlobalVariable.pushBean.setIntroduction(introduction);
			GlobalVariable.pushBean.setStatus(shareStatus);
			GlobalVariable.pushBean.setSignIdArr(signIdArr);
			GlobalVariable.pushBean.setSource(source);

			launchAppOrSplash();
		}
		finish();
	}

	/**
	 * True only when the stack list exists and holds more than one activity.
	 */
	private boolean hasMultipleActivities()
	{
		return ActivityStack.getActivities() != null && ActivityStack.getActivities().size() > 1;
	}

	private void launchAppOrSplash()
	{
		// Reuses the running app through its launcher intent when other activities exist;
		// otherwise a cold start goes through SplashActivity.
		if (hasMultipleActivities())
		{
			Log.e("PushActivity", "PushActivity launchApp");
			launchApp();
		} else
		{
			Log.e("PushActivity", "PushActivity launch splash");
			Intent splashIntent = new Intent(this, SplashActivity.class);
			startActivity(splashIntent);
		}
	}

	public void launchApp()
	{
		PackageManager packageManager = getPackageManager();
		Intent intent = packageManager.getLaunchIntentForPackage(getPackageName());
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_push);

		Log.e("PushActivity", "Process.myPid=" + android.os.Process.myPid());

		sourceIntent = getIntent();
		if (null == sourceIntent)
		{
			Log.e("PushActivity", "PushActivity sourceIntent is null");
			launchAppOrSplash();
			finish();
			return;
		}

		// Any runtime exception while routing, such as a NumberFormatException from a bad id, ends
		// in the same fallback launch and finish.
		try
		{
			routeIntent();
		} catch (Exception e)
		{
			Log.e("PushActivity", "PushActivity exception " + e);
			launchAppOrSplash();
			finish();
		}
	}

	/**
	 * Forces every transition of this activity to run without animation.
	 */
	@Override
	public void overridePendingTransition(int enterAnim, int exitAnim)
	{
		super.overridePendingTransition(0, 0);
	}

}
