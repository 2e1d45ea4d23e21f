/*
 * Shows a four-page introduction in a ViewPager2 with a page indicator, then moves on to the
 * privacy announcement. onCreate inflates the layout and binds the views. initPages then builds
 * the page list, sets it on the adapter and sizes the indicator to match. A page-change callback
 * forwards scroll events to the indicator and, on the last page, swaps the indicator for the go
 * button. Clicking go starts the privacy screen and finishes this one.
 */
package com.heytap.ocsp.client.common.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.NearPageIndicator;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.GuideBean;
import com.heytap.ocsp.client.common.adapter.GuideAdapter;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import app.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class GuideActivity extends BaseActivity {

    @BindView(R.id.indicator)
    NearPageIndicator indicator;

    @BindView(R.id.viewPager)
    ViewPager2 viewPager;

    @BindView(R.id.go)
    ShapeTextView go;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Must come after setContentView, since binding looks the ids up in the inflated layout
        // and throws if they are absent.
        ButterKnife.bind(this);
        // 设置viewPager
        initPages();
    }

    private void initPages() {
        GuideAdapter adapter = new GuideAdapter(this);
        // 数据
        List<GuideBean> data = new ArrayList<>();
        // The pages are fixed: indexes 0 to 3 each get their own drawable, title and text, with
        // the final else covering index 3.
        for (int i = 0; i < 4; i++) {
            GuideBean guideBean = new GuideBean();
            if (i == 0) {
                guideBean.setDrawable(R.drawable.drawable_06aa);
                guideBean.setTitle(R.string.string_0421);
                guideBean.setText(R.string.string_0425);
            } else if (i == 1) {
                guideBean.setDrawable(R.drawable.drawable_06ab);
                guideBean.setTitle(R.string.string_0422);
                guideBean.setText(R.string.string_0426);
            } else if (i == 2) {
                guideBean.setDrawable(R.drawable.drawable_06ac);
                guideBean.setTitle(R.string.string_0423);
                guideBean.setText(R.string.string_0427);
            } else {
                guideBean.setDrawable(R.drawable.drawable_06ad);
                guideBean.setTitle(R.string.string_0424);
                guideBean.setText(R.string.string_0428);
            }
            data.add(guideBean);
        }
        adapter.setData(data);
        // The indicator's dot count is taken from data.size(), which is 4 here, so the dots match
        // the adapter's pages.
        viewPager.setAdapter(adapter);
        // 设置指示器的数据
        indicator.setDotsCount(data.size());
        // 绑定事件
        bindPageListener();
    }

    private void bindPageListener() {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int position) {
                super.onPageScrollStateChanged(position);
                indicator.onPageScrollStateChanged(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicator.onPageSelected(position);
                // Position 3 is the last of the four pages built in initPages, so changing the
                // page count means changing this constant too. Swiping back from page 3 hides go
                // again.
                if (position == 3) {
                    indicator.setVisibility(View.INVISIBLE);
                    go.setVisibility(View.VISIBLE);
                } else {
                    indicator.setVisibility(View.VISIBLE);
                    go.setVisibility(View.INVISIBLE);
                }
            }
        });
        // 绑定跳转点击事件
        go.setOnClickListener(this::onStartClick);
    }

    private void onStartClick(View view) {
        // finish() removes the guide, so pressing back from the privacy screen does not return to
        // it.
        ActivityNavigator.startPrivacyAnnouncement(this);
        finish();
    }
}
