/*
 * Fills every view field of a TaskSearchAdapter.QuestionViewHolder from the row view passed in, so
 * the adapter's bind step can write into them directly. Each field is found by its resource id and
 * checked against the field's declared type.
 */
package com.heytap.ocsp.client.common.fragment.internal.task;

import android.view.View;
import android.widget.TextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class TaskSearchAdapter$QuestionViewHolder_ViewBinding implements Unbinder {
  /**
   * A missing id or a view of a different type makes the lookup throw, with the quoted field name
   * in the message. All thirteen lookups are required, so the question row layout must define
   * every one of these ids.
   */
  public TaskSearchAdapter$QuestionViewHolder_ViewBinding(
      TaskSearchAdapter.QuestionViewHolder target, View source) {
    target.imgTask = Utils.findRequiredViewAsType(source, R.id.img_task, "field 'imgTask'", ShapeableImageView.class);
    target.tvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tv_task_status, "field 'tvTaskStatus'", TextView.class);
    target.tvTaskScenario = Utils.findRequiredViewAsType(source, R.id.tv_task_scenario, "field 'tvTaskScenario'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.itemNumber = Utils.findRequiredViewAsType(source, R.id.item_number, "field 'itemNumber'", TextView.class);
    target.tvTaskPoints = Utils.findRequiredViewAsType(source, R.id.tv_task_points, "field 'tvTaskPoints'", TextView.class);
    target.personNumber = Utils.findRequiredViewAsType(source, R.id.person_number, "field 'personNumber'", TextView.class);
    target.tvPhoneBrandOppo = Utils.findRequiredViewAsType(source, R.id.tv_phone_brand_oppo, "field 'tvPhoneBrandOppo'", TextView.class);
    target.tvPhoneBrandRealme = Utils.findRequiredViewAsType(source, R.id.tv_phone_brand_realme, "field 'tvPhoneBrandRealme'", TextView.class);
    target.tvPhoneBrandOnePlus = Utils.findRequiredViewAsType(source, R.id.tv_phone_brand_one_plus, "field 'tvPhoneBrandOnePlus'", TextView.class);
    // The two separators are fetched as plain View because the adapter only toggles their
    // visibility.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.install = Utils.findRequiredViewAsType(source, R.id.install, "field 'install'", ShapeTextView.class);
  }

  // nothing is held that needs releasing
  @Override
  public void unbind() {
  }
}
