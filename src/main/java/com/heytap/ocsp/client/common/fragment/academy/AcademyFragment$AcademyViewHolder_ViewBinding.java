/*
 * Fills an AcademyFragment.AcademyViewHolder from the header view: the function, growth and
 * article RecyclerViews, the growth and article LinearLayouts (articleDataLayout comes from id
 * article_layout), and the growthMoreLayout FrameLayout. Each lookup throws, naming the field, if
 * the view is absent or of another type, so the header layout must contain all six ids. unbind
 * does nothing.
 */
package com.heytap.ocsp.client.common.fragment.academy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class AcademyFragment$AcademyViewHolder_ViewBinding implements Unbinder {
  public AcademyFragment$AcademyViewHolder_ViewBinding(AcademyFragment.AcademyViewHolder target,
      View source) {
    target.functionRv = Utils.findRequiredViewAsType(source, R.id.function_rv, "field 'functionRv'", RecyclerView.class);
    target.growthLayout = Utils.findRequiredViewAsType(source, R.id.growth_layout, "field 'growthLayout'", LinearLayout.class);
    target.growthRv = Utils.findRequiredViewAsType(source, R.id.growth_rv, "field 'growthRv'", RecyclerView.class);
    target.growthMoreLayout = Utils.findRequiredViewAsType(source, R.id.growth_more_layout, "field 'growthMoreLayout'", FrameLayout.class);
    target.articleDataLayout = Utils.findRequiredViewAsType(source, R.id.article_layout, "field 'articleDataLayout'", LinearLayout.class);
    target.articleRv = Utils.findRequiredViewAsType(source, R.id.article_rv, "field 'articleRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
