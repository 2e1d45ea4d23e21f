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
   * Looks up every TaskViewHolder field in source by id. Ids for the shared fields (image, status,
   * scenario, name, rank, brand labels, phone layout, separators) match the questionnaire binding.
   */
  public CommunityTaskAdapter$TaskViewHolder_ViewBinding(CommunityTaskAdapter.TaskViewHolder target,
      View source) {
    // enrollLayout, tvEnrollNum, the five bug counts with their icons, and joinStatus are bound
    // only here, so the task layout has to provide all of them.
    target.enrollLayout = Utils.findRequiredViewAsType(source, 2131297011, "field 'enrollLayout'", LinearLayout.class);
    target.imgTask = Utils.findRequiredViewAsType(source, 2131297263, "field 'imgTask'", ShapeableImageView.class);
    target.tvTaskStatus = Utils.findRequiredViewAsType(source, 2131298623, "field 'tvTaskStatus'", TextView.class);
    target.tvTaskScenario = Utils.findRequiredViewAsType(source, 2131298622, "field 'tvTaskScenario'", TextView.class);
    target.llTaskLogo = Utils.findRequiredViewAsType(source, 2131297425, "field 'llTaskLogo'", FrameLayout.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, 2131298620, "field 'tvTaskName'", TextView.class);
    target.tvEnrollNum = Utils.findRequiredViewAsType(source, 2131298573, "field 'tvEnrollNum'", TextView.class);
    target.rankIcon = Utils.findRequiredViewAsType(source, 2131297930, "field 'rankIcon'", ImageView.class);
    target.rankText = Utils.findRequiredViewAsType(source, 2131297937, "field 'rankText'", TextView.class);
    target.tvBugBlock = Utils.findRequiredViewAsType(source, 2131298555, "field 'tvBugBlock'", TextView.class);
    target.tvBugCritical = Utils.findRequiredViewAsType(source, 2131298556, "field 'tvBugCritical'", TextView.class);
    target.tvBugOrdinary = Utils.findRequiredViewAsType(source, 2131298558, "field 'tvBugOrdinary'", TextView.class);
    target.tvBugMinor = Utils.findRequiredViewAsType(source, 2131298557, "field 'tvBugMinor'", TextView.class);
    target.tvBugRepeat = Utils.findRequiredViewAsType(source, 2131298559, "field 'tvBugRepeat'", TextView.class);
    target.iconBlock = Utils.findRequiredViewAsType(source, 2131297213, "field 'iconBlock'", ImageView.class);
    target.iconCritical = Utils.findRequiredViewAsType(source, 2131297214, "field 'iconCritical'", ImageView.class);
    target.iconOrdinary = Utils.findRequiredViewAsType(source, 2131297218, "field 'iconOrdinary'", ImageView.class);
    target.iconMinor = Utils.findRequiredViewAsType(source, 2131297217, "field 'iconMinor'", ImageView.class);
    target.iconRepeat = Utils.findRequiredViewAsType(source, 2131297219, "field 'iconRepeat'", ImageView.class);
    target.tvPhoneBrandOppo = Utils.findRequiredViewAsType(source, 2131298545, "field 'tvPhoneBrandOppo'", TextView.class);
    target.tvPhoneBrandRealme = Utils.findRequiredViewAsType(source, 2131298546, "field 'tvPhoneBrandRealme'", TextView.class);
    target.tvPhoneBrandOnePlus = Utils.findRequiredViewAsType(source, 2131298544, "field 'tvPhoneBrandOnePlus'", TextView.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, 2131297813, "field 'phoneLayout'", LinearLayout.class);
    // Typed as ShapeTextView because the adapter calls setSolidColor and refreshShape on it.
    target.joinStatus = Utils.findRequiredViewAsType(source, 2131297325, "field 'joinStatus'", ShapeTextView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, 2131297394, "field 'line2'");
  }

  /**
   * Nothing is released on unbind; the fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
