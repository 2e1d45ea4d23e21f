/*
 * Binds each view field of a QuestionnaireAdapter.ViewHolder to its child in an inflated row. It
 * looks each one up by resource id in the given source view and casts it to the field's declared
 * type. ButterKnife's findRequiredViewAsType throws if an id is missing, and the quoted field name
 * goes into that error message.
 */
package com.heytap.ocsp.client.common.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;

public class QuestionnaireAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * All binding happens here, once, when ButterKnife.bind creates this object for a new holder;
   * fields are assigned in declaration order, and any failed lookup stops the constructor with
   * that field named.
   */
  public QuestionnaireAdapter$ViewHolder_ViewBinding(QuestionnaireAdapter.ViewHolder target,
      View source) {
    target.imgTask = Utils.findRequiredViewAsType(source, R.id.img_task, "field 'imgTask'", CustomAngleImageView.class);
    target.tvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tv_task_status, "field 'tvTaskStatus'", TextView.class);
    target.tvTaskScenario = Utils.findRequiredViewAsType(source, R.id.tv_task_scenario, "field 'tvTaskScenario'", TextView.class);
    target.llTaskLogo = Utils.findRequiredViewAsType(source, R.id.ll_task_logo, "field 'llTaskLogo'", RelativeLayout.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.itemNumber = Utils.findRequiredViewAsType(source, R.id.item_number, "field 'itemNumber'", TextView.class);
    target.rankIcon = Utils.findRequiredViewAsType(source, R.id.rank_icon, "field 'rankIcon'", ImageView.class);
    target.rankText = Utils.findRequiredViewAsType(source, R.id.rank_text, "field 'rankText'", TextView.class);
    target.tvTaskPoints = Utils.findRequiredViewAsType(source, R.id.tv_task_points, "field 'tvTaskPoints'", TextView.class);
    target.personNumber = Utils.findRequiredViewAsType(source, R.id.person_number, "field 'personNumber'", TextView.class);
  }

  /**
   * Does nothing, so the holder keeps its references to the row's views even after unbind is
   * called.
   */
  @Override
  public void unbind() {
  }
}
