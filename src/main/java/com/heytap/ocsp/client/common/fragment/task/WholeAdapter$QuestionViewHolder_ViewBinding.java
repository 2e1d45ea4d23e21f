/*
 * Assigns the view fields of the question-task row holder from its row view. These cover the
 * image, status, scenario, name, countdown label, item and person counts, points, rank, brand
 * labels, separators and limit text. bindQuestionItem reads them after construction, and an absent
 * id or wrong view type throws with the quoted field name.
 */
package com.heytap.ocsp.client.common.fragment.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class WholeAdapter$QuestionViewHolder_ViewBinding implements Unbinder {
  /**
   * Expects the row inflated from the layout that onCreateViewHolder uses for view type 4, because
   * every id below is looked up inside it.
   */
  public WholeAdapter$QuestionViewHolder_ViewBinding(WholeAdapter.QuestionViewHolder target,
      View source) {
    target.imgTask = Utils.findRequiredViewAsType(source, R.id.img_task, "field 'imgTask'", ShapeableImageView.class);
    target.tvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tv_task_status, "field 'tvTaskStatus'", TextView.class);
    target.tvTaskScenario = Utils.findRequiredViewAsType(source, R.id.tv_task_scenario, "field 'tvTaskScenario'", TextView.class);
    target.llTaskLogo = Utils.findRequiredViewAsType(source, R.id.ll_task_logo, "field 'llTaskLogo'", FrameLayout.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.labelTime = Utils.findRequiredViewAsType(source, R.id.label_time, "field 'labelTime'", ShapeTextView.class);
    // itemNumber, personNumber and tvTaskPoints receive numbers that the adapter turns into
    // strings, so they must remain text views.
    target.itemNumber = Utils.findRequiredViewAsType(source, R.id.item_number, "field 'itemNumber'", TextView.class);
    target.rankIcon = Utils.findRequiredViewAsType(source, R.id.rank_icon, "field 'rankIcon'", ImageView.class);
    target.rankText = Utils.findRequiredViewAsType(source, R.id.rank_text, "field 'rankText'", TextView.class);
    target.tvTaskPoints = Utils.findRequiredViewAsType(source, R.id.tv_task_points, "field 'tvTaskPoints'", TextView.class);
    target.personNumber = Utils.findRequiredViewAsType(source, R.id.personNumber, "field 'personNumber'", TextView.class);
    target.tvPhoneBrandOppo = Utils.findRequiredViewAsType(source, R.id.tv_phone_brand_oppo, "field 'tvPhoneBrandOppo'", TextView.class);
    target.tvPhoneBrandRealme = Utils.findRequiredViewAsType(source, R.id.tv_phone_brand_realme, "field 'tvPhoneBrandRealme'", TextView.class);
    target.tvPhoneBrandOnePlus = Utils.findRequiredViewAsType(source, R.id.tv_phone_brand_oneplus, "field 'tvPhoneBrandOnePlus'", TextView.class);
    // The separators are plain views; the adapter only toggles their visibility from the brand
    // labels beside them.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.limitExplain = Utils.findRequiredViewAsType(source, R.id.limit_explain, "field 'limitExplain'", TextView.class);
  }

  /**
   * Releases nothing, so the target keeps its view references.
   */
  @Override
  public void unbind() {
  }
}
