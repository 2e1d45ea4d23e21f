/*
 * Looks up the activity's tab layout and pager by id in the given view and stores them into its
 * fields, failing if either is missing or of the wrong type; unbind clears both fields and may run
 * only once.
 */
package com.heytap.ocsp.client.task.activity.trial.material;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.platform.oms.oauth.R;

public class TrialSubmittedActivity_ViewBinding implements Unbinder {

	private TrialSubmittedActivity target;

	public TrialSubmittedActivity_ViewBinding(TrialSubmittedActivity target, View source) {
	    this.target = target;
		target.nearTabLayout = Utils.findRequiredViewAsType(source, R.id.nearTabLayout, "field 'nearTabLayout'", NearTabLayout.class);
		target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
	}

	@Override
	public void unbind() {
	    TrialSubmittedActivity target = this.target;
	    // Because target is nulled just below, a second unbind call always lands here and throws.
	    if (target == null) throw new IllegalStateException("Bindings already cleared.");
	    this.target = null;

	    target.nearTabLayout = null;
	    target.viewPager2 = null;
	}
}
