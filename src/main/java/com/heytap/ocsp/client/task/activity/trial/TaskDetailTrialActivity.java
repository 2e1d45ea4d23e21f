/*
 * Shows one trial task: a header with the app, deadline, reward rates and progress, a four-tab
 * pager of child-task lists, a bottom-sheet rule panel, and buttons for feedback, evaluation and
 * defect upload. onCreate reads the task id and requests the task info. On success the header is
 * bound and, unless the status is 4, the tabs are built and the child tasks fetched. The child
 * tasks feed the progress and reward totals and the shared childrenList that each selected page
 * receives. Coming back to the screen reloads the child tasks, and the tab mediator is detached on
 * destroy.
 */
package com.heytap.ocsp.client.task.activity.trial;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.nearx.uikit.widget.panel.NearBottomSheetDialog;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.LocalTime;
import com.heytap.ocsp.client.defect.upload.UpLoadFileActivity;
import com.heytap.ocsp.client.defect.upload.UpLoadFileBean;
import com.heytap.ocsp.client.fenum.BusinessTypeEnum;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;
import com.heytap.ocsp.client.network.domain.resp.TrailTaskChildrenResp;
import com.heytap.ocsp.client.olc.OlcUploadHelper;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.ActivityNavigator;
import app.util.FeedbackHelper;
import app.util.HtmlImageLoader;
import app.util.ImageLoadUtils;
import app.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

import tablayout.TabLayoutMediator;

@SuppressLint("NonConstantResourceId")
public class TaskDetailTrialActivity extends BaseActivity {

    @BindView(R.id.head)
    CustomAngleImageView head;
    @BindView(R.id.tab_layout)
    NearTabLayout nearTabLayout; // TabLayout
    @BindView(R.id.view_pager_2)
    ViewPager2 viewPager2;
    @BindView(R.id.tv_title)
    TextView appTitle;  //应用名称
    @BindView(R.id.tv_task_item)
    TextView taskItem;  //任务项
    @BindView(R.id.blocking_number)
    TextView blockingNumber;
    @BindView(R.id.minor_number) // 轻微
    TextView slightNumber;
    @BindView(R.id.ordinary_number) // 一般
    TextView ordinaryNumber;
    @BindView(R.id.serious_number)
    TextView seriousNumber;
    /**
     * Filled from the bug reward's getBlock0 value in bindTaskInfo.
     */
    @BindView(R.id.repeat_number)
    TextView repeatNumber;
    @BindView(R.id.tv_end_time)
    TextView endTime; //截至时间
    @BindView(R.id.fl_bottom_view)
    FrameLayout bottomLayout;// 底部操作
    @BindView(R.id.bt_log_kit)
    ShapeTextView logKit; // 用户反馈
    @BindView(R.id.reward)
    TextView reward; // 奖励金额
    @BindView(R.id.iv_task_icon)
    AppCompatImageView taskIcon; // 任务图标
    @BindView(R.id.iv_rule_icon)
    AppCompatImageView ruleImage; // 规则说明
    @BindView(R.id.defect_layout)
    LinearLayout defectLayout;// 缺陷提交布局
    @BindView(R.id.iv_evaluation)
    AppCompatImageView evaluation;// 评价
    @BindView(R.id.ll_loading)
    LinearLayout loadingLayout; // 加载
    /**
     * Shows executed/total child tasks, set by bindProgress.
     */
    @BindView(R.id.progress_info)
    TextView progress;// 报告进度

    /**
     * Parses the task end time with this fixed pattern and the LocalTime.LOCAL_TIME locale; text
     * in any other format throws ParseException inside bindTaskInfo.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocalTime.LOCAL_TIME);

    /**
     * Indexed in step with fragments. initTabs appends to this list, so it is filled once per
     * successful task load.
     */
    List<String> tabTitles = new ArrayList<>();
    /**
     * Built in initViewPager. updateChildren and the page callback index into it by pager
     * position, so it must be filled before any child tasks arrive.
     */
    List<TaskTrialChildFragment> fragments = new ArrayList<>();
    /**
     * One list instance shared by all pages. updateChildren clears and refills it rather than
     * replacing it.
     */
    List<TrailTaskChildrenResp> childrenList = new ArrayList<>();
    /**
     * Created together with the rule panel on the first showRulePanel call.
     */
    ViewHolder panelHolder/* 面板 viewHolder */;

    private TabLayoutMediator tabMediator;
    FragmentStateAdapter pagerAdapter;
    /**
     * Created lazily and reused for every later showing.
     */
    NearBottomSheetDialog rulePanel;
    private String taskId;
    /**
     * Null until the first successful getTaskInfo; onRestart and the click handlers read it.
     */
    private TaskInfo taskInfo;

    /**
     * Holds the rule panel's text view, bound from the panel's own inflated layout rather than
     * from the activity.
     */
    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {

        @BindView(R.id.tv_rule_text)
        AppCompatTextView ruleText;

        public ViewHolder(final View panelContent) {
            ButterKnife.bind(this, panelContent);
        }
    }

    /**
     * ButterKnife.bind runs after setContentView so the bound ids resolve. The task id comes from
     * the intent extra named after Key.TASK_ID; if that extra is missing, null is passed to
     * getTaskInfo.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_detail_trial_activity);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.tb_title_bar);
        bindViews(findViewById(R.id.content_layout));
        setTitleRes(R.string.task_detail_title, TitleBarEnum.NORMAL);
        taskId = getIntent().getStringExtra(Key.TASK_ID.name());
        initData();
    }

    @Override
    protected void onDestroy() {
        // The mediator exists only if initTabs ran, which needs a successful load with a status
        // other than 4.
        if (Objects.nonNull(tabMediator)) {
            tabMediator.detach();
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Child tasks reload only when the task info has loaded and the status is not 4. That is
        // the only case in which the fragments were built, and updateChildren indexes into them.
        if (Objects.isNull(taskInfo)) {
            return;
        }
        if (4 == taskInfo.getStatus()) {
            return;
        }
        loadChildrenTasks();
    }

    @OnClick({
            R.id.bt_log_kit,
            R.id.iv_rule_icon,
            R.id.iv_evaluation,
            R.id.defect_layout
    })
    public void onClick(View v) {
        switch (v.getId()) {
            // Needs taskInfo to be loaded already. The business id is narrowed to int for the
            // navigator.
            case R.id.bt_log_kit:
                ActivityNavigator.startTrialFeedbackSubmitted(this,
                        (int) taskInfo.getBusinessId(),
                        taskId,
                        0);
                break;
            case R.id.iv_rule_icon:
                showRulePanel();
                break;
            case R.id.iv_evaluation:
                ActivityNavigator.startUserEvaluation(this, taskId);
                break;
            case R.id.defect_layout:
                onUploadClick();
            default:
        }
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // The loading view stays up until loadTaskInfo reports a result.
        showLoading();
        loadTaskInfo();
    }

    private void loadTaskInfo() {
        ApiFactory.createTaskApi()
                .getTaskInfo(taskId)
                .enqueue(new ResponseCallback<TaskInfo>(this) {

                    // HTTP and network failures show the failed load state. Server-reported errors
                    // show the empty state with the server's message instead.
                    @Override
                    public void onHttpError(int errorCode) {
                        super.onHttpError(errorCode);
                        showLoadResult(false, errorCode, null);
                    }

                    @Override
                    public void onNetworkError(Throwable t) {
                        super.onNetworkError(t);
                        showLoadResult(false, 0, t);
                    }

                    @Override
                    public void onServerError(int errorCode, String errorMsg) {
                        showEmptyState(errorMsg);
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<TaskInfo>> response, ResponseMsg<TaskInfo> respBody, TaskInfo info) {
                        // The field is set before bindTaskInfo because that method reads taskInfo
                        // as well as its argument.
                        taskInfo = info;
                        bindTaskInfo(info);
                        // 任务状态为4，展示空状态页
                        if (4 == info.getStatus()) {
                            showEmptyState(getString(R.string.task_end));
                        } else {
                            showLoadResult(true, 0, null);
                            initTabs();
                            loadChildrenTasks();
                        }
                    }
                });
    }

    /**
     * 初始化tab
     */
    private void initTabs() {
        // Title order must match the fragment order built in initViewPager, since onTabConfigured
        // looks titles up by pager position.
        tabTitles.add(getString(R.string.trial_record)); // 任务记录
        tabTitles.add(getString(R.string.task_history_report)); // 历史报告
        tabTitles.add(getString(R.string.task_my_Defect)); // 我的缺陷
        tabTitles.add(getString(R.string.task_my_suggest)); // 我的建议
        // The pager gets its adapter before the mediator is created and attached to it.
        initViewPager();
        // 设置 tabLayout
        nearTabLayout.removeAllTabs();
        nearTabLayout.setTabMode(NearTabLayout.MODE_SCROLLABLE);
        tabMediator = new TabLayoutMediator(nearTabLayout,
                viewPager2,
                this::onTabConfigured);
        tabMediator.attach();
    }

    /**
     * Callback for images tapped in the rule text. The list is cast to ArrayList for the
     * navigator, so the loader must pass an ArrayList.
     */
    private void previewImages(final List cutImageLst, final int position) {
        ActivityNavigator.startImageDetail(this, (ArrayList) cutImageLst, position);
    }

    private void onTabConfigured(final NearTabLayout.Tab tab, final int position) {
        tab.setText(tabTitles.get(position));
    }

    @SuppressLint("SetTextI18n")
    private void bindTaskInfo(final TaskInfo info) {
        if (Objects.isNull(info)) {
            return;
        }
        // The EAR business type relabels the feedback button. A task that cannot do fd gets a
        // light grey fill, with refreshShape called after the colour change.
        if (taskInfo.getBizId() == BusinessTypeEnum.EAR.type) {
            logKit.setText(R.string.the_ear_feedback_text);
        }
        // 任务是否可进行fd
        if (!taskInfo.isCanFd()) {
            logKit.setSolidColor(getColor(R.color.color_F5F5F5));
            logKit.refreshShape();
        }
        // 应用图标
        ImageLoadUtils.loadImage(info.getAppIconUrl(), head);
        // 名称
        appTitle.setText(info.getName());
        taskItem.setText(String.valueOf(info.getChildrenNum()));
        // Status 4 shows the finished label, and a null end time shows the forever label.
        // Otherwise the parsed date goes through FeedbackHelper.formatRemainingTime. A parse
        // failure prints the trace and leaves the previous text in place.
        if (4 == info.getStatus()) {
            endTime.setText(R.string.task_finished_text);
        } else {
            if (Objects.nonNull(info.getEndTime())) {
                try {
                    Date endDate = dateFormat.parse(info.getEndTime());
                    // A null parse result falls back to the current time.
                    if (Objects.isNull(endDate)) {
                        endDate = new Date();
                    }
                    // 格式化本地时间
                    endTime.setText(FeedbackHelper.formatRemainingTime(this, endDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                endTime.setText(R.string.task_long_forever);
            }
        }
        // 任务子项 金额信息
        if (Objects.nonNull(info.getTaskScenario()) && Objects.nonNull(info.getTaskScenario().getBugReward())) {
            // Each amount gets one space before and two after. Without a task scenario or bug
            // reward, the previous values stay.
            slightNumber.setText(" " + info.getTaskScenario().getBugReward().getMinor() + "  ");
            ordinaryNumber.setText(" " + info.getTaskScenario().getBugReward().getOrdinary() + "  ");
            seriousNumber.setText(" " + info.getTaskScenario().getBugReward().getCritical() + "  ");
            blockingNumber.setText(" " + info.getTaskScenario().getBugReward().getBlock() + "  ");
            repeatNumber.setText(" " + info.getTaskScenario().getBugReward().getBlock0() + "  ");
        }
    }

    /**
     * Counts children with execute status 1 as done, and sums rewarded points across all children,
     * done or not. Example: three children with statuses 1, 0, 1 and points 10, 0, 5 give 2/3 and
     * a reward of 15. A null list changes nothing; an empty one shows 0/0 and 0.
     */
    @SuppressLint("SetTextI18n")
    private void bindProgress(final List<TrailTaskChildrenResp> currentDatas) {
        if (Objects.isNull(currentDatas)) {
            return;
        }

        int valid = 0;
        for (int i = 0; i < currentDatas.size(); i++) {
            if (currentDatas.get(i).getExecuteStatus() == 1) {
                valid++;
            }
        }

        progress.setText(valid + "/" + currentDatas.size());

        int amount = 0;
        for (int i = 0; i < currentDatas.size(); i++) {
            amount += currentDatas.get(i).getRewardedPoints();
        }
        reward.setText(String.valueOf(amount));
    }


    /**
     * 显示规则说明
     */
    private void showRulePanel() {
        // 显示说明
        if (Objects.isNull(rulePanel)) {
            // The panel and its text are built once, so the description shown is the one from
            // taskInfo at the first tap.
            createRulePanel();
            rulePanel.show();
        } else {
            rulePanel.show();
        }
    }

    private void createRulePanel() {
        if (Objects.isNull(rulePanel)) {
            // Inflated without a parent because the dialog provides the container through
            // setContentView.
            final View panelContent = LayoutInflater.from(this)
                    .inflate(R.layout.layout_task_rule_panel, null);
            panelHolder = new ViewHolder(panelContent);
            rulePanel = new NearBottomSheetDialog(this, R.style.TaskRulePanelStyle);
            rulePanel.setCanceledOnTouchOutside(true);
            // Skipping the collapsed state keeps the sheet from resting half open.
            rulePanel.getBehavior().setSkipCollapsed(true);
            rulePanel.setContentView(panelContent);
            rulePanel.getDragLayout().getDragView().setVisibility(View.VISIBLE);
            rulePanel.setPanelFullHeight(true);
            panelHolder.ruleText.setClickable(true);
            // LinkMovementMethod makes links in the loaded HTML clickable. HtmlImageLoader fills
            // the text from the task description and sends image taps to previewImages.
            panelHolder.ruleText.setMovementMethod(LinkMovementMethod.getInstance());
            HtmlImageLoader.loadHtmlImages(this,
                    panelHolder.ruleText,
                    taskInfo.getDescription(),
                    this::previewImages);
            // 调整动画
            rulePanel.setPanelShowDuration(200L);
            rulePanel.setPanelDismissDuration(200L);
        }
    }

    private void initViewPager() {
        // Builds four pages in tab order, with first arguments 7, 8, 4 and 5. Each page gets the
        // same business id, fd permission and fd message.
        fragments.add(TaskTrialChildFragment.newInstance(
                7,
                taskInfo.getBizId(),
                taskInfo.isCanFd(),
                taskInfo.getCanFdMsg()));
        fragments.add(TaskTrialChildFragment.newInstance(
                8,
                taskInfo.getBizId(),
                taskInfo.isCanFd(),
                taskInfo.getCanFdMsg()));
        fragments.add(TaskTrialChildFragment.newInstance(
                4,
                taskInfo.getBizId(),
                taskInfo.isCanFd(),
                taskInfo.getCanFdMsg()));
        fragments.add(TaskTrialChildFragment.newInstance(
                5,
                taskInfo.getBizId(),
                taskInfo.isCanFd(),
                taskInfo.getCanFdMsg()));
        // Returns the prebuilt fragment instances instead of creating new ones, and reports as
        // many pages as the fragments list holds.
        pagerAdapter = new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        };
        viewPager2.setAdapter(pagerAdapter);
        // A newly selected page receives the current childrenList, because updateChildren only
        // pushes data to the page on screen when the load finishes.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override public void onPageSelected(int position) {
                super.onPageSelected(position);
                fragments.get(position).setData(childrenList);
            }
        });
    }

    private void onUploadClick() {
        // Blocked with the server-supplied message when fd is not allowed. EAR tasks open the file
        // upload screen with a bean marked trial 1, description required 1 and type 12, passed
        // under the extra key upLoadFileBean. Other business types open the OLC page.
        if (!taskInfo.isCanFd()) {
            ToastUtil.showShortToast(taskInfo.getCanFdMsg());
            return;
        }
        if (taskInfo.getBizId() == BusinessTypeEnum.EAR.type) {
            final Intent intent = new Intent(this, UpLoadFileActivity.class);
            final UpLoadFileBean upLoadFileBean = new UpLoadFileBean();
            upLoadFileBean.setIsTrial(1);
            upLoadFileBean.setTaskId(taskInfo.getId());
            upLoadFileBean.setBusinessId(taskInfo.getBusinessId());
            upLoadFileBean.setRequireDesc(1);
            upLoadFileBean.setType(12);
            intent.putExtra("upLoadFileBean", upLoadFileBean);
            Log.e("upLoadFileBean", upLoadFileBean.toString());
            startActivity(intent);
        } else {
            OlcUploadHelper.openOlcPage(this);
        }
    }


    private void updateChildren(final List<TrailTaskChildrenResp> infos) {
        // 更新数据
        List<TrailTaskChildrenResp> childrenInfos = infos == null ?
                new ArrayList<>() : infos;
        childrenList.clear();
        childrenList.addAll(childrenInfos);
        // 更新当前选中项
        fragments.get(viewPager2.getCurrentItem()).setData(childrenList);
    }

    /**
     * Callable from outside as well as from onRestart, and needs the fragments to be built
     * already. On success the progress is bound before the list is updated. Server errors are
     * ignored here, so the previous data stays.
     */
    public void loadChildrenTasks() {
        ApiFactory.createTaskApi().getChildrenList(taskId)
                .enqueue(new ResponseCallback<List<TrailTaskChildrenResp>>(this) {

                    @Override
                    public void onSuccess(final Response<ResponseMsg<List<TrailTaskChildrenResp>>> response,
                                          final ResponseMsg<List<TrailTaskChildrenResp>> respBody,
                                          final List<TrailTaskChildrenResp> payload) {
                        bindProgress(payload);
                        updateChildren(payload);
                    }

                    @Override
                    public void onServerError(int errorCode, String errorMsg) {
                    }
                });
    }
}
