/*
 * Wires the monthly rankings screen's three views into its activity and releases them again. The
 * constructor finds each view in the source hierarchy and stores it in the matching field of the
 * target, and unbind clears those fields so the activity no longer holds the views.
 */
package com.heytap.ocsp.client.mine.rank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class MonthlyRankingsActivity_ViewBinding implements Unbinder {
  private MonthlyRankingsActivity target;

  public MonthlyRankingsActivity_ViewBinding(MonthlyRankingsActivity target, View source) {
      this.target = target;
    // Each lookup is required: a missing id or a view of another type throws instead of leaving
    // the field null.
    target.rankingRv = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'rankingRv'", RecyclerView.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.nearTabLayout = Utils.findRequiredViewAsType(source, R.id.id_0560, "field 'nearTabLayout'", NearTabLayout.class);
  }

  @Override
  public void unbind() {
      MonthlyRankingsActivity target = this.target;
      // A second unbind call finds the target already cleared and throws, so each binding can be
      // released only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.rankingRv = null;
      target.viewPager2 = null;
      target.nearTabLayout = null;
  }
}
