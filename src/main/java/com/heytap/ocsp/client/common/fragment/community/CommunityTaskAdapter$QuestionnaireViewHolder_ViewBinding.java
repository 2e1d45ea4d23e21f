/*
 * Fills a questionnaire row holder's view fields from its inflated layout, one required lookup per
 * field. Each lookup finds a child of source by id and casts it to the field's type. The
 * description string, such as "field 'imgTask'", only labels the error that the ButterKnife
 * utility throws when a required view is absent. Every adapter method that touches these fields
 * depends on this constructor having filled them.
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

import butterknife.internal.Utils;

public class CommunityTaskAdapter$QuestionnaireViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder's view fields are assigned directly, so they must stay at least package-visible to
   * this class.
   */
  public CommunityTaskAdapter$QuestionnaireViewHolder_ViewBinding(
      CommunityTaskAdapter.QuestionnaireViewHolder target, View source) {
    // imgTask is filled from the view with id serious_number.
    target.imgTask = Utils.findRequiredViewAsType(source, R.id.serious_number, "field 'imgTask'", ShapeableImageView.class);
    target.tvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tv_task_status, "field 'tvTaskStatus'", TextView.class);
    target.tvTaskScenario = Utils.findRequiredViewAsType(source, R.id.tv_task_scenario, "field 'tvTaskScenario'", TextView.class);
    target.llTaskLogo = Utils.findRequiredViewAsType(source, R.id.ll_task_logo, "field 'llTaskLogo'", FrameLayout.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.itemNumber = Utils.findRequiredViewAsType(source, R.id.item_number, "field 'itemNumber'", TextView.class);
    target.rankIcon = Utils.findRequiredViewAsType(source, R.id.rank_icon, "field 'rankIcon'", ImageView.class);
    target.rankText = Utils.findRequiredViewAsType(source, R.id.rank_text, "field 'rankText'", TextView.class);
    target.tvTaskPoints = Utils.findRequiredViewAsType(source, R.id.tv_task_points, "field 'tvTaskPoints'", TextView.class);
    target.personNumber = Utils.findRequiredViewAsType(source, R.id.person_number, "field 'personNumber'", TextView.class);
    target.tvPhoneBrandOppo = Utils.findRequiredViewAsType(source, R.id.tv_phone_brand_oppo, "field 'tvPhoneBrandOppo'", TextView.class);
    target.tvPhoneBrandRealme = Utils.findRequiredViewAsType(source, R.id.tv_phone_brand_realme, "field 'tvPhoneBrandRealme'", TextView.class);
    target.tvPhoneBrandOnePlus = Utils.findRequiredViewAsType(source, R.id.tv_phone_brand_oneplus, "field 'tvPhoneBrandOnePlus'", TextView.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.ll_phone_layout, "field 'phoneLayout'", LinearLayout.class);
    // line1 and line2 are fetched as plain Views because the adapter only switches their
    // visibility.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
  }

  /**
   * unbind clears nothing, so the holder keeps its view references afterwards.
   */
  @Override
  public void unbind() {
  }
}
