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

/**
 * Binds each ViewHolder field by view id. findRequiredViewAsType throws when the id is absent from
 * the item layout or the view has another type, so a layout change that drops or retypes a view
 * fails when the holder is created.
 */
public class QuestionnaireAdapter$ViewHolder_ViewBinding implements Unbinder {
  public QuestionnaireAdapter$ViewHolder_ViewBinding(QuestionnaireAdapter.ViewHolder target,
      View source) {
    target.imgTask = Utils.findRequiredViewAsType(source, 2131297263, "field 'imgTask'", ShapeableImageView.class);
    target.tvTaskStatus = Utils.findRequiredViewAsType(source, 2131298623, "field 'tvTaskStatus'", TextView.class);
    target.tvTaskScenario = Utils.findRequiredViewAsType(source, 2131298622, "field 'tvTaskScenario'", TextView.class);
    target.llTaskLogo = Utils.findRequiredViewAsType(source, 2131297425, "field 'llTaskLogo'", FrameLayout.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, 2131298620, "field 'tvTaskName'", TextView.class);
    target.labelTime = Utils.findRequiredViewAsType(source, 2131297341, "field 'labelTime'", ShapeTextView.class);
    target.itemNumber = Utils.findRequiredViewAsType(source, 2131297301, "field 'itemNumber'", TextView.class);
    target.rankIcon = Utils.findRequiredViewAsType(source, 2131297930, "field 'rankIcon'", ImageView.class);
    target.rankText = Utils.findRequiredViewAsType(source, 2131297937, "field 'rankText'", TextView.class);
    target.tvTaskPoints = Utils.findRequiredViewAsType(source, 2131298621, "field 'tvTaskPoints'", TextView.class);
    target.personNumber = Utils.findRequiredViewAsType(source, 2131297804, "field 'personNumber'", TextView.class);
    target.tvPhoneBrandOppo = Utils.findRequiredViewAsType(source, 2131298545, "field 'tvPhoneBrandOppo'", TextView.class);
    target.tvPhoneBrandRealme = Utils.findRequiredViewAsType(source, 2131298546, "field 'tvPhoneBrandRealme'", TextView.class);
    target.tvPhoneBrandOnePlus = Utils.findRequiredViewAsType(source, 2131298544, "field 'tvPhoneBrandOnePlus'", TextView.class);
    // line1 and line2 are plain View fields, so they are looked up without a type check.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, 2131297394, "field 'line2'");
    target.limitExplain = Utils.findRequiredViewAsType(source, 2131297391, "field 'limitExplain'", TextView.class);
  }

  /**
   * Nothing is released here; the holder keeps its view references.
   */
  @Override
  public void unbind() {
  }
}
