/*
 * Fills every view field of CommunityFragment's header holder from the inflated banner_home layout
 * in one pass. ButterKnife.bind, called from the holder's constructor, finds this class by the
 * holder's binary name plus the _ViewBinding suffix and runs its constructor. unbind then does
 * nothing, so the holder keeps its views.
 */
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
   * Each lookup searches source by id, casts the view to the given type and throws
   * IllegalStateException quoting the field text if the view is missing. A layout that drops any
   * of these ids therefore fails when the holder is built, not later through a null field.
   */
  public CommunityFragment$CommunityViewHolder_ViewBinding(CommunityFragment.CommunityViewHolder target, View source) {
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'adLayout'", ScaleLinearLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", NearPageIndicator.class);
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'messageLayout'", LinearLayout.class);
    target.scrollText = Utils.findRequiredViewAsType(source, R.id.scroll_text, "field 'scrollText'", AppCompatTextView.class);
    target.functionLayout = Utils.findRequiredViewAsType(source, R.id.function_layout, "field 'functionLayout'", LinearLayout.class);
    target.functionRv = Utils.findRequiredViewAsType(source, R.id.function_rv, "field 'functionRv'", RecyclerView.class);
    // The field is articleDataLayout but the id is article_layout. rank_layout and task_layout
    // likewise feed the rank and task data layouts, so renaming either side means updating both.
    target.articleDataLayout = Utils.findRequiredViewAsType(source, R.id.article_layout, "field 'articleDataLayout'", LinearLayout.class);
    target.articleLinkLayout = Utils.findRequiredViewAsType(source, R.id.article_link_layout, "field 'articleLinkLayout'", LinearLayout.class);
    target.articleRecyclerView = Utils.findRequiredViewAsType(source, R.id.article_recycler_view, "field 'articleRecyclerView'", RecyclerView.class);
    target.rankDataLayout = Utils.findRequiredViewAsType(source, R.id.rank_layout, "field 'rankDataLayout'", LinearLayout.class);
    target.rankLinkLayout = Utils.findRequiredViewAsType(source, R.id.rank_link_layout, "field 'rankLinkLayout'", LinearLayout.class);
    target.rankText = Utils.findRequiredViewAsType(source, R.id.rank_text, "field 'rankText'", AppCompatTextView.class);
    target.rankingDot = Utils.findRequiredViewAsType(source, R.id.ranking_dot, "field 'rankingDot'", ShapeTextView.class);
    target.ranksRecyclerView = Utils.findRequiredViewAsType(source, R.id.ranks_recycler_view, "field 'ranksRecyclerView'", RecyclerView.class);
    target.taskDataLayout = Utils.findRequiredViewAsType(source, R.id.task_layout, "field 'taskDataLayout'", LinearLayout.class);
    target.taskLinkLayout = Utils.findRequiredViewAsType(source, R.id.task_link_layout, "field 'taskLinkLayout'", LinearLayout.class);
    target.taskRecyclerView = Utils.findRequiredViewAsType(source, R.id.task_recycler_view, "field 'taskRecyclerView'", RecyclerView.class);
  }

  /**
   * Fields stay assigned after unbind, so the views remain reachable for as long as the holder is.
   */
  @Override
  public void unbind() {
    // Nothing to release.
  }
}
