package com.heytap.ocsp.client.task.activity.trial;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import f0.c_2;

public class TaskDetailTrialChildNoteActivity_ViewBinding implements Unbinder {
  public TaskDetailTrialChildNoteActivity_ViewBinding(TaskDetailTrialChildNoteActivity target, View source) {
    target.head = c_2.c(source, R.id.head, "field 'head'", CustomAngleImageView.class);
    target.appTitle = c_2.c(source, R.id.appTitle, "field 'appTitle'", TextView.class);
    target.itemPoint = c_2.c(source, R.id.itemPoint, "field 'itemPoint'", TextView.class);
    target.endTime = c_2.c(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.finishStatus = c_2.c(source, R.id.finishStatus, "field 'finishStatus'", TextView.class);
    target.finishStatus2 = c_2.c(source, R.id.finishStatus2, "field 'finishStatus2'", TextView.class);
    target.commonRewardsParentLayout = c_2.c(source, R.id.commonRewardsParentLayout, "field 'commonRewardsParentLayout'", LinearLayout.class);
    target.ladderRewardsParentLayout = c_2.c(source, R.id.ladderRewardsParentLayout, "field 'ladderRewardsParentLayout'", LinearLayout.class);
    target.ladderRewardsLayout = c_2.c(source, R.id.ladderRewardsLayout, "field 'ladderRewardsLayout'", LinearLayout.class);
    target.ruleText = c_2.c(source, R.id.ruleText, "field 'ruleText'", TextView.class);
    target.taskApkLayout = c_2.c(source, R.id.taskApkLayout, "field 'taskApkLayout'", LinearLayout.class);
    target.llApk = c_2.c(source, R.id.llApk, "field 'llApk'", LinearLayout.class);
    target.viewTask = c_2.c(source, R.id.viewTask, "field 'viewTask'", ShapeTextView.class);
  }
}
