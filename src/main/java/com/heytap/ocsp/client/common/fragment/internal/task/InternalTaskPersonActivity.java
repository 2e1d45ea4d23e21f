/*
 * Shows one task's people in two tabs, each page a TaskPersonFragment in a ViewPager2. The first
 * page uses the downloader list and the second the feedback person list. onCreate fills the two
 * tab titles, reads taskId and the starting tab from the intent, and calls loadPersonnel. On
 * success, bindPersonnel creates the pager adapter, links tabs and pages through a
 * TabLayoutMediator, and jumps to the starting tab. onDestroy detaches the mediator if one was
 * created.
 */
package com.heytap.ocsp.client.common.fragment.internal.task;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.network.domain.resp.PersonnelResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import tablayout.TabLayoutMediator;

/**
 * 内部任务-查看任务下载人员完成情况和反馈情况
 */
@SuppressLint("NonConstantResourceId")
public class InternalTaskPersonActivity extends BaseActivity {
    @BindView(R.id.id_0560)
    NearTabLayout nearTabLayout;
    @BindView(R.id.view_pager2)
    ViewPager2 viewPager2;
    /**
     * Tab titles; their count is also the pager's page count.
     */
    List<String> titles = new ArrayList<>();
    String taskId;
    /**
     * Tab to open first, capped in onCreate at the last title index.
     */
    int position;

    /**
     * 查询人员完成列表
     */
    private void loadPersonnel() {
        // Loading is shown before the request, and each outcome below replaces it with a result
        // state.
        showLoading();
        ApiFactory.createTaskApi().getInternalTestPersonnel(taskId).enqueue(new ResponseCallback<PersonnelResp>(this) {

            @Override
            public void onSuccess(Response<ResponseMsg<PersonnelResp>> response, ResponseMsg<PersonnelResp> responseMsg, PersonnelResp data) {
                bindPersonnel(data);
                showLoadResult(true, 0, null);
            }

            @Override
            public void onHttpError(int status) {
                showLoadResult(false, status, null);
            }

            @Override
            public void onServerError(int code, String msg) {
                // Server errors show the server's message through showResultState instead of
                // showLoadResult.
                showResultState(false, msg, null);
            }

            @Override
            public void onNetworkError(Throwable throwable) {
                showLoadResult(false, 0, throwable);
            }
        });
    }

    private void bindPersonnel(PersonnelResp data) {
        // Builds a new adapter on each success, capturing data for both pages.
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Page 0 gets the downloader list and every other page gets the feedback list;
                // with two titles, that other page is page 1.
                if (position == 0) {
                    return TaskPersonFragment.newInstance(data.getDownloaderList());
                } else {
                    return TaskPersonFragment.newInstance(data.getFeedbackPersonList());
                }
            }

            @Override
            public int getItemCount() {
                return titles.size();
            }
        });
        // Clears existing tabs before the mediator adds one tab per page.
        nearTabLayout.removeAllTabs();
        // Tab text comes from titles by the same position as the page.
        pagerMediator = new TabLayoutMediator(nearTabLayout, viewPager2, (tab, position) -> bindTabTitle(tab, position));
        pagerMediator.attach();
        // false jumps straight to the starting tab without a scroll animation.
        viewPager2.setCurrentItem(position, false);
    }

    private void bindTabTitle(NearTabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }

    /**
     * Kept so onDestroy can detach it; null until the first successful load.
     */
    private TabLayoutMediator pagerMediator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internal_task_person);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_view);
        setTitleRes(R.string.string_0a96, TitleBarEnum.NORMAL);
        bindViews(findViewById(R.id.loading_layout));
        // Clears titles first, so that after this they hold exactly two entries, one per page.
        titles.clear();
        titles.add(getString(R.string.string_0a4b));
        titles.add(getString(R.string.string_0a5f));
        taskId = getIntent().getStringExtra("taskId");
        position = getIntent().getIntExtra("position", 0);
        // With two titles the last index is 1, so a requested position of 2 or more falls back to
        // the first tab.
        if (position > titles.size() - 1) {
            position = 0;
        }
        loadPersonnel();
    }

    @Override
    protected void onDestroy() {
        // Detaches the mediator only if a load succeeded and created it.
        if (null != pagerMediator) {
            pagerMediator.detach();
        }
        super.onDestroy();
    }
}
