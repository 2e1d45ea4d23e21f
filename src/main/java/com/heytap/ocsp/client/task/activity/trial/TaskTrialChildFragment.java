/*
 * Shows the trial child tasks of one type in a pull-to-refresh list and opens the matching screen
 * when a row is tapped. Items come in through setData, which keeps only those whose type equals
 * taskType. A pull-to-refresh only asks the host TaskDetailTrialActivity to reload. For type-8
 * rows the reward screen is started through activityLauncher, and its result updates that row's
 * execute status in place. newInstance sets taskType directly so that filtering works even if
 * setData runs before initList reads the arguments.
 */
package com.heytap.ocsp.client.task.activity.trial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.activity.result.contract.ActivityResultContracts;

import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.domain.resp.TrailTaskChildrenResp;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.BaseListFragment;
import app.util.ActivityNavigator;
import app.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 试用子页 模块
 */
public class TaskTrialChildFragment extends BaseListFragment {

    /**
     * Set in onCreate from getContext(); the adapter, layout manager and navigation calls all use
     * it.
     */
    Context context;
    TaskTrialChildAdapter adapter;
    /**
     * Holds the filtered items; setData clears and refills it, and initList hands it to the
     * adapter.
     */
    List<TrailTaskChildrenResp> children = new ArrayList<>();

    int taskType;
    long bizId;
    boolean canFd;
    String canFdMsg;

    /**
     * Index of the row whose reward screen was last launched; -1 means none has been launched yet.
     */
    int pendingPosition = -1;
    private ActivityResultLauncher<Intent> activityLauncher;

    public static TaskTrialChildFragment newInstance(int taskType, long bizId, boolean canFd, String canFdMsg) {
        TaskTrialChildFragment f = new TaskTrialChildFragment();
        // setData may filter before initList runs, so the type is known from here.
        f.taskType = taskType;

        Bundle args = new Bundle();
        args.putInt("taskType", taskType);
        args.putLong("bizId", bizId);
        args.putBoolean("canFd", canFd);
        args.putString("canFdMsg", canFdMsg);
        f.setArguments(args);

        return f;
    }

    /**
     * position indexes children, the same list given to the adapter. Types 4, 5, 7 and 8 each open
     * a different screen and any other type does nothing; only type 8 returns a result to
     * onRewardResult.
     */
    private void onItemClick(View view, int position) {
        TrailTaskChildrenResp data = children.get(position);
        if (data.getType() == 4) {
            //  试用任务-整机
            ActivityNavigator.startTaskTrialDetailExecuteComplex(context, data.getId());
        } else if (data.getType() == 5) {
            //  试用任务-问卷
            ActivityNavigator.startTaskDetailTrialChildQuestionnaireForResult(context, "" + data.getId(), 16);
        } else if (data.getType() == 7) {
            //  试用任务-备注
            ActivityNavigator.startTaskDetailTrialChildNote(context, "" + data.getId());
        } else if (data.getType() == 8) {
            // Remembered so onRewardResult knows which row to update.
            pendingPosition = position;
            Intent intent = new Intent(context, TaskDetailTrialChildRewardActivity.class);
            intent.putExtra(Key.TRAIL_CHILD_TASK.name(), "" + data.getId());
            activityLauncher.launch(intent);
        }
    }

    private void onRefresh(RefreshLayout layout) {
        loadData(true);
    }

    @Override
    protected void initList(SmartRefreshLayout refreshLayout, EmptyRecyclerView recyclerView) {
        // Restores the values saved by newInstance; after the fragment is recreated, these
        // arguments are the only source of them.
        Bundle args = getArguments();
        if (args != null) {
            taskType = args.getInt("taskType");
            bizId = args.getLong("bizId");
            canFd = args.getBoolean("canFd");
            canFdMsg = args.getString("canFdMsg");
        }

        refreshLayout.setEnableRefresh(true);
        // Load-more is off because setData always delivers the full list at once.
        refreshLayout.setEnableLoadMore(false);

        adapter = new TaskTrialChildAdapter(context);
        adapter.setConfig(canFd, canFdMsg, bizId);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // Shows any items that setData filtered before the adapter existed.
        adapter.setList(children);
        adapter.setOnItemClickListener(this::onItemClick);

        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    protected void loadData(boolean isRefresh) {
        // 提前关闭刷新
        refreshLayout.finishRefresh();
        // The cast requires the host activity to be a TaskDetailTrialActivity.
        if (ActivityUtils.isAlive(getActivity())) {
            ((TaskDetailTrialActivity) getActivity()).loadChildrenTasks();
        }
    }

    /**
     * For example, with taskType 5 and incoming types [4, 5, 5, 8], children ends up with the two
     * type-5 items. If the adapter is not built yet, the list is kept and shown later by initList.
     */
    public void setData(List<TrailTaskChildrenResp> data) {
        children.clear();
        for (int i = 0; i < data.size(); i++){
            if (data.get(i).getType() == taskType){
                children.add(data.get(i));
            }
        }
        if (adapter == null) {
            return;
        }
        adapter.setList(children);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the fragment is started.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onRewardResult);
    }

    /**
     * Does nothing unless this fragment shows type-8 items, the result carries an Intent, and a
     * row was launched. pendingPosition is not reset, so a later result reuses the last launched
     * row.
     */
    private void onRewardResult(ActivityResult result) {
        if (taskType != 8){
            return;
        }
        Intent intent = result.getData();
        if (intent == null) {
            return;
        }
        if (pendingPosition == -1) {
            return;
        }
        // A value of -1 means the extra is absent, and then the row is left unchanged.
        int executeStatus = intent.getIntExtra("executeStatus", -1);
        if (executeStatus != -1){
            // Edits the item inside the adapter's list and redraws only that row.
            adapter.getList().get(pendingPosition).setExecuteStatus(executeStatus);
            adapter.notifyItemChanged(pendingPosition);
        }
    }
}
