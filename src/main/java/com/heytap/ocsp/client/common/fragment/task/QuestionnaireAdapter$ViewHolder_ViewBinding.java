/*
 * Assigns each view field of the questionnaire row holder from the inflated community task row,
 * including the three brand labels and the two separator views between them. ButterKnife.bind in
 * the holder's constructor finds this class by the holder class name plus _ViewBinding and runs
 * this constructor once per holder.
 */
package com.heytap.ocsp.client.common.fragment.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

public class QuestionnaireAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Each typed lookup fails and names the field when the id is missing or the view is not of the
   * declared type. Because this runs once per holder, later binds reuse the views found here.
   */
  public QuestionnaireAdapter$ViewHolder_ViewBinding(QuestionnaireAdapter.ViewHolder target,
      View source) {
    target.imgTask = Utils.findRequiredViewAsType(source, R.id.serious_number, "field 'imgTask'", ShapeableImageView.class);
    target.tvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tv_task_status, "field 'tvTaskStatus'", TextView.class);
    target.tvTaskScenario = Utils.findRequiredViewAsType(source, R.id.tv_task_scenario, "field 'tvTaskScenario'", TextView.class);
    target.llTaskLogo = Utils.findRequiredViewAsType(source, R.id.ll_task_logo, "field 'llTaskLogo'", FrameLayout.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.labelTime = Utils.findRequiredViewAsType(source, R.id.sure, "field 'labelTime'", ShapeTextView.class);
    target.itemNumber = Utils.findRequiredViewAsType(source, R.id.item_number, "field 'itemNumber'", TextView.class);
    target.rankIcon = Utils.findRequiredViewAsType(source, R.id.rank_icon, "field 'rankIcon'", ImageView.class);
    target.rankText = Utils.findRequiredViewAsType(source, R.id.rank_text, "field 'rankText'", TextView.class);
    target.tvTaskPoints = Utils.findRequiredViewAsType(source, R.id.tv_task_points, "field 'tvTaskPoints'", TextView.class);
    target.personNumber = Utils.findRequiredViewAsType(source, R.id.person_number, "field 'personNumber'", TextView.class);
    target.tvPhoneBrandOppo = Utils.findRequiredViewAsType(source, R.id.tv_phone_brand_oppo, "field 'tvPhoneBrandOppo'", TextView.class);
    target.tvPhoneBrandRealme = Utils.findRequiredViewAsType(source, R.id.tv_phone_brand_realme, "field 'tvPhoneBrandRealme'", TextView.class);
    target.tvPhoneBrandOnePlus = Utils.findRequiredViewAsType(source, R.id.tv_phone_brand_oneplus, "field 'tvPhoneBrandOnePlus'", TextView.class);
    // The separators are fetched as plain Views with no cast, since the adapter only toggles their
    // visibility.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.limitExplain = Utils.findRequiredViewAsType(source, R.id.id_046f, "field 'limitExplain'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
