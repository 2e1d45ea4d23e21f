package com.heytap.ocsp.client.common.fragment.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class TaskAdapter$ViewHolder_ViewBinding implements Unbinder {
	public TaskAdapter$ViewHolder_ViewBinding(TaskAdapter.ViewHolder target, View source) {
        target.imgTask = Utils.findRequiredViewAsType(source, 2131297263, "field 'imgTask'", ShapeableImageView.class);
        target.labelTime = Utils.findRequiredViewAsType(source, 2131297341, "field 'labelTime'", ShapeTextView.class);
        target.tvTaskStatus = Utils.findRequiredViewAsType(source, 2131298623, "field 'tvTaskStatus'", TextView.class);
        target.tvTaskScenario = Utils.findRequiredViewAsType(source, 2131298622, "field 'tvTaskScenario'", TextView.class);
        target.llTaskLogo = Utils.findRequiredViewAsType(source, 2131297425, "field 'llTaskLogo'", FrameLayout.class);
        target.tvTaskName = Utils.findRequiredViewAsType(source, 2131298620, "field 'tvTaskName'", TextView.class);
        target.tvEnrollNum = Utils.findRequiredViewAsType(source, 2131298573, "field 'tvEnrollNum'", TextView.class);
        target.rankIcon = Utils.findRequiredViewAsType(source, 2131297930, "field 'rankIcon'", ImageView.class);
        target.rankText = Utils.findRequiredViewAsType(source, 2131297937, "field 'rankText'", TextView.class);
        target.enrollLayout = Utils.findRequiredViewAsType(source, 2131297011, "field 'enrollLayout'", LinearLayout.class);
        target.tvPhoneBrandOppo = Utils.findRequiredViewAsType(source, 2131298545, "field 'tvPhoneBrandOppo'", TextView.class);
        target.tvPhoneBrandRealme = Utils.findRequiredViewAsType(source, 2131298546, "field 'tvPhoneBrandRealme'", TextView.class);
        target.tvPhoneBrandOnePlus = Utils.findRequiredViewAsType(source, 2131298544, "field 'tvPhoneBrandOnePlus'", TextView.class);
        target.phoneLayout = Utils.findRequiredViewAsType(source, 2131297813, "field 'phoneLayout'", LinearLayout.class);
        target.iconBlock = Utils.findRequiredViewAsType(source, 2131297213, "field 'iconBlock'", ImageView.class);
        target.tvBugBlock = Utils.findRequiredViewAsType(source, 2131298555, "field 'tvBugBlock'", TextView.class);
        target.iconCritical = Utils.findRequiredViewAsType(source, 2131297214, "field 'iconCritical'", ImageView.class);
        target.tvBugCritical = Utils.findRequiredViewAsType(source, 2131298556, "field 'tvBugCritical'", TextView.class);
        target.iconOrdinary = Utils.findRequiredViewAsType(source, 2131297218, "field 'iconOrdinary'", ImageView.class);
        target.tvBugOrdinary = Utils.findRequiredViewAsType(source, 2131298558, "field 'tvBugOrdinary'", TextView.class);
        target.iconMinor = Utils.findRequiredViewAsType(source, 2131297217, "field 'iconMinor'", ImageView.class);
        target.tvBugMinor = Utils.findRequiredViewAsType(source, 2131298557, "field 'tvBugMinor'", TextView.class);
        target.iconRepeat = Utils.findRequiredViewAsType(source, 2131297219, "field 'iconRepeat'", ImageView.class);
        target.tvBugRepeat = Utils.findRequiredViewAsType(source, 2131298559, "field 'tvBugRepeat'", TextView.class);
        target.joinStatus = Utils.findRequiredViewAsType(source, 2131297325, "field 'joinStatus'", ShapeTextView.class);
        // line1 and line2 are declared as plain View, so they are looked up without a target
        // class.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line2 = Utils.findRequiredView(source, 2131297394, "field 'line2'");
        target.limitExplain = Utils.findRequiredViewAsType(source, 2131297391, "field 'limitExplain'", TextView.class);
    }

	/**
	 * Nothing is cleared here, so the holder keeps its view references after unbind.
	 */
	@Override
	public void unbind() {
	  
	}
}
