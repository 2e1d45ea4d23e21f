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
   * Fills each holder field from source by id; the quoted text names the field being filled.
   * Shared fields use the same ids as the task binding, so both layouts must define them.
   */
  public CommunityTaskAdapter$QuestionnaireViewHolder_ViewBinding(
      CommunityTaskAdapter.QuestionnaireViewHolder target, View source) {
    target.imgTask = Utils.findRequiredViewAsType(source, 2131297263, "field 'imgTask'", ShapeableImageView.class);
    target.tvTaskStatus = Utils.findRequiredViewAsType(source, 2131298623, "field 'tvTaskStatus'", TextView.class);
    target.tvTaskScenario = Utils.findRequiredViewAsType(source, 2131298622, "field 'tvTaskScenario'", TextView.class);
    target.llTaskLogo = Utils.findRequiredViewAsType(source, 2131297425, "field 'llTaskLogo'", FrameLayout.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, 2131298620, "field 'tvTaskName'", TextView.class);
    target.itemNumber = Utils.findRequiredViewAsType(source, 2131297301, "field 'itemNumber'", TextView.class);
    target.rankIcon = Utils.findRequiredViewAsType(source, 2131297930, "field 'rankIcon'", ImageView.class);
    target.rankText = Utils.findRequiredViewAsType(source, 2131297937, "field 'rankText'", TextView.class);
    target.tvTaskPoints = Utils.findRequiredViewAsType(source, 2131298621, "field 'tvTaskPoints'", TextView.class);
    target.personNumber = Utils.findRequiredViewAsType(source, 2131297804, "field 'personNumber'", TextView.class);
    target.tvPhoneBrandOppo = Utils.findRequiredViewAsType(source, 2131298545, "field 'tvPhoneBrandOppo'", TextView.class);
    target.tvPhoneBrandRealme = Utils.findRequiredViewAsType(source, 2131298546, "field 'tvPhoneBrandRealme'", TextView.class);
    target.tvPhoneBrandOnePlus = Utils.findRequiredViewAsType(source, 2131298544, "field 'tvPhoneBrandOnePlus'", TextView.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, 2131297813, "field 'phoneLayout'", LinearLayout.class);
    // line1 and line2 are untyped View lookups; line1 takes its id from the R class rather than a
    // literal.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, 2131297394, "field 'line2'");
  }

  @Override
  public void unbind() {
  }
}
