/*
 * Looks up each child view of an inflated task row and stores it in the matching field of a
 * TaskAdapter.ViewHolder. The constructor does all the work: each field gets one ButterKnife Utils
 * lookup on the row's root view, typed with findRequiredViewAsType or untyped with
 * findRequiredView. A missing id makes the lookup throw, with the quoted field description in the
 * message. The constructor must run on the inflated row before any ViewHolder field is read,
 * because the adapter's bind methods dereference every field without null checks.
 */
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

/**
 * Unbinder for TaskAdapter.ViewHolder. All binding happens once, at construction.
 */
public class TaskAdapter$ViewHolder_ViewBinding implements Unbinder {
	public TaskAdapter$ViewHolder_ViewBinding(TaskAdapter.ViewHolder target, View source) {
        // The view is located by the R.id value alone. The quoted "field '...'" text is used only
        // to build the exception message, so a mismatch between the id name and the field name
        // still binds.
        target.imgTask = Utils.findRequiredViewAsType(source, R.id.serious_number, "field 'imgTask'", ShapeableImageView.class);
        target.labelTime = Utils.findRequiredViewAsType(source, R.id.sure, "field 'labelTime'", ShapeTextView.class);
        target.tvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tv_task_status, "field 'tvTaskStatus'", TextView.class);
        target.tvTaskScenario = Utils.findRequiredViewAsType(source, R.id.tv_task_scenario, "field 'tvTaskScenario'", TextView.class);
        target.llTaskLogo = Utils.findRequiredViewAsType(source, R.id.ll_task_logo, "field 'llTaskLogo'", FrameLayout.class);
        target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
        target.tvEnrollNum = Utils.findRequiredViewAsType(source, R.id.tv_enroll_num, "field 'tvEnrollNum'", TextView.class);
        target.rankIcon = Utils.findRequiredViewAsType(source, R.id.rank_icon, "field 'rankIcon'", ImageView.class);
        target.rankText = Utils.findRequiredViewAsType(source, R.id.rank_text, "field 'rankText'", TextView.class);
        target.enrollLayout = Utils.findRequiredViewAsType(source, R.id.enroll_layout, "field 'enrollLayout'", LinearLayout.class);
        target.tvPhoneBrandOppo = Utils.findRequiredViewAsType(source, R.id.tv_phone_brand_oppo, "field 'tvPhoneBrandOppo'", TextView.class);
        target.tvPhoneBrandRealme = Utils.findRequiredViewAsType(source, R.id.tv_phone_brand_realme, "field 'tvPhoneBrandRealme'", TextView.class);
        target.tvPhoneBrandOnePlus = Utils.findRequiredViewAsType(source, R.id.tv_phone_brand_oneplus, "field 'tvPhoneBrandOnePlus'", TextView.class);
        target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.ll_phone_layout, "field 'phoneLayout'", LinearLayout.class);
        target.iconBlock = Utils.findRequiredViewAsType(source, R.id.icon_block, "field 'iconBlock'", ImageView.class);
        target.tvBugBlock = Utils.findRequiredViewAsType(source, R.id.tv_bug_block, "field 'tvBugBlock'", TextView.class);
        target.iconCritical = Utils.findRequiredViewAsType(source, R.id.icon_critical, "field 'iconCritical'", ImageView.class);
        target.tvBugCritical = Utils.findRequiredViewAsType(source, R.id.tv_bug_critical, "field 'tvBugCritical'", TextView.class);
        target.iconOrdinary = Utils.findRequiredViewAsType(source, R.id.icon_ordinary, "field 'iconOrdinary'", ImageView.class);
        target.tvBugOrdinary = Utils.findRequiredViewAsType(source, R.id.tv_bug_ordinary, "field 'tvBugOrdinary'", TextView.class);
        target.iconMinor = Utils.findRequiredViewAsType(source, R.id.clearHistory, "field 'iconMinor'", ImageView.class);
        target.tvBugMinor = Utils.findRequiredViewAsType(source, R.id.tv_bug_minor, "field 'tvBugMinor'", TextView.class);
        target.iconRepeat = Utils.findRequiredViewAsType(source, R.id.icon_repeat, "field 'iconRepeat'", ImageView.class);
        target.tvBugRepeat = Utils.findRequiredViewAsType(source, R.id.tv_bug_repeat, "field 'tvBugRepeat'", TextView.class);
        target.joinStatus = Utils.findRequiredViewAsType(source, R.id.join_status, "field 'joinStatus'", ShapeTextView.class);
        // line1 and line2 are fetched as plain View because the adapter only toggles their
        // visibility.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        // limitExplain is bound by the id id_046f as written. Any rename of this id must be made
        // in the ViewHolder annotation as well.
        target.limitExplain = Utils.findRequiredViewAsType(source, R.id.id_046f, "field 'limitExplain'", TextView.class);
    }

	@Override
	public void unbind() {
	  
	}
}
