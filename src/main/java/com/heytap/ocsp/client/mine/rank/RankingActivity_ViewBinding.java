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

import s0.c_2;

public class RankingActivity_ViewBinding implements Unbinder {

    public RankingActivity_ViewBinding(RankingActivity target, View source) {
        target.topLine = c_2.b(source, R.id.top_line, "field 'topLine'");
        target.head = c_2.c(source, R.id.head, "field 'head'", CustomAngleImageView.class);
        target.nickName = c_2.c(source, R.id.nick_name, "field 'nickName'", TextView.class);
        target.rankIcon = c_2.c(source, R.id.rank_icon, "field 'rankIcon'", ImageView.class);
        target.rankText = c_2.c(source, R.id.rank_text, "field 'rankText'", TextView.class);
        target.rankProgress = c_2.c(source, R.id.rank_progress, "field 'rankProgress'", LevelView.class);
        target.allPoints = c_2.c(source, R.id.all_points, "field 'allPoints'", TextView.class);
        target.lastMonthPoints = c_2.c(source, R.id.last_month_points, "field 'lastMonthPoints'", TextView.class);
        target.allFeedback = c_2.c(source, R.id.all_feedback, "field 'allFeedback'", TextView.class);
        target.lastMonthFeedback = c_2.c(source, R.id.last_month_feedback, "field 'lastMonthFeedback'", TextView.class);
        target.nearTabLayout = c_2.c(source, R.id.near_tabLayout, "field 'nearTabLayout'", NearTabLayout.class);
        target.line2 = c_2.b(source, R.id.line2, "field 'line2'");
        target.viewPager2 = c_2.c(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    }

    @Override
    public void unbind() {
    }
}
