/*
 * Lists one trial task's child tasks under a summary of their count, completed count and rewarded
 * points, and opens a type-specific screen when a child is tapped. The task id comes from the
 * launching intent. loadTaskChildren sends it to the task API and, on success, replaces taskList
 * and passes it to updateSummary, which fills the summary and the adapter. The same request runs
 * on creation, on pull-to-refresh, on load-more and on every restart, and each response replaces
 * the whole list.
 */
package com.heytap.ocsp.client.task.activity.trial;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.progress.NearCircleProgressBar;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TrailTaskChildrenResp;
import com.platform.oms.oauth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.ActivityNavigator;
import app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import retrofit2.Response;

/**
 * 试用实例_子任务列表
 */
@SuppressLint("NonConstantResourceId")
public class TaskTrialChildListActivity extends BaseActivity {
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;

    /**
     * 顶部汇总数据控件
     */
    @BindView(R.id.tips_text)
    TextView tipsText;
    @BindView(R.id.task_number)
    TextView taskNumber;
    @BindView(R.id.progress)
    TextView progress;
    @BindView(R.id.reward)
    TextView reward;

    /**
     * 中部列表控件
     */
    @BindView(R.id.child_task_recyclerView)
    EmptyRecyclerView childTaskRecyclerView;
    /**
     * 数据适配器，控制列表展示
     */
    private TaskTrialChildAdapter adapter;

    /**
     * 当前显示的子任务
     */
    private final List<TrailTaskChildrenResp> taskList = new ArrayList<>();

    /**
     * Created on the first tap of tipsText and reused afterwards.
     */
    PopupWindow tipsPopup;
    /**
     * 加载
     */
    @BindView(R.id.load_image)
    ImageView loadImage;
    /**
     * 加载页面显示的控件
     */
    @BindView(R.id.loading_view)
    NearCircleProgressBar loadingView;
    @BindView(R.id.load_text)
    TextView loadText;
    @BindView(R.id.loading_layout)
    LinearLayout loadingLayout;

    /**
     * 任务id，子任务请求参数
     */
    private String taskId;

    /**
     * onCreate函数，是页面的开头
     * @param savedInstanceState 可用于加载之前保持的状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must come before ButterKnife.bind, which looks up the @BindView ids in
        // the content view through TaskTrialChildListActivity_ViewBinding.
        setContentView(R.layout.task_trial_child_list);
        // 绑定注解声明的控件
        ButterKnife.bind(this);

        titleView = findViewById(R.id.title_bar);
        bindViews(findViewById(R.id.loading_layout));

        setTitleRes(R.string.trial_task_child_activity_title, TitleBarEnum.NORMAL);//设置标题

        // initRecyclerView creates the adapter that initListeners registers a click listener on.
        // Both must run before initData starts a request whose success writes into that adapter.
        initRecyclerView();
        initListeners();

        initData();//初始化数据
    }

    /**
     * 更新标题等数据
     * @param list 子任务信息列表
     */
    @SuppressLint("SetTextI18n")
    private void updateSummary(List<TrailTaskChildrenResp> list) {
        // A null list leaves the summary and the adapter as they were.
        if (list == null) {
            return;
        }

        // 子任务数量
        taskNumber.setText(String.valueOf(list.size()));

        // 完成数量
        int progressCount = 0;
        // For three children with executeStatus 1, 0, 1 and rewardedPoints 10, 0, 5, progress
        // reads "2/3" and reward reads "15".
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getExecuteStatus() == 1) {
                progressCount += 1;
            }
        }
        progress.setText(progressCount + "/" + list.size());
        // 积分
        int rewardCount = 0;
        for (int i = 0; i < list.size(); i++) {
            rewardCount += list.get(i).getRewardedPoints();
        }
        reward.setText(String.valueOf(rewardCount));
        // onChildItemClick finds the tapped child in taskList by adapter position, so the adapter
        // is given this same list in this order.
        adapter.setItems(list);
    }

    /**
     * 显示提示弹窗
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void showTipsPopup(View targetView) {
        if (tipsPopup == null) {
            tipsPopup = new PopupWindow(this);
            View contentView = LayoutInflater.from(this).inflate(R.layout.tips_dialog, null);
            // 重要!!!，用于点击区域外消失
            tipsPopup.setBackgroundDrawable(getDrawable(R.drawable.tips_bg));
            tipsPopup.setContentView(contentView);
            // The popup is half the real screen width, for example 540 px on a screen 1080 px
            // wide. showAsDropDown then anchors it below the tapped view.
            tipsPopup.setWidth(DisplayUtils.getRealScreenSize(this).x / 2);
            tipsPopup.setOutsideTouchable(true);
        }

        tipsPopup.showAsDropDown(targetView);
    }


    // 初始化RecyclerView
    @SuppressLint("ClickableViewAccessibility")
    private void initRecyclerView() {
        tipsText.setOnClickListener(this::showTipsPopup);
        childTaskRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaskTrialChildAdapter(this);
        childTaskRecyclerView.setAdapter(adapter);
    }

    /**
     * 刷新变量设置
     */
    private void initListeners() {
        // 刷新与加载更多时重新请求子任务
        swipeRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // loadTaskChildren only enqueues the request, so the refresh indicator closes
                // before the response arrives. setNoMoreData(false) re-enables load-more after a
                // refresh.
                loadTaskChildren();
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends the same request as a refresh, and its response replaces the
                // list instead of appending a page.
                loadTaskChildren();
                refreshLayout.finishLoadMore();
            }
        });

        adapter.setOnItemClickListener(this::onChildItemClick);
    }

    /**
     * 用于页面跳转
     * @param item 点击的子任务控件
     * @param position 当前的子任务位置
     */
    private void onChildItemClick(View item, int position) {
        TrailTaskChildrenResp model = taskList.get(position);
        Log.e("taskMachineChildAdapter",""+model.getType());
        // Types 4, 5, 7 and 8 open their own screens. The questionnaire is started for a result
        // with request code 16, and any other type does nothing.
        if (model.getType() == 4) {
            ActivityNavigator.startTaskTrialDetailExecuteComplex(this, model.getId());
        } else if (model.getType() == 5) {
            ActivityNavigator.startTaskDetailTrialChildQuestionnaireForResult(this, "" + model.getId(), 16);
        } else if (model.getType() == 7) {
            ActivityNavigator.startTaskDetailTrialChildNote(this, "" + model.getId());
        } else if (model.getType() == 8) {
            ActivityNavigator.startTaskDetailTrialChildReward(this, "" + model.getId());
        }

    }

    // 获取数据
    private void initData() {
        // If the extra is missing, taskId stays null and that null is passed to getChildrenList.
        taskId = getIntent().getStringExtra(Key.TASK_ID.name());
        loadTaskChildren();
    }

    // 请求子任务列表
    private void loadTaskChildren() {
        ApiFactory.createTaskApi().getChildrenList(taskId).enqueue(new ResponseCallback<List<TrailTaskChildrenResp>>(this) {
            @Override
            public void onSuccess(Response<ResponseMsg<List<TrailTaskChildrenResp>>> response, ResponseMsg<List<TrailTaskChildrenResp>> msg, List<TrailTaskChildrenResp> trailTaskChildrenResps) {
                // Clearing and refilling keeps the same list object. addAll throws
                // NullPointerException if the response data is null.
                taskList.clear();
                taskList.addAll(trailTaskChildrenResps);

                updateSummary(taskList);
            }

            // A server error leaves the previous list and summary on screen.
            @Override
            public void onServerError(int code, String message) {

            }
        });
    }


    @Override
    protected void onRestart() {
        super.onRestart();

        // Reloading here refreshes progress and points after the user returns from a child task
        // screen.
        loadTaskChildren();
    }
}
