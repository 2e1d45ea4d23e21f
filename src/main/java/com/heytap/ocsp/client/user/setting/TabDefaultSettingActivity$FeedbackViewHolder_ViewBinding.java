/*
 * Wires the feedback tab holder's radio group and its six radio buttons to the views of a given
 * layout, and releases them later. The constructor looks up each view by id under source and
 * stores it in the matching field of the holder. unbind clears the holder reference and then each
 * field, so the holder no longer keeps the views.
 */
package com.heytap.ocsp.client.user.setting;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class TabDefaultSettingActivity$FeedbackViewHolder_ViewBinding implements Unbinder {

    private TabDefaultSettingActivity.FeedbackViewHolder target;

    /**
     * Each lookup throws an exception naming the field if the id is missing under source or the
     * view has another type, so the layout must contain all seven views.
     */
    public TabDefaultSettingActivity$FeedbackViewHolder_ViewBinding(TabDefaultSettingActivity.FeedbackViewHolder target, View source) {
        this.target = target;
        target.parentPanel = Utils.findRequiredViewAsType(source, R.id.parentPanel, "field 'parentPanel'", RadioGroup.class);
        target.feedbackTabDraft = Utils.findRequiredViewAsType(source, R.id.feedbackTabDraft, "field 'feedbackTabDraft'", RadioButton.class);
        target.feedbackTabSubmitting = Utils.findRequiredViewAsType(source, R.id.feedbackTabSubmitting, "field 'feedbackTabSubmitting'", RadioButton.class);
        target.feedbackTabAudit = Utils.findRequiredViewAsType(source, R.id.feedbackTabAudit, "field 'feedbackTabAudit'", RadioButton.class);
        target.feedbackTabDealing = Utils.findRequiredViewAsType(source, R.id.feedbackTabDealing, "field 'feedbackTabDealing'", RadioButton.class);
        target.feedbackTabValid = Utils.findRequiredViewAsType(source, R.id.feedbackTabValid, "field 'feedbackTabValid'", RadioButton.class);
        target.feedbackTabInvalid = Utils.findRequiredViewAsType(source, R.id.feedbackTabInvalid, "field 'feedbackTabInvalid'", RadioButton.class);
    }

    @Override
    public void unbind() {
        TabDefaultSettingActivity.FeedbackViewHolder target = this.target;
        // A second unbind call fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parentPanel = null;
        target.feedbackTabDraft = null;
        target.feedbackTabSubmitting = null;
        target.feedbackTabAudit = null;
        target.feedbackTabDealing = null;
        target.feedbackTabValid = null;
        target.feedbackTabInvalid = null;
    }
}
