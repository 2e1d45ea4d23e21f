package com.heytap.ocsp.client.task.activity.trial;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

/**
 * Assigns each view field of the activity from the given root view by resource id. Each
 * description string names the field it fills.
 */
public class TaskDetailTrialExecuteComplexActivity_ViewBinding implements Unbinder {
    /**
     * The ids are looked up under the passed view, so the layout must already be inflated before
     * this constructor runs.
     */
    public TaskDetailTrialExecuteComplexActivity_ViewBinding(TaskDetailTrialExecuteComplexActivity activity, View view) {
        activity.head = Utils.findRequiredViewAsType(view, 2131296714, "field 'head'", CustomAngleImageView.class);
        activity.appTitle = Utils.findRequiredViewAsType(view, 2131296427, "field 'appTitle'", TextView.class);
        activity.taskParticipate = Utils.findRequiredViewAsType(view, 2131297389, "field 'taskParticipate'", TextView.class);
        activity.taskNumber = Utils.findRequiredViewAsType(view, 2131297388, "field 'taskNumber'", TextView.class);
        activity.joinNumber = Utils.findRequiredViewAsType(view, 2131296821, "field 'joinNumber'", TextView.class);
        activity.surplusTime = Utils.findRequiredViewAsType(view, 2131297343, "field 'surplusTime'", TextView.class);
        activity.rewardNumber = Utils.findRequiredViewAsType(view, 2131297206, "field 'rewardNumber'", TextView.class);
        activity.blockingNumber = Utils.findRequiredViewAsType(view, 2131296461, "field 'blockingNumber'", TextView.class);
        activity.seriousNumber = Utils.findRequiredViewAsType(view, 2131297263, "field 'seriousNumber'", TextView.class);
        activity.ordinaryNumber = Utils.findRequiredViewAsType(view, 2131297066, "field 'ordinaryNumber'", TextView.class);
        activity.slightNumber = Utils.findRequiredViewAsType(view, 2131297281, "field 'slightNumber'", TextView.class);
        // defectLayout and demandLayout are containers, so they are bound as LinearLayout rather
        // than TextView.
        activity.defectLayout = Utils.findRequiredViewAsType(view, 2131296592, "field 'defectLayout'", LinearLayout.class);
        activity.highText = Utils.findRequiredViewAsType(view, 2131296719, "field 'highText'", TextView.class);
        activity.middleText = Utils.findRequiredViewAsType(view, 2131296944, "field 'middleText'", TextView.class);
        activity.lowText = Utils.findRequiredViewAsType(view, 2131296904, "field 'lowText'", TextView.class);
        activity.demandLayout = Utils.findRequiredViewAsType(view, 2131296598, "field 'demandLayout'", LinearLayout.class);
        activity.ruleText = Utils.findRequiredViewAsType(view, 2131297224, "field 'ruleText'", TextView.class);
        activity.downloadText = Utils.findRequiredViewAsType(view, 2131296620, "field 'downloadText'", TextView.class);
        activity.taskApkLayout = Utils.findRequiredViewAsType(view, 2131297384, "field 'taskApkLayout'", LinearLayout.class);
        activity.llApk = Utils.findRequiredViewAsType(view, 2131296870, "field 'llApk'", LinearLayout.class);
        // joinText is bound as ShapeTextView. The class passed here must match the field's
        // declared type.
        activity.joinText = Utils.findRequiredViewAsType(view, 2131296822, "field 'joinText'", ShapeTextView.class);
    }

    /**
     * Does nothing, so the activity keeps its view references after unbind.
     */
    @Override  // butterknife.Unbinder
    public void unbind() {
    }
}
