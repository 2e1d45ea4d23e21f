/*
 * Fills the thirteen view fields of RankingActivity from the inflated layout: the constructor
 * looks up each id in source and assigns the view to the matching field of target. The plain View
 * fields topLine and line2 use findRequiredView. The other fields use findRequiredViewAsType,
 * which also casts to the field's type. Both throw an IllegalStateException naming the field if
 * the id is missing from the layout, and the typed lookup also fails on a type mismatch. unbind is
 * empty, so the fields still point to their views after it is called.
 */
package com.heytap.ocsp.client.mine.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.custom.LevelView;

import butterknife.internal.Utils;

public class RankingActivity_ViewBinding implements Unbinder {

    public RankingActivity_ViewBinding(RankingActivity target, View source) {
        target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CustomAngleImageView.class);
        target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
        target.rankIcon = Utils.findRequiredViewAsType(source, R.id.rank_icon, "field 'rankIcon'", ImageView.class);
        target.rankText = Utils.findRequiredViewAsType(source, R.id.rank_text, "field 'rankText'", TextView.class);
        target.rankProgress = Utils.findRequiredViewAsType(source, R.id.rank_progress, "field 'rankProgress'", LevelView.class);
        target.allPoints = Utils.findRequiredViewAsType(source, R.id.all_points, "field 'allPoints'", TextView.class);
        target.lastMonthPoints = Utils.findRequiredViewAsType(source, R.id.last_month_points, "field 'lastMonthPoints'", TextView.class);
        target.allFeedback = Utils.findRequiredViewAsType(source, R.id.all_feedback, "field 'allFeedback'", TextView.class);
        target.lastMonthFeedback = Utils.findRequiredViewAsType(source, R.id.last_month_feedback, "field 'lastMonthFeedback'", TextView.class);
        target.nearTabLayout = Utils.findRequiredViewAsType(source, R.id.near_tabLayout, "field 'nearTabLayout'", NearTabLayout.class);
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    }

    @Override
    public void unbind() {
    }
}
