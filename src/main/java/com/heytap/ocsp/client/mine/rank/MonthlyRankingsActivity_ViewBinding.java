package com.heytap.ocsp.client.mine.rank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.platform.oms.oauth.R;

import app.binding.ViewFinder;

/**
 * Binds the three views that MonthlyRankingsActivity reads. Each string names the target field, so
 * a failed lookup can say which field it was for.
 */
public class MonthlyRankingsActivity_ViewBinding implements Unbinder {
  public MonthlyRankingsActivity_ViewBinding(MonthlyRankingsActivity target, View source) {
    target.rankingRv = ViewFinder.findRequiredViewAsType(source, 2131297942, "field 'rankingRv'", RecyclerView.class);
    target.viewPager2 = ViewFinder.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.nearTabLayout = ViewFinder.findRequiredViewAsType(source, 2131297632, "field 'nearTabLayout'", NearTabLayout.class);
  }
}
