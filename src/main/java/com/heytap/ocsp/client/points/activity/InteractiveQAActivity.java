/*
 * Shows a question-and-answer list in a RecyclerView wrapped in a pull-to-refresh layout, and
 * keeps a 1-based page counter and a hasMore flag for paging. Pull-to-refresh resets the page to 1
 * and ends the refresh at once; load-more advances the page while hasMore is true and otherwise
 * marks the list as finished. Rows come from InteractiveQAAdapter.
 */
package com.heytap.ocsp.client.points.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.platform.oms.oauth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 互动问答
 */
@SuppressLint("NonConstantResourceId")
public class InteractiveQAActivity extends BaseActivity {
    @BindView(R.id.q_a_recycler_view)
    RecyclerView qARecyclerView;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;


    InteractiveQAAdapter adapter;

    /**
     * Current page number, starting at 1.
     */
    private int page;

    /**
     * Starts false as a Java default, so until something sets it, load-more goes straight to the
     * no-more-data state.
     */
    boolean hasMore;

    /**
     * 重置请求参数
     */
    private void resetPage(boolean refresh) {
        // With false nothing changes, so the call from loadMore keeps the page it just
        // incremented.
        if (refresh) {
            page = 1;
        }
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        qARecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new InteractiveQAAdapter(this);
        qARecyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                resetPage(true);
                // The refresh indicator is closed right after the page is reset.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        // Initial state before any user action: page 1.
        page = 1;
        resetPage(true);
    }

    protected void loadMore() {
        if (hasMore) {
            page++;
            resetPage(false);
        } else {
            // Tells the layout to stop offering load-more.
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interactive_qa);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.fragment_title);
        bindViews(findViewById(R.id.toolbar));
        setTitleText("互动问答", TitleBarEnum.NORMAL);
        initData();
    }
}
