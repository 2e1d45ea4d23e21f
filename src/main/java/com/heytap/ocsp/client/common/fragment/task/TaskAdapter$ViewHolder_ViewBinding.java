package com.heytap.ocsp.client.common.fragment.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import f0.c_2;

public class TaskAdapter$ViewHolder_ViewBinding implements Unbinder {
	public TaskAdapter$ViewHolder_ViewBinding(TaskAdapter.ViewHolder target, View source) {
        target.imgTask = c_2.c(source, 2131297263, "field 'imgTask'", ShapeableImageView.class);
        target.labelTime = c_2.c(source, 2131297341, "field 'labelTime'", ShapeTextView.class);
        target.tvTaskStatus = c_2.c(source, 2131298623, "field 'tvTaskStatus'", TextView.class);
        target.tvTaskScenario = c_2.c(source, 2131298622, "field 'tvTaskScenario'", TextView.class);
        target.llTaskLogo = c_2.c(source, 2131297425, "field 'llTaskLogo'", FrameLayout.class);
        target.tvTaskName = c_2.c(source, 2131298620, "field 'tvTaskName'", TextView.class);
        target.tvEnrollNum = c_2.c(source, 2131298573, "field 'tvEnrollNum'", TextView.class);
        target.rankIcon = c_2.c(source, 2131297930, "field 'rankIcon'", ImageView.class);
        target.rankText = c_2.c(source, 2131297937, "field 'rankText'", TextView.class);
        target.enrollLayout = c_2.c(source, 2131297011, "field 'enrollLayout'", LinearLayout.class);
        target.tvPhoneBrandOppo = c_2.c(source, 2131298545, "field 'tvPhoneBrandOppo'", TextView.class);
        target.tvPhoneBrandRealme = c_2.c(source, 2131298546, "field 'tvPhoneBrandRealme'", TextView.class);
        target.tvPhoneBrandOnePlus = c_2.c(source, 2131298544, "field 'tvPhoneBrandOnePlus'", TextView.class);
        target.phoneLayout = c_2.c(source, 2131297813, "field 'phoneLayout'", LinearLayout.class);
        target.iconBlock = c_2.c(source, 2131297213, "field 'iconBlock'", ImageView.class);
        target.tvBugBlock = c_2.c(source, 2131298555, "field 'tvBugBlock'", TextView.class);
        target.iconCritical = c_2.c(source, 2131297214, "field 'iconCritical'", ImageView.class);
        target.tvBugCritical = c_2.c(source, 2131298556, "field 'tvBugCritical'", TextView.class);
        target.iconOrdinary = c_2.c(source, 2131297218, "field 'iconOrdinary'", ImageView.class);
        target.tvBugOrdinary = c_2.c(source, 2131298558, "field 'tvBugOrdinary'", TextView.class);
        target.iconMinor = c_2.c(source, 2131297217, "field 'iconMinor'", ImageView.class);
        target.tvBugMinor = c_2.c(source, 2131298557, "field 'tvBugMinor'", TextView.class);
        target.iconRepeat = c_2.c(source, 2131297219, "field 'iconRepeat'", ImageView.class);
        target.tvBugRepeat = c_2.c(source, 2131298559, "field 'tvBugRepeat'", TextView.class);
        target.joinStatus = c_2.c(source, 2131297325, "field 'joinStatus'", ShapeTextView.class);
        // line1 and line2 are declared as plain View, so they are looked up without a target
        // class.
        target.line1 = c_2.b(source, R.id.line1, "field 'line1'");
        target.line2 = c_2.b(source, 2131297394, "field 'line2'");
        target.limitExplain = c_2.c(source, 2131297391, "field 'limitExplain'", TextView.class);
    }

	/**
	 * Nothing is cleared here, so the holder keeps its view references after unbind.
	 */
	@Override
	public void unbind() {
	  
	}
}
