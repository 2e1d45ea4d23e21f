package com.heytap.ocsp.client.common.fragment.academy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AcademyFragment$AcademyViewHolder_ViewBinding implements Unbinder {
  /**
   * Every header view is required; a layout without one of these ids, or with another view type,
   * throws here with the field name.
   */
  public AcademyFragment$AcademyViewHolder_ViewBinding(AcademyFragment.AcademyViewHolder target,
      View source) {
    target.functionRv = Utils.findRequiredViewAsType(source, 2131297144, "field 'functionRv'", RecyclerView.class);
    target.growthLayout = Utils.findRequiredViewAsType(source, 2131297174, "field 'growthLayout'", LinearLayout.class);
    target.growthRv = Utils.findRequiredViewAsType(source, 2131297176, "field 'growthRv'", RecyclerView.class);
    target.growthMoreLayout = Utils.findRequiredViewAsType(source, 2131297175, "field 'growthMoreLayout'", FrameLayout.class);
    target.articleDataLayout = Utils.findRequiredViewAsType(source, 2131296506, "field 'articleDataLayout'", LinearLayout.class);
    target.articleRv = Utils.findRequiredViewAsType(source, 2131296509, "field 'articleRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
