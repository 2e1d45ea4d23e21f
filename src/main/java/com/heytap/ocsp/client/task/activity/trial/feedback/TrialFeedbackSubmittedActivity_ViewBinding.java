package com.heytap.ocsp.client.task.activity.trial.feedback;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.R;

import app.binding.ViewFinder;

public class TrialFeedbackSubmittedActivity_ViewBinding implements Unbinder {
    /**
     * Fills the activity's two tab fields from the given root view by id. The quoted text names
     * the field being looked up.
     */
    public TrialFeedbackSubmittedActivity_ViewBinding(TrialFeedbackSubmittedActivity trialFeedbackSubmittedActivity, View view) {
        trialFeedbackSubmittedActivity.nearTabLayout = ViewFinder.findViewAsType(view, R.id.nearTabLayout, "field 'nearTabLayout'", NearTabLayout.class);
        trialFeedbackSubmittedActivity.viewPager2 = ViewFinder.findViewAsType(view, com.platform.oms.oauth.R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    }
}
