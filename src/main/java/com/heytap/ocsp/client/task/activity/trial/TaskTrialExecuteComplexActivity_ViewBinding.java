/*
 * Binds the views of TaskTrialExecuteComplexActivity: the constructor finds each required view by
 * id in the source view and stores it in the activity's package-private fields. unbind clears
 * those fields and the target. A second call to unbind throws.
 */
package com.heytap.ocsp.client.task.activity.trial;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class TaskTrialExecuteComplexActivity_ViewBinding implements Unbinder {

    private TaskTrialExecuteComplexActivity target;

    /**
     * Utils.findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
     * quoted field name is used only in that error message.
     */
    public TaskTrialExecuteComplexActivity_ViewBinding(TaskTrialExecuteComplexActivity target, View source) {
        this.target = target;

        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CustomAngleImageView.class);
        target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
        target.currentTaskNumber = Utils.findRequiredViewAsType(source, R.id.current_task_number, "field 'currentTaskNumber'", TextView.class);
        target.taskPoint = Utils.findRequiredViewAsType(source, R.id.task_point, "field 'taskPoint'", TextView.class);
        target.taskStatus = Utils.findRequiredViewAsType(source, R.id.task_status, "field 'taskStatus'", TextView.class);
        target.ruleText = Utils.findRequiredViewAsType(source, R.id.rule_text, "field 'ruleText'", TextView.class);
        target.desText = Utils.findRequiredViewAsType(source, R.id.des_text, "field 'desText'", TextView.class);
        target.taskApkLayout = Utils.findRequiredViewAsType(source, R.id.task_apk_layout, "field 'taskApkLayout'", LinearLayout.class);
        target.llApk = Utils.findRequiredViewAsType(source, R.id.ll_apk, "field 'llApk'", LinearLayout.class);
        target.downloadText = Utils.findRequiredViewAsType(source, R.id.download_text, "field 'downloadText'", TextView.class);
        target.last = Utils.findRequiredViewAsType(source, R.id.last, "field 'last'", TextView.class);
        target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
        target.resultList = Utils.findRequiredViewAsType(source, R.id.result_list, "field 'resultList'", TextView.class);
        target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", TextView.class);
    }

    @Override
    public void unbind() {
        TaskTrialExecuteComplexActivity target = this.target;
        // Guards against a second unbind after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views.
        target.head = null;
        target.appTitle = null;
        target.currentTaskNumber = null;
        target.taskPoint = null;
        target.taskStatus = null;
        target.ruleText = null;
        target.desText = null;
        target.taskApkLayout = null;
        target.llApk = null;
        target.downloadText = null;
        target.last = null;
        target.next = null;
        target.resultList = null;
        target.check = null;
    }
}
