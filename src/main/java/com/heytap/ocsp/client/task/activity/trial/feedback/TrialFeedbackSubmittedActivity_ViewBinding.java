/*
 * Butter Knife view binding for TrialFeedbackSubmittedActivity: the constructor finds the tab
 * layout and the pager in the given root view and assigns them to the activity's fields, and
 * unbind clears both fields.
 */
package com.heytap.ocsp.client.task.activity.trial.feedback;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class TrialFeedbackSubmittedActivity_ViewBinding implements Unbinder {
    private TrialFeedbackSubmittedActivity target;

    public TrialFeedbackSubmittedActivity_ViewBinding(TrialFeedbackSubmittedActivity trialFeedbackSubmittedActivity, View view) {
        this.target = trialFeedbackSubmittedActivity;
        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted field name appears in the message.
        trialFeedbackSubmittedActivity.nearTabLayout = Utils.findRequiredViewAsType(view, R.id.nearTabLayout, "field 'nearTabLayout'", NearTabLayout.class);
        trialFeedbackSubmittedActivity.viewPager2 = Utils.findRequiredViewAsType(view, com.platform.oms.oauth.R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        TrialFeedbackSubmittedActivity target = this.target;
        // A second unbind fails here because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nearTabLayout = null;
        target.viewPager2 = null;
    }
}
