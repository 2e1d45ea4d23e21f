package com.heytap.ocsp.client.task.activity.execute;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.platform.oms.oauth.R;

/**
 * Fills every bound view field in one constructor pass; each id and type must match the inflated
 * layout.
 */
public class TaskExecuteComplexActivity_ViewBinding implements Unbinder {

    public TaskExecuteComplexActivity_ViewBinding(TaskExecuteComplexActivity taskExecuteComplexActivity, View view) {

        // findRequiredViewAsType throws if the id is absent from the view or the view has another
        // type; the field name string is only used in that error message.
        taskExecuteComplexActivity.head = Utils.findRequiredViewAsType(view, R.id.head, "field 'head'", ImageView.class);
        taskExecuteComplexActivity.appTitle = Utils.findRequiredViewAsType(view, 2131296483, "field 'appTitle'", TextView.class);
        taskExecuteComplexActivity.taskIcon = Utils.findRequiredViewAsType(view, 2131298397, "field 'taskIcon'", ImageView.class);
        taskExecuteComplexActivity.currentTaskNumber = Utils.findRequiredViewAsType(view, 2131296831, "field 'currentTaskNumber'", TextView.class);
        taskExecuteComplexActivity.taskPoint = Utils.findRequiredViewAsType(view, 2131298404, "field 'taskPoint'", TextView.class);
        taskExecuteComplexActivity.taskStatus = Utils.findRequiredViewAsType(view, 2131298409, "field 'taskStatus'", TextView.class);
        taskExecuteComplexActivity.ruleText = Utils.findRequiredViewAsType(view, 2131298106, "field 'ruleText'", TextView.class);
        taskExecuteComplexActivity.desText = Utils.findRequiredViewAsType(view, 2131296882, "field 'desText'", TextView.class);
        taskExecuteComplexActivity.taskApkLayout = Utils.findRequiredViewAsType(view, 2131298394, "field 'taskApkLayout'", LinearLayout.class);
        taskExecuteComplexActivity.llApk = Utils.findRequiredViewAsType(view, 2131297417, "field 'llApk'", LinearLayout.class);
        taskExecuteComplexActivity.downloadText = Utils.findRequiredViewAsType(view, 2131296935, "field 'downloadText'", TextView.class);
        taskExecuteComplexActivity.last = Utils.findRequiredViewAsType(view, 2131297355, "field 'last'", TextView.class);
        taskExecuteComplexActivity.next = Utils.findRequiredViewAsType(view, R.id.next, "field 'next'", TextView.class);
        taskExecuteComplexActivity.resultList = Utils.findRequiredViewAsType(view, 2131298028, "field 'resultList'", TextView.class);
        taskExecuteComplexActivity.submit = Utils.findRequiredViewAsType(view, 2131298318, "field 'submit'", TextView.class);
    }

    /**
     * Unbinding does nothing, so the bound view references stay set on the activity.
     */
    @Override
    public void unbind() {
    }
}
