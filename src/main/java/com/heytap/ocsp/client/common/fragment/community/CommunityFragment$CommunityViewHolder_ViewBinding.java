package com.heytap.ocsp.client.common.fragment.community;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearPageIndicator;
import com.heytap.ocsp.client.common.view.custom.ScaleLinearLayout;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class CommunityFragment$CommunityViewHolder_ViewBinding implements Unbinder {
  /**
   * Fills each CommunityViewHolder field from the banner_home header by id, passing the field name
   * as a label. viewPager2 and indicator take their ids from com.platform.oms.oauth.R, while the
   * others use literal ids. All of them must match the header layout. unbind clears nothing.
   */
  public CommunityFragment$CommunityViewHolder_ViewBinding(CommunityFragment.CommunityViewHolder target, View source) {
    target.adLayout = Utils.findRequiredViewAsType(source, 2131296408, "field 'adLayout'", ScaleLinearLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", NearPageIndicator.class);
    target.messageLayout = Utils.findRequiredViewAsType(source, 2131297536, "field 'messageLayout'", LinearLayout.class);
    target.scrollText = Utils.findRequiredViewAsType(source, 2131298132, "field 'scrollText'", AppCompatTextView.class);
    target.functionLayout = Utils.findRequiredViewAsType(source, 2131297143, "field 'functionLayout'", LinearLayout.class);
    target.functionRv = Utils.findRequiredViewAsType(source, 2131297144, "field 'functionRv'", RecyclerView.class);
    target.articleDataLayout = Utils.findRequiredViewAsType(source, 2131296506, "field 'articleDataLayout'", LinearLayout.class);
    target.articleLinkLayout = Utils.findRequiredViewAsType(source, 2131296507, "field 'articleLinkLayout'", LinearLayout.class);
    target.articleRecyclerView = Utils.findRequiredViewAsType(source, 2131296508, "field 'articleRecyclerView'", RecyclerView.class);
    target.rankDataLayout = Utils.findRequiredViewAsType(source, 2131297929, "field 'rankDataLayout'", LinearLayout.class);
    target.rankLinkLayout = Utils.findRequiredViewAsType(source, 2131297934, "field 'rankLinkLayout'", LinearLayout.class);
    target.rankText = Utils.findRequiredViewAsType(source, 2131297937, "field 'rankText'", AppCompatTextView.class);
    target.rankingDot = Utils.findRequiredViewAsType(source, 2131297938, "field 'rankingDot'", ShapeTextView.class);
    target.ranksRecyclerView = Utils.findRequiredViewAsType(source, 2131297950, "field 'ranksRecyclerView'", RecyclerView.class);
    target.taskDataLayout = Utils.findRequiredViewAsType(source, 2131298395, "field 'taskDataLayout'", LinearLayout.class);
    target.taskLinkLayout = Utils.findRequiredViewAsType(source, 2131298400, "field 'taskLinkLayout'", LinearLayout.class);
    target.taskRecyclerView = Utils.findRequiredViewAsType(source, 2131298405, "field 'taskRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Nothing to release.
  }
}
