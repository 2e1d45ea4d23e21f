/*
 * Wires the views of the task detail page into the activity's fields. The constructor looks up
 * each view by id under the given root and stores it, cast to the field's type, in the matching
 * field.
 */
package com.heytap.ocsp.client.task.activity.trial;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

public class TaskTrialDetailExecuteComplexActivity_ViewBinding implements Unbinder {
  public TaskTrialDetailExecuteComplexActivity_ViewBinding(TaskTrialDetailExecuteComplexActivity target,
      View source) {


    // Each lookup passes a field description, which names the field in the exception thrown when
    // the id is missing or the view has a different type.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CustomAngleImageView.class);
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.taskParticipate = Utils.findRequiredViewAsType(source, R.id.task_participate, "field 'taskParticipate'", TextView.class);
    target.taskNumber = Utils.findRequiredViewAsType(source, R.id.task_number, "field 'taskNumber'", TextView.class);
    target.joinNumber = Utils.findRequiredViewAsType(source, R.id.join_number, "field 'joinNumber'", TextView.class);
    target.surplusTime = Utils.findRequiredViewAsType(source, R.id.surplus_time, "field 'surplusTime'", TextView.class);
    target.rewardNumber = Utils.findRequiredViewAsType(source, R.id.reward_number, "field 'rewardNumber'", TextView.class);
    target.ruleText = Utils.findRequiredViewAsType(source, R.id.rule_text, "field 'ruleText'", TextView.class);
    target.downloadText = Utils.findRequiredViewAsType(source, R.id.download_text, "field 'downloadText'", TextView.class);
    target.taskApkLayout = Utils.findRequiredViewAsType(source, R.id.task_apk_layout, "field 'taskApkLayout'", LinearLayout.class);
    target.llApk = Utils.findRequiredViewAsType(source, R.id.ll_apk, "field 'llApk'", LinearLayout.class);
    target.joinText = Utils.findRequiredViewAsType(source, R.id.join_text, "field 'joinText'", ShapeTextView.class);
  }

  /**
   * Unbinding does nothing, so the activity's fields keep their view references after unbind is
   * called.
   */
  @Override
  public void unbind() {
  }
}
