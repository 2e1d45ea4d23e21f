/*
 * Fills every view field of a task row holder from its inflated layout, using one required lookup
 * per field. findRequiredViewAsType finds a child of source by id and casts it to the requested
 * class. The description string, for example "field 'joinStatus'", appears only in the error
 * thrown when the view is missing. bindTaskHolder and updateJoinStatus in the adapter read these
 * fields, so each must be filled before binding. unbind is empty, so the references outlive
 * unbinding.
 */
package com.heytap.ocsp.client.common.fragment.community;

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

public class CommunityTaskAdapter$TaskViewHolder_ViewBinding implements Unbinder {
  /**
   * target is the holder being filled and source is its row root; all lookups search inside
   * source.
   */
  public CommunityTaskAdapter$TaskViewHolder_ViewBinding(CommunityTaskAdapter.TaskViewHolder target,
      View source) {
    // enrollLayout is looked up first, but order does not matter because each lookup is
    // independent.
    target.enrollLayout = Utils.findRequiredViewAsType(source, R.id.enroll_layout, "field 'enrollLayout'", LinearLayout.class);
    // imgTask is filled from the view with id serious_number.
    target.imgTask = Utils.findRequiredViewAsType(source, R.id.serious_number, "field 'imgTask'", ShapeableImageView.class);
    target.tvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tv_task_status, "field 'tvTaskStatus'", TextView.class);
    target.tvTaskScenario = Utils.findRequiredViewAsType(source, R.id.tv_task_scenario, "field 'tvTaskScenario'", TextView.class);
    target.llTaskLogo = Utils.findRequiredViewAsType(source, R.id.ll_task_logo, "field 'llTaskLogo'", FrameLayout.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvEnrollNum = Utils.findRequiredViewAsType(source, R.id.tv_enroll_num, "field 'tvEnrollNum'", TextView.class);
    target.rankIcon = Utils.findRequiredViewAsType(source, R.id.rank_icon, "field 'rankIcon'", ImageView.class);
    target.rankText = Utils.findRequiredViewAsType(source, R.id.rank_text, "field 'rankText'", TextView.class);
    // The five bug-count text fields pair with the five icon fields below; the adapter shows or
    // hides each pair together.
    target.tvBugBlock = Utils.findRequiredViewAsType(source, R.id.tv_bug_block, "field 'tvBugBlock'", TextView.class);
    target.tvBugCritical = Utils.findRequiredViewAsType(source, R.id.tv_bug_critical, "field 'tvBugCritical'", TextView.class);
    target.tvBugOrdinary = Utils.findRequiredViewAsType(source, R.id.tv_bug_ordinary, "field 'tvBugOrdinary'", TextView.class);
    target.tvBugMinor = Utils.findRequiredViewAsType(source, R.id.tv_bug_minor, "field 'tvBugMinor'", TextView.class);
    target.tvBugRepeat = Utils.findRequiredViewAsType(source, R.id.tv_bug_repeat, "field 'tvBugRepeat'", TextView.class);
    target.iconBlock = Utils.findRequiredViewAsType(source, R.id.icon_block, "field 'iconBlock'", ImageView.class);
    target.iconCritical = Utils.findRequiredViewAsType(source, R.id.icon_critical, "field 'iconCritical'", ImageView.class);
    target.iconOrdinary = Utils.findRequiredViewAsType(source, R.id.icon_ordinary, "field 'iconOrdinary'", ImageView.class);
    // iconMinor is filled from the view with id clearHistory.
    target.iconMinor = Utils.findRequiredViewAsType(source, R.id.clearHistory, "field 'iconMinor'", ImageView.class);
    target.iconRepeat = Utils.findRequiredViewAsType(source, R.id.icon_repeat, "field 'iconRepeat'", ImageView.class);
    target.tvPhoneBrandOppo = Utils.findRequiredViewAsType(source, R.id.tv_phone_brand_oppo, "field 'tvPhoneBrandOppo'", TextView.class);
    target.tvPhoneBrandRealme = Utils.findRequiredViewAsType(source, R.id.tv_phone_brand_realme, "field 'tvPhoneBrandRealme'", TextView.class);
    target.tvPhoneBrandOnePlus = Utils.findRequiredViewAsType(source, R.id.tv_phone_brand_oneplus, "field 'tvPhoneBrandOnePlus'", TextView.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.ll_phone_layout, "field 'phoneLayout'", LinearLayout.class);
    // joinStatus is a ShapeTextView, so the adapter can change its fill colour and redraw its
    // shape.
    target.joinStatus = Utils.findRequiredViewAsType(source, R.id.join_status, "field 'joinStatus'", ShapeTextView.class);
    // The separators are plain Views; only their visibility is ever changed.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
  }

  /**
   * Nothing is released here, so the holder's fields keep pointing at their views.
   */
  @Override
  public void unbind() {
  }
}
