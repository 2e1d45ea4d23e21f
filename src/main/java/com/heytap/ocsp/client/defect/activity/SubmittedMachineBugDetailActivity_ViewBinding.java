/*
 * Wires the bug-detail activity's view fields to views in a given root, looking each one up by
 * resource id. The constructor looks up each id with ButterKnife's Utils.findRequiredViewAsType.
 * That call casts the view to the requested class and throws if the id is absent, so the root must
 * hold every id with a compatible view type. Fields are assigned directly on the activity, so none
 * of them can be private there. The binding object keeps no state of its own, and unbind leaves
 * every field assigned.
 */
package com.heytap.ocsp.client.defect.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

public class SubmittedMachineBugDetailActivity_ViewBinding implements Unbinder {
    /**
     * Assigns 28 fields in one pass. The first lookup that fails aborts the rest, leaving earlier
     * fields set and later ones untouched. The quoted string in each call names the field and only
     * appears in the failure message. view must be a root that contains all these ids; a subtree
     * lacking any of them fails at that lookup.
     */
    public SubmittedMachineBugDetailActivity_ViewBinding(SubmittedMachineBugDetailActivity submittedMachineBugDetailActivity, View view) {
        submittedMachineBugDetailActivity.appIconUrl = Utils.findRequiredViewAsType(view, R.id.app_icon_url, "field 'appIconUrl'", CustomAngleImageView.class);
        submittedMachineBugDetailActivity.taskName = Utils.findRequiredViewAsType(view, R.id.task_name, "field 'taskName'", TextView.class);
        submittedMachineBugDetailActivity.submitTime = Utils.findRequiredViewAsType(view, R.id.sumbit_time, "field 'submitTime'", TextView.class);
        submittedMachineBugDetailActivity.updatedAt = Utils.findRequiredViewAsType(view, R.id.updated_at, "field 'updatedAt'", TextView.class);
        submittedMachineBugDetailActivity.submitId = Utils.findRequiredViewAsType(view, R.id.submitId, "field 'submitId'", TextView.class);
        submittedMachineBugDetailActivity.tvFeedbackId = Utils.findRequiredViewAsType(view, R.id.tv_feedback_id, "field 'tvFeedbackId'", TextView.class);
        submittedMachineBugDetailActivity.auditStatus = Utils.findRequiredViewAsType(view, R.id.audit_status, "field 'auditStatus'", TextView.class);
        submittedMachineBugDetailActivity.auditOpinion = Utils.findRequiredViewAsType(view, R.id.audit_opinion, "field 'auditOpinion'", TextView.class);
        submittedMachineBugDetailActivity.submitModel = Utils.findRequiredViewAsType(view, R.id.submit_model, "field 'submitModel'", TextView.class);
        submittedMachineBugDetailActivity.severity = Utils.findRequiredViewAsType(view, R.id.severity, "field 'severity'", TextView.class);
        submittedMachineBugDetailActivity.probability = Utils.findRequiredViewAsType(view, R.id.probability, "field 'probability'", TextView.class);
        submittedMachineBugDetailActivity.appearWay = Utils.findRequiredViewAsType(view, R.id.appear_way, "field 'appearWay'", TextView.class);
        submittedMachineBugDetailActivity.submitDetail = Utils.findRequiredViewAsType(view, R.id.submit_detail, "field 'submitDetail'", TextView.class);
        submittedMachineBugDetailActivity.link = Utils.findRequiredViewAsType(view, R.id.link, "field 'link'", TextView.class);
        submittedMachineBugDetailActivity.fileContainer = Utils.findRequiredViewAsType(view, R.id.file_container, "field 'fileContainer'", LinearLayout.class);
        submittedMachineBugDetailActivity.contact = Utils.findRequiredViewAsType(view, R.id.contact, "field 'contact'", TextView.class);
        submittedMachineBugDetailActivity.address = Utils.findRequiredViewAsType(view, R.id.address, "field 'address'", TextView.class);
        submittedMachineBugDetailActivity.vaid = Utils.findRequiredViewAsType(view, R.id.vaid, "field 'vaid'", TextView.class);
        // The four action views (goSupplement, recapture, apply, applyDetail) are bound as
        // ShapeTextView. A view of another class at these ids fails the cast inside
        // findRequiredViewAsType.
        submittedMachineBugDetailActivity.goSupplement = Utils.findRequiredViewAsType(view, R.id.go_supplement, "field 'goSupplement'", ShapeTextView.class);
        submittedMachineBugDetailActivity.recapture = Utils.findRequiredViewAsType(view, R.id.recapture, "field 'recapture'", ShapeTextView.class);
        submittedMachineBugDetailActivity.apply = Utils.findRequiredViewAsType(view, R.id.apply, "field 'apply'", ShapeTextView.class);
        submittedMachineBugDetailActivity.applyDetail = Utils.findRequiredViewAsType(view, R.id.apply_detail, "field 'applyDetail'", ShapeTextView.class);
        submittedMachineBugDetailActivity.progressLayout = Utils.findRequiredViewAsType(view, R.id.progress_layout, "field 'progressLayout'", LinearLayout.class);
        submittedMachineBugDetailActivity.currentProgress = Utils.findRequiredViewAsType(view, R.id.current_progress, "field 'currentProgress'", TextView.class);
        // Each feedback-id row is bound twice: once as its container LinearLayout and once as its
        // AppCompatTextView value. This lets the row's visibility and its text be changed
        // independently.
        submittedMachineBugDetailActivity.initialFeedbackIdLayout = Utils.findRequiredViewAsType(view, R.id.layout_initial_feedback_id, "field 'initialFeedbackIdLayout'", LinearLayout.class);
        submittedMachineBugDetailActivity.initialFeedbackId = Utils.findRequiredViewAsType(view, R.id.initial_feedback_id, "field 'initialFeedbackId'", AppCompatTextView.class);
        submittedMachineBugDetailActivity.recaptureFeedbackIdLayout = Utils.findRequiredViewAsType(view, R.id.layout_recapture_feedback_id, "field 'recaptureFeedbackIdLayout'", LinearLayout.class);
        submittedMachineBugDetailActivity.recaptureFeedbackId = Utils.findRequiredViewAsType(view, R.id.recapture_feedback_id, "field 'recaptureFeedbackId'", AppCompatTextView.class);
    }

    /**
     * Empty: the fields bound above are neither cleared nor released, and repeated calls have no
     * effect.
     */
    @Override
    public void unbind() {
    }
}
