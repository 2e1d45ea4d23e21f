/*
 * ButterKnife.bind(activity) finds this class by name and calls its constructor with the activity
 * and its root view. The constructor fills each bound field through Utils.findRequiredViewAsType,
 * which throws when a view is missing or has a different type. Ids resolve through the
 * com.platform.oms.oauth.R class imported here. The activity's auditMsgText, surveyTitleText and
 * surveyButton are not assigned here, because the activity finds them itself after inflating the
 * questionnaire row.
 */
package com.heytap.ocsp.client.task.activity.trial;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.progress.NearCircleProgressBar;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class TaskDetailTrialChildQuestionnaireActivity_ViewBinding implements Unbinder {
  public TaskDetailTrialChildQuestionnaireActivity_ViewBinding(
      TaskDetailTrialChildQuestionnaireActivity target, View source) {
    // The quoted field description goes into the exception message if the lookup fails, which
    // shows which field could not be bound.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CustomAngleImageView.class);
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.id_00e3, "field 'appTitle'", TextView.class);
    target.itemPoint = Utils.findRequiredViewAsType(source, R.id.id_0416, "field 'itemPoint'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.id_02ee, "field 'endTime'", TextView.class);
    target.finishStatus = Utils.findRequiredViewAsType(source, R.id.id_0355, "field 'finishStatus'", TextView.class);
    target.finishStatus2 = Utils.findRequiredViewAsType(source, R.id.finish_status2, "field 'finishStatus2'", TextView.class);
    target.commonRewardsParentLayout = Utils.findRequiredViewAsType(source, R.id.commonRewards_parent_layout, "field 'commonRewardsParentLayout'", LinearLayout.class);
    target.ladderRewardsParentLayout = Utils.findRequiredViewAsType(source, R.id.ladderRewards_parent_layout, "field 'ladderRewardsParentLayout'", LinearLayout.class);
    target.ladderRewardsLayout = Utils.findRequiredViewAsType(source, R.id.ladderRewards_layout, "field 'ladderRewardsLayout'", LinearLayout.class);
    target.ruleText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'ruleText'", TextView.class);
    target.taskApkLayout = Utils.findRequiredViewAsType(source, R.id.id_085a, "field 'taskApkLayout'", LinearLayout.class);
    target.llApk = Utils.findRequiredViewAsType(source, R.id.id_0489, "field 'llApk'", LinearLayout.class);
    target.questionnaireText = Utils.findRequiredViewAsType(source, R.id.id_0673, "field 'questionnaireText'", TextView.class);
    target.questionnaireLayout = Utils.findRequiredViewAsType(source, R.id.id_0672, "field 'questionnaireLayout'", LinearLayout.class);
    target.loadImage = Utils.findRequiredViewAsType(source, R.id.load_image, "field 'loadImage'", ImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", NearCircleProgressBar.class);
    target.loadText = Utils.findRequiredViewAsType(source, R.id.load_text, "field 'loadText'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
  }

  /**
   * Releases nothing, so every field keeps its view after unbind.
   */
  @Override
  public void unbind() {
  }
}
