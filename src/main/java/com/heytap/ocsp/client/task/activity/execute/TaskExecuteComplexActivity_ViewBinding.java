/*
 * Assigns each view field of TaskExecuteComplexActivity from a given root view, acting as
 * ButterKnife's binding for that activity. All the work happens in the constructor at bind time.
 * The activity's fields are package-private so this class, in the same package, can set them, and
 * the ids here must match the @BindView annotations there.
 */
package com.heytap.ocsp.client.task.activity.execute;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.platform.oms.oauth.R;

public class TaskExecuteComplexActivity_ViewBinding implements Unbinder {

    /**
     * Each lookup throws if the id is missing or the view is not of the given class; the quoted
     * field name is used in that error message.
     */
    public TaskExecuteComplexActivity_ViewBinding(TaskExecuteComplexActivity taskExecuteComplexActivity, View view) {

        taskExecuteComplexActivity.head = Utils.findRequiredViewAsType(view, R.id.head, "field 'head'", ImageView.class);
        taskExecuteComplexActivity.appTitle = Utils.findRequiredViewAsType(view, R.id.id_00e3, "field 'appTitle'", TextView.class);
        taskExecuteComplexActivity.taskIcon = Utils.findRequiredViewAsType(view, R.id.task_icon, "field 'taskIcon'", ImageView.class);
        taskExecuteComplexActivity.currentTaskNumber = Utils.findRequiredViewAsType(view, R.id.current_task_number, "field 'currentTaskNumber'", TextView.class);
        taskExecuteComplexActivity.taskPoint = Utils.findRequiredViewAsType(view, R.id.task_point, "field 'taskPoint'", TextView.class);
        taskExecuteComplexActivity.taskStatus = Utils.findRequiredViewAsType(view, R.id.task_status, "field 'taskStatus'", TextView.class);
        taskExecuteComplexActivity.ruleText = Utils.findRequiredViewAsType(view, R.id.header_text, "field 'ruleText'", TextView.class);
        taskExecuteComplexActivity.desText = Utils.findRequiredViewAsType(view, R.id.des_text, "field 'desText'", TextView.class);
        taskExecuteComplexActivity.taskApkLayout = Utils.findRequiredViewAsType(view, R.id.id_085a, "field 'taskApkLayout'", LinearLayout.class);
        taskExecuteComplexActivity.llApk = Utils.findRequiredViewAsType(view, R.id.id_0489, "field 'llApk'", LinearLayout.class);
        taskExecuteComplexActivity.downloadText = Utils.findRequiredViewAsType(view, R.id.id_02a7, "field 'downloadText'", TextView.class);
        taskExecuteComplexActivity.last = Utils.findRequiredViewAsType(view, R.id.last, "field 'last'", TextView.class);
        taskExecuteComplexActivity.next = Utils.findRequiredViewAsType(view, R.id.next, "field 'next'", TextView.class);
        taskExecuteComplexActivity.resultList = Utils.findRequiredViewAsType(view, R.id.result_list, "field 'resultList'", TextView.class);
        taskExecuteComplexActivity.submit = Utils.findRequiredViewAsType(view, R.id.submit, "field 'submit'", TextView.class);
    }

    /**
     * Does nothing, so the bound fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
