/*
 * Binds the activity's view fields by looking up each id in the given root view and assigning it
 * directly; this works because those fields are package-private and this class is in the same
 * package. unbind does no work, so the references stay on the activity after unbinding.
 */
package com.heytap.ocsp.client.task.activity.trial;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.progress.NearCircleProgressBar;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class TaskDetailTrialChildNoteQuestionnaireActivity_ViewBinding implements Unbinder {

    /**
     * Each lookup throws if the id is missing or the view has a different type, naming the quoted
     * field in the error, so every listed id must exist in whichever layout the activity inflates.
     * No lookup depends on another, so their order does not matter.
     */
    public TaskDetailTrialChildNoteQuestionnaireActivity_ViewBinding(TaskDetailTrialChildNoteQuestionnaireActivity target, View source) {
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CustomAngleImageView.class);
        target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
        target.itemPoint = Utils.findRequiredViewAsType(source, R.id.item_point, "field 'itemPoint'", TextView.class);
        target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
        target.finishStatus = Utils.findRequiredViewAsType(source, R.id.finish_status, "field 'finishStatus'", TextView.class);
        target.ruleText = Utils.findRequiredViewAsType(source, R.id.rule_text, "field 'ruleText'", TextView.class);
        target.taskApkLayout = Utils.findRequiredViewAsType(source, R.id.task_apk_layout, "field 'taskApkLayout'", LinearLayout.class);
        target.llApk = Utils.findRequiredViewAsType(source, R.id.ll_apk, "field 'llApk'", LinearLayout.class);
        target.questionnaireText = Utils.findRequiredViewAsType(source, R.id.questionnaire_text, "field 'questionnaireText'", TextView.class);
        target.questionnaireLayout = Utils.findRequiredViewAsType(source, R.id.questionnaire_layout, "field 'questionnaireLayout'", LinearLayout.class);
        target.viewTask = Utils.findRequiredViewAsType(source, R.id.view_task, "field 'viewTask'", ShapeTextView.class);
        target.loadImage = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'loadImage'", ImageView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'loadingView'", NearCircleProgressBar.class);
        target.loadText = Utils.findRequiredViewAsType(source, R.id.load_state, "field 'loadText'", TextView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'loadingLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Nothing is released here
    }
}
