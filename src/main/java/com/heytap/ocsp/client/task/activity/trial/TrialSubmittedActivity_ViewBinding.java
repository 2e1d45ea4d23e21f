/*
 * Binds the top line, tab strip and pager of TrialSubmittedActivity from its layout, and fails
 * with IllegalStateException if any id is absent.
 */
package com.heytap.ocsp.client.task.activity.trial;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearTabLayout;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class TrialSubmittedActivity_ViewBinding implements Unbinder {
    public TrialSubmittedActivity_ViewBinding(TrialSubmittedActivity activity, View view) {
        // topLine is fetched with findRequiredView, without a type check, because the field is a
        // plain View.
        activity.topLine = Utils.findRequiredView(view, R.id.top_line, "field \'topLine\'");
        activity.nearTabLayout = Utils.findRequiredViewAsType(view, R.id.near_tab_layout, "field \'nearTabLayout\'", NearTabLayout.class);
        activity.viewPager2 = Utils.findRequiredViewAsType(view, R.id.must_app, "field \'viewPager2\'", ViewPager2.class);
    }

    @Override  // butterknife.Unbinder
    public void unbind() {
    }
}
