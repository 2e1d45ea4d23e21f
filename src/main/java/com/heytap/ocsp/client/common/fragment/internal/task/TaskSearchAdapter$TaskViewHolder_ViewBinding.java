/*
 * Fills all twenty-one view fields of a TaskSearchAdapter.TaskViewHolder from one row view. This
 * gives the adapter direct references to the task name, status, scenario, brand labels and
 * separators, the five bug-reward icon and count pairs, and the install button. Each field is
 * found by resource id and cast to its declared type.
 */
package com.heytap.ocsp.client.common.fragment.internal.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class TaskSearchAdapter$TaskViewHolder_ViewBinding implements Unbinder {
  /**
   * Every lookup is required: an absent id or a mismatched view type throws, naming the quoted
   * field. The task row layout must hold all twenty-one ids, or the holder cannot be built.
   */
  public TaskSearchAdapter$TaskViewHolder_ViewBinding(TaskSearchAdapter.TaskViewHolder target,
      View source) {
    target.imgTask = Utils.findRequiredViewAsType(source, R.id.img_task, "field 'imgTask'", ShapeableImageView.class);
    target.tvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tv_task_status, "field 'tvTaskStatus'", TextView.class);
    target.tvTaskScenario = Utils.findRequiredViewAsType(source, R.id.tv_task_scenario, "field 'tvTaskScenario'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvPhoneBrandOppo = Utils.findRequiredViewAsType(source, R.id.tv_phone_brand_oppo, "field 'tvPhoneBrandOppo'", TextView.class);
    target.tvPhoneBrandRealme = Utils.findRequiredViewAsType(source, R.id.tv_phone_brand_realme, "field 'tvPhoneBrandRealme'", TextView.class);
    target.tvPhoneBrandOnePlus = Utils.findRequiredViewAsType(source, R.id.tv_phone_brand_one_plus, "field 'tvPhoneBrandOnePlus'", TextView.class);
    // phoneLayout is the container the adapter makes INVISIBLE for trial-type tasks, so it keeps
    // its place in the row.
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    // Icons and counts come in pairs, one pair per reward level; the adapter shows or hides both
    // members of a pair together.
    target.iconBlock = Utils.findRequiredViewAsType(source, R.id.icon_block, "field 'iconBlock'", ImageView.class);
    target.tvBugBlock = Utils.findRequiredViewAsType(source, R.id.tv_bug_block, "field 'tvBugBlock'", TextView.class);
    target.iconCritical = Utils.findRequiredViewAsType(source, R.id.icon_critical, "field 'iconCritical'", ImageView.class);
    target.tvBugCritical = Utils.findRequiredViewAsType(source, R.id.tv_bug_critical, "field 'tvBugCritical'", TextView.class);
    target.iconOrdinary = Utils.findRequiredViewAsType(source, R.id.icon_ordinary, "field 'iconOrdinary'", ImageView.class);
    target.tvBugOrdinary = Utils.findRequiredViewAsType(source, R.id.tv_bug_ordinary, "field 'tvBugOrdinary'", TextView.class);
    target.iconMinor = Utils.findRequiredViewAsType(source, R.id.icon_minor, "field 'iconMinor'", ImageView.class);
    target.tvBugMinor = Utils.findRequiredViewAsType(source, R.id.tv_bug_minor, "field 'tvBugMinor'", TextView.class);
    target.iconRepeat = Utils.findRequiredViewAsType(source, R.id.icon_repeat, "field 'iconRepeat'", ImageView.class);
    target.tvBugRepeat = Utils.findRequiredViewAsType(source, R.id.tv_bug_repeat, "field 'tvBugRepeat'", TextView.class);
    // The separators are untyped Views; only their visibility is ever changed.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.install = Utils.findRequiredViewAsType(source, R.id.install, "field 'install'", ShapeTextView.class);
  }

  // nothing is held that needs releasing
  @Override
  public void unbind() {
  }
}
