/*
 * Lists the bugs saved in the local database and opens the detail screen for a tapped one.
 * initComponents wires the layout manager, the adapter and pull-to-refresh. refreshData reloads
 * the whole table from the DAO, sorts it and hands it to the adapter, and onResume repeats that
 * reload each time the fragment returns. Paging is not used: loadMoreData does nothing.
 */
package com.heytap.ocsp.client.defect.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.fragment.BasicListFragment;
import com.heytap.ocsp.client.common.view.EmptyRecyclerView;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.entity.BugInfo;
import com.heytap.ocsp.client.defect.sm.StateManager;
import com.heytap.ocsp.client.utils.ActivityUtil;
import app.util.ToastUtil;
import com.heytap.ocsp.uikit.floatmenu.FloatLogoMenu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalDefectFragment extends BasicListFragment {

    LocalDefectAdapter adapter;
    private List<BugInfo> bugList = new ArrayList<>();
    public static LocalDefectFragment newInstance() {
        return new LocalDefectFragment();
    }

    @Override
    protected void initComponents(SwipeRefreshLayout swipeRefreshLayout, EmptyRecyclerView rvList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        this.rvList.setLayoutManager(linearLayoutManager);
        this.adapter = new LocalDefectAdapter(bugList);
        this.rvList.setAdapter(adapter);
        this.adapter.setOnItemClickListener(new LocalDefectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (FloatLogoMenu.getInstance().isOpen()) {
                    ToastUtil.showLong(R.string.progress_feedback_raise);
                }
                // The adapter reports one-based positions, so one is subtracted to index bugList.
                // The toast is only a hint and does not stop the detail screen from opening.
                enterDefectDetail(bugList.get(position-1));
            }
        });
        // Every pull reloads the whole table; refreshData ignores the firstPage flag.
        swipeRefreshLayout.setOnRefreshListener(() -> refreshData(true));
    }

    @Override
    protected void refreshData(boolean firstPage) {
        // Empties the list the adapter still holds. The field is then pointed at a new list, so
        // the clear does not touch the new data.
        this.bugList.clear();
        try {
            this.bugList = DBManager.getDaoSession().getBugInfoDao().loadAll();
        } catch (Exception e) {
            this.bugList = new ArrayList<>();
        }
        // Ordering comes from BugInfo's own comparison, so BugInfo must be Comparable.
        Collections.sort(bugList);
        // Stops the refresh spinner whether the call came from a swipe or from onResume.
        swipeRefreshLayout.setRefreshing(false);
        this.adapter.setData(this.bugList);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected void loadMoreData() {
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshData(true);
    }

    public void enterDefectDetail(BugInfo bugInfo) {
        // The chosen bug is put in the StateManager singleton before the detail activity starts;
        // the activity also receives the bug's id.
        StateManager.getInstance().setBugInfo(bugInfo);
        ActivityUtil.startBugDetailActivity(getActivity(), bugInfo.getId(), true);
    }
}
