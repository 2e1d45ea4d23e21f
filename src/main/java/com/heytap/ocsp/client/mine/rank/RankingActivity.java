/*
 * Shows the ranking screen, a profile area bound through ButterKnife above three ranking pages
 * that swipe horizontally in a ViewPager2, with matching tabs in nearTabLayout. onCreate hides
 * topLine, sets the title and fills tabTitles before it calls initTabs. initTabs relies on
 * tabTitles for both the page count and the tab labels. Each page is a RankingFragment created
 * with its position.
 */
package com.heytap.ocsp.client.mine.rank;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.custom.LevelView;

import tablayout.TabLayoutMediator;

import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;

public class RankingActivity extends BaseActivity {
    @BindView(R.id.top_line)
    View topLine;
    @BindView(R.id.head)
    CustomAngleImageView head;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.rank_icon)
    ImageView rankIcon;
    @BindView(R.id.rank_text)
    TextView rankText;
    @BindView(R.id.rank_progress)
    LevelView rankProgress;
    @BindView(R.id.all_points)
    TextView allPoints;
    @BindView(R.id.last_month_points)
    TextView lastMonthPoints;
    @BindView(R.id.all_feedback)
    TextView allFeedback;
    @BindView(R.id.last_month_feedback)
    TextView lastMonthFeedback;
    @BindView(R.id.near_tabLayout)
    NearTabLayout nearTabLayout;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;

    /**
     * Holds one title per ranking page in page order, and its length is the page count.
     */
    String[] tabTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);
        ButterKnife.bind(this);

        topLine.setVisibility(View.GONE);

        titleView = findViewById(R.id.toolBar);
        setTitleText("排行榜", TitleBarEnum.NORMAL);

        tabTitles = new String[]{"积分总榜", "积分月榜", "反馈量月榜"};
        initTabs();
    }

    private void initTabs() {
        // Shift the tabs and their indicator background to start 64dp from the left
        nearTabLayout.setPaddingRelative((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources().getDisplayMetrics()) - nearTabLayout.getPaddingLeft()
                , nearTabLayout.getPaddingTop(), nearTabLayout.getPaddingEnd(), 0);
        // This line runs after the padding change above, so getPaddingLeft returns the new start
        // padding. In a left-to-right layout at density 3.0 with 24px of original padding, the
        // start padding becomes 192 - 24 = 168px. The indicator value here then comes out as 192 -
        // 168 = 24px.
        nearTabLayout.setIndicatorBackgroundPaddingLeft((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources().getDisplayMetrics()) - nearTabLayout.getPaddingLeft());
        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // FragmentStateAdapter creates the fragment for each page when it is needed, passing its
        // position 0, 1 or 2 to RankingFragment.
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return RankingFragment.newInstance(position);
            }

            @Override
            public int getItemCount() {
                return tabTitles.length;
            }
        });
        // Labels each tab with the title at the same position, so the tab order matches the page
        // order.
        new TabLayoutMediator(nearTabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(NearTabLayout.Tab tab, int position) {
                tab.setText(tabTitles[position]);
            }
        }).attach();
    }
}
