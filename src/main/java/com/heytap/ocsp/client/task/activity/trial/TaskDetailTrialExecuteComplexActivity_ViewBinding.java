/*
 * Looks up the views of a trial task detail screen inside a given root view and stores each one in
 * a field of TaskDetailTrialExecuteComplexActivity. All lookups happen once, in the constructor,
 * in the order written.
 */
package com.heytap.ocsp.client.task.activity.trial;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class TaskDetailTrialExecuteComplexActivity_ViewBinding implements Unbinder {
    /**
     * view must be the root that holds every id listed below. findRequiredViewAsType throws
     * IllegalStateException, naming the quoted field, when an id is missing or its view is not of
     * the given class. A layout change that drops or retypes one of these ids therefore fails here
     * rather than later, and the fields set before the failing one stay set.
     */
    public TaskDetailTrialExecuteComplexActivity_ViewBinding(TaskDetailTrialExecuteComplexActivity activity, View view) {
        // head must be a CustomAngleImageView in the layout; a plain ImageView under this id would
        // fail the type check.
        activity.head = Utils.findRequiredViewAsType(view, R.id.head, "field 'head'", CustomAngleImageView.class);
        activity.appTitle = Utils.findRequiredViewAsType(view, R.id.app_title, "field 'appTitle'", TextView.class);
        activity.taskParticipate = Utils.findRequiredViewAsType(view, R.id.task_participate, "field 'taskParticipate'", TextView.class);
        activity.taskNumber = Utils.findRequiredViewAsType(view, R.id.task_number, "field 'taskNumber'", TextView.class);
        activity.joinNumber = Utils.findRequiredViewAsType(view, R.id.join_number, "field 'joinNumber'", TextView.class);
        activity.surplusTime = Utils.findRequiredViewAsType(view, R.id.surplus_time, "field 'surplusTime'", TextView.class);
        activity.rewardNumber = Utils.findRequiredViewAsType(view, R.id.reward_number, "field 'rewardNumber'", TextView.class);
        // blockingNumber, seriousNumber, ordinaryNumber and slightNumber each need their own id;
        // reusing one id would bind the same TextView to several fields.
        activity.blockingNumber = Utils.findRequiredViewAsType(view, R.id.blocking_number, "field 'blockingNumber'", TextView.class);
        activity.seriousNumber = Utils.findRequiredViewAsType(view, R.id.serious_number, "field 'seriousNumber'", TextView.class);
        activity.ordinaryNumber = Utils.findRequiredViewAsType(view, R.id.ordinary_number, "field 'ordinaryNumber'", TextView.class);
        activity.slightNumber = Utils.findRequiredViewAsType(view, R.id.slight_number, "field 'slightNumber'", TextView.class);
        activity.defectLayout = Utils.findRequiredViewAsType(view, R.id.defect_layout, "field 'defectLayout'", LinearLayout.class);
        activity.highText = Utils.findRequiredViewAsType(view, R.id.high_text, "field 'highText'", TextView.class);
        activity.middleText = Utils.findRequiredViewAsType(view, R.id.middle_text, "field 'middleText'", TextView.class);
        activity.lowText = Utils.findRequiredViewAsType(view, R.id.low_text, "field 'lowText'", TextView.class);
        activity.demandLayout = Utils.findRequiredViewAsType(view, R.id.demand_layout, "field 'demandLayout'", LinearLayout.class);
        activity.ruleText = Utils.findRequiredViewAsType(view, R.id.rule_text, "field 'ruleText'", TextView.class);
        activity.downloadText = Utils.findRequiredViewAsType(view, R.id.download_text, "field 'downloadText'", TextView.class);
        activity.taskApkLayout = Utils.findRequiredViewAsType(view, R.id.task_apk_layout, "field 'taskApkLayout'", LinearLayout.class);
        activity.llApk = Utils.findRequiredViewAsType(view, R.id.ll_apk, "field 'llApk'", LinearLayout.class);
        // joinText is a ShapeTextView rather than a plain TextView, so the layout must declare
        // that class under join_text.
        activity.joinText = Utils.findRequiredViewAsType(view, R.id.join_text, "field 'joinText'", ShapeTextView.class);
    }

    /**
     * Does nothing: the fields set above keep their view references after unbind is called.
     */
    @Override  // butterknife.Unbinder
    public void unbind() {
    }
}
