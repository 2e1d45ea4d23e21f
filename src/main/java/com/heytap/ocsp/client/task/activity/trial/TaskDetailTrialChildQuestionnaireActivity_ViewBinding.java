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

/**
 * Assigns the activity's view fields by id, and each lookup checks the view's type. auditMsgText,
 * surveyTitleText and surveyButton are not assigned here; initQuestionnaire sets them.
 */
public class TaskDetailTrialChildQuestionnaireActivity_ViewBinding implements Unbinder {
  public TaskDetailTrialChildQuestionnaireActivity_ViewBinding(
      TaskDetailTrialChildQuestionnaireActivity target, View source) {
    // head uses the id from com.platform.oms.oauth.R, matching the @BindView on the field.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CustomAngleImageView.class);
    target.appTitle = Utils.findRequiredViewAsType(source, 2131296483, "field 'appTitle'", TextView.class);
    target.itemPoint = Utils.findRequiredViewAsType(source, 2131297302, "field 'itemPoint'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, 2131297006, "field 'endTime'", TextView.class);
    target.finishStatus = Utils.findRequiredViewAsType(source, 2131297109, "field 'finishStatus'", TextView.class);
    target.finishStatus2 = Utils.findRequiredViewAsType(source, 2131297110, "field 'finishStatus2'", TextView.class);
    target.commonRewardsParentLayout = Utils.findRequiredViewAsType(source, 2131296749, "field 'commonRewardsParentLayout'", LinearLayout.class);
    target.ladderRewardsParentLayout = Utils.findRequiredViewAsType(source, 2131297346, "field 'ladderRewardsParentLayout'", LinearLayout.class);
    target.ladderRewardsLayout = Utils.findRequiredViewAsType(source, 2131297345, "field 'ladderRewardsLayout'", LinearLayout.class);
    target.ruleText = Utils.findRequiredViewAsType(source, 2131298106, "field 'ruleText'", TextView.class);
    target.taskApkLayout = Utils.findRequiredViewAsType(source, 2131298394, "field 'taskApkLayout'", LinearLayout.class);
    target.llApk = Utils.findRequiredViewAsType(source, 2131297417, "field 'llApk'", LinearLayout.class);
    target.questionnaireText = Utils.findRequiredViewAsType(source, 2131297907, "field 'questionnaireText'", TextView.class);
    target.questionnaireLayout = Utils.findRequiredViewAsType(source, 2131297906, "field 'questionnaireLayout'", LinearLayout.class);
    target.loadImage = Utils.findRequiredViewAsType(source, 2131297427, "field 'loadImage'", ImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, 2131297435, "field 'loadingView'", NearCircleProgressBar.class);
    target.loadText = Utils.findRequiredViewAsType(source, 2131297429, "field 'loadText'", TextView.class);
    // loadingLayout is the same view onCreate passes to bindViews.
    target.loadingLayout = Utils.findRequiredViewAsType(source, 2131297434, "field 'loadingLayout'", LinearLayout.class);
  }

  /**
   * Does nothing, so the bound fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
