/*
 * Assigns TaskDetailTrialChildNoteActivity's thirteen annotated view fields from a layout tree and
 * clears them again on unbind. Unlike the activity binding in this package, it wires no listeners;
 * the activity sets viewTask's click handler itself in initListener. The constructor must run
 * after the content view is set, and unbind succeeds only once.
 */
package com.heytap.ocsp.client.task.activity.trial;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

/**
 * Holds the target only while bound; a null target marks a finished unbind.
 */
public class TaskDetailTrialChildNoteActivity_ViewBinding implements Unbinder {
  private TaskDetailTrialChildNoteActivity target;

  /**
   * If any of the thirteen ids is missing from source, or is bound to a view of another type, the
   * lookup throws with the field name. Layout and fields must therefore change together.
   */
  public TaskDetailTrialChildNoteActivity_ViewBinding(TaskDetailTrialChildNoteActivity target, View source) {
      this.target = target;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CustomAngleImageView.class);
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.appTitle, "field 'appTitle'", TextView.class);
    target.itemPoint = Utils.findRequiredViewAsType(source, R.id.itemPoint, "field 'itemPoint'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.finishStatus = Utils.findRequiredViewAsType(source, R.id.finishStatus, "field 'finishStatus'", TextView.class);
    target.finishStatus2 = Utils.findRequiredViewAsType(source, R.id.finishStatus2, "field 'finishStatus2'", TextView.class);
    target.commonRewardsParentLayout = Utils.findRequiredViewAsType(source, R.id.commonRewardsParentLayout, "field 'commonRewardsParentLayout'", LinearLayout.class);
    target.ladderRewardsParentLayout = Utils.findRequiredViewAsType(source, R.id.ladderRewardsParentLayout, "field 'ladderRewardsParentLayout'", LinearLayout.class);
    target.ladderRewardsLayout = Utils.findRequiredViewAsType(source, R.id.ladderRewardsLayout, "field 'ladderRewardsLayout'", LinearLayout.class);
    target.ruleText = Utils.findRequiredViewAsType(source, R.id.ruleText, "field 'ruleText'", TextView.class);
    target.taskApkLayout = Utils.findRequiredViewAsType(source, R.id.taskApkLayout, "field 'taskApkLayout'", LinearLayout.class);
    target.llApk = Utils.findRequiredViewAsType(source, R.id.llApk, "field 'llApk'", LinearLayout.class);
    target.viewTask = Utils.findRequiredViewAsType(source, R.id.viewTask, "field 'viewTask'", ShapeTextView.class);
  }

  /**
   * Throws on a second call. Otherwise it drops the target and nulls each field it set, leaving
   * taskId, taskInfo, the dialog and the date format untouched.
   */
  @Override
  public void unbind() {
      TaskDetailTrialChildNoteActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.head = null;
      target.appTitle = null;
      target.itemPoint = null;
      target.endTime = null;
      target.finishStatus = null;
      target.finishStatus2 = null;
      target.commonRewardsParentLayout = null;
      target.ladderRewardsParentLayout = null;
      target.ladderRewardsLayout = null;
      target.ruleText = null;
      target.taskApkLayout = null;
      target.llApk = null;
      target.viewTask = null;
  }
}
