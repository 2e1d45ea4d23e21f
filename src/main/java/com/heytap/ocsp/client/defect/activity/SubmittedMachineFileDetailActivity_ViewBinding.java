/*
 * Wires the file-detail activity's view fields to views in a root, looking each up by resource id
 * with ButterKnife's Utils.findRequiredViewAsType. That call casts each view to the requested
 * class and throws when an id is missing. The activity's ButterKnife.bind call in onCreate runs
 * after setContentView, so every id here must be present in that view hierarchy with a compatible
 * type by then.
 */
package com.heytap.ocsp.client.defect.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

public class SubmittedMachineFileDetailActivity_ViewBinding implements Unbinder {
    public SubmittedMachineFileDetailActivity_ViewBinding(SubmittedMachineFileDetailActivity submittedMachineFileDetailActivity, View view) {
        submittedMachineFileDetailActivity.associatedTasks = Utils.findRequiredViewAsType(view, R.id.associated_tasks, "field 'associatedTasks'", TextView.class);
        submittedMachineFileDetailActivity.appIconUrl = Utils.findRequiredViewAsType(view, R.id.app_icon_url, "field 'appIconUrl'", CustomAngleImageView.class);
        submittedMachineFileDetailActivity.taskName = Utils.findRequiredViewAsType(view, R.id.task_name, "field 'taskName'", TextView.class);
        submittedMachineFileDetailActivity.submitTime = Utils.findRequiredViewAsType(view, R.id.sumbit_time, "field 'submitTime'", TextView.class);
        submittedMachineFileDetailActivity.updatedAt = Utils.findRequiredViewAsType(view, R.id.updated_at, "field 'updatedAt'", TextView.class);
        submittedMachineFileDetailActivity.submitId = Utils.findRequiredViewAsType(view, R.id.submitId, "field 'submitId'", TextView.class);
        submittedMachineFileDetailActivity.submitStatus = Utils.findRequiredViewAsType(view, R.id.submit_status, "field 'submitStatus'", TextView.class);
        submittedMachineFileDetailActivity.tvBugStatus = Utils.findRequiredViewAsType(view, R.id.tv_bug_status, "field 'tvBugStatus'", TextView.class);
        submittedMachineFileDetailActivity.auditDes = Utils.findRequiredViewAsType(view, R.id.audit_desc, "field 'auditDes'", TextView.class);
        submittedMachineFileDetailActivity.submitDetail = Utils.findRequiredViewAsType(view, R.id.submit_detail, "field 'submitDetail'", TextView.class);
        submittedMachineFileDetailActivity.logKitId = Utils.findRequiredViewAsType(view, R.id.logkitid, "field 'logKitId'", TextView.class);
        submittedMachineFileDetailActivity.link = Utils.findRequiredViewAsType(view, R.id.link, "field 'link'", TextView.class);
        // The execute row and its result text are bound separately; showDetail shows the row and
        // sets the text only when a task item id is present.
        submittedMachineFileDetailActivity.executeLayout = Utils.findRequiredViewAsType(view, R.id.execute_layout, "field 'executeLayout'", LinearLayout.class);
        submittedMachineFileDetailActivity.executeResult = Utils.findRequiredViewAsType(view, R.id.execute_result, "field 'executeResult'", TextView.class);
        submittedMachineFileDetailActivity.bugDetailLayout = Utils.findRequiredViewAsType(view, R.id.bug_detail_layout, "field 'bugDetailLayout'", LinearLayout.class);
        // Only the container is bound here; addAttachments inflates its rows and adds them at
        // runtime.
        submittedMachineFileDetailActivity.fileContainer = Utils.findRequiredViewAsType(view, R.id.file_container, "field 'fileContainer'", LinearLayout.class);
        submittedMachineFileDetailActivity.androidVersion = Utils.findRequiredViewAsType(view, R.id.android_version, "field 'androidVersion'", TextView.class);
        submittedMachineFileDetailActivity.osVersion = Utils.findRequiredViewAsType(view, R.id.os_version, "field 'osVersion'", TextView.class);
        submittedMachineFileDetailActivity.phoneModel = Utils.findRequiredViewAsType(view, R.id.phone_model, "field 'phoneModel'", TextView.class);
        submittedMachineFileDetailActivity.softVersion = Utils.findRequiredViewAsType(view, R.id.soft_version, "field 'softVersion'", TextView.class);
        submittedMachineFileDetailActivity.layoutBugInfo = Utils.findRequiredViewAsType(view, R.id.layout_bug_info_container, "field 'layoutBugInfo'", LinearLayout.class);
        // Uses the id from the com.platform.oms.oauth R class, matching the @BindView annotation
        // on the activity's scrollView field.
        submittedMachineFileDetailActivity.scrollView = Utils.findRequiredViewAsType(view, com.platform.oms.oauth.R.id.scrollView, "field 'scrollView'", ScrollView.class);
        submittedMachineFileDetailActivity.goSupplement = Utils.findRequiredViewAsType(view, R.id.go_supplement, "field 'goSupplement'", ShapeTextView.class);
    }

    /**
     * Empty, so the bound fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
