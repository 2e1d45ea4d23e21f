/*
 * Shows the details of one internal test task, identified by the taskId intent extra, and lets the
 * user subscribe, share and open related screens. onCreate binds the views, sizes and locks the
 * side drawer, wires the click handlers and starts loadTaskInfo; onNewIntent repeats the load for
 * a new id. A successful response for a user with access is stored in taskInfo. bindTaskInfo then
 * fills the header, reward labels and subscription icon and rebuilds the three-tab pager. Handlers
 * that need the business id or task name read taskInfo, and the subscription icon's tag carries
 * the subscribed state between bindTaskInfo and toggleSubscription.
 */
package com.heytap.ocsp.client.common.fragment.internal.task;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.ShareDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.network.domain.resp.BusinessTypeResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import app.api.ApiFactory;
import app.util.ActivityNavigator;
import app.util.DisplayUtils;
import app.util.ImageLoadUtils;
import app.util.ShareHelper;
import app.util.SpUtil;
import app.util.ToastUtil;

import app.network.callback.ResponseCallback;

import tablayout.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 内部任务详情
 */
@SuppressLint("NonConstantResourceId")
public class InternalTaskDetailActivity extends BaseActivity {

    @BindView(R.id.app_image)
    AppCompatImageView appImage;

    @BindView(R.id.app_name)
    AppCompatTextView appName;

    @BindView(R.id.time)
    AppCompatTextView time;

    @BindView(R.id.download_num)
    AppCompatTextView downloadNum;

    @BindView(R.id.version)
    AppCompatTextView version;

    @BindView(R.id.subscription_image)
    AppCompatImageView subscriptionImage;

    @BindView(R.id.drawer_image)
    AppCompatImageView drawerImage;

    @BindView(R.id.download_person_num)
    TextView downloadPersonNum;

    @BindView(R.id.feedback_person)
    TextView feedbackPerson;

    @BindView(R.id.feedback_num)
    TextView feedbackNum;

    @BindView(R.id.title)
    AppCompatTextView title;

    @BindView(R.id.download_person_num_layout)
    LinearLayout downloadPersonNumLayout;

    @BindView(R.id.feedback_person_layout)
    LinearLayout feedbackPersonLayout;

    @BindView(R.id.feedback_num_layout)
    LinearLayout feedbackNumLayout;

    @BindView(R.id.slight_number)
    TextView slightNumber;

    @BindView(R.id.ordinary_number)
    TextView ordinaryNumber;

    @BindView(R.id.serious_number)
    TextView seriousNumber;

    @BindView(R.id.blocking_number)
    TextView blockingNumber;

    @BindView(R.id.repeat_number)
    TextView repeatNumber;

    @BindView(R.id.high_text)
    TextView highText;

    @BindView(R.id.middle_text)
    TextView middleText;

    @BindView(R.id.low_text)
    TextView lowText;

    @BindView(R.id.repeat_text)
    TextView repeatText;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.drawer_content)
    LinearLayout drawerContent;

    @BindView(R.id.history_task_layout)
    LinearLayout historyTaskLayout;

    @BindView(R.id.feedback_layout)
    LinearLayout feedbackLayout;

    @BindView(R.id.person_layout)
    LinearLayout personLayout;

    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;

    @BindView(R.id.near_tab_layout)
    NearTabLayout nearTabLayout;

    /**
     * tabTitles and fragments are kept in matching order: the title at index i labels the page
     * built from the fragment at index i.
     */
    List<String> tabTitles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * Stays null until a load succeeds for a user with access to the task.
     */
    private BusinessTypeResp taskInfo;

    /**
     * Read from the "taskId" extra and passed on to the person, feedback and share screens.
     */
    String taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.internal_activity_task_detail);
        // Binding must come before setupDrawer and bindListeners, because both dereference the
        // bound views.
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_bar);
        bindViews(findViewById(R.id.scroll_view));
        setTitleRes(R.string.title_link, TitleBarEnum.RIGHT_ICON);
        // Null if the extra is absent; it is still passed to the request unchanged.
        taskId = getIntent().getStringExtra("taskId");
        setupDrawer();
        bindListeners();
        // Loading is shown before the request starts; the callbacks in loadTaskInfo then report
        // the outcome through showLoadResult or showResultState.
        showLoading();
        loadTaskInfo(taskId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads for the id in the new intent; the earlier taskInfo stays in place until a new
        // response replaces it.
        taskId = intent.getStringExtra("taskId");
        showLoading();
        loadTaskInfo(taskId);
    }

    /**
     * Fetches the task asynchronously and routes each outcome to a result state. Null data or a
     * server error shows a failure message, an HTTP error passes its code, and a network error
     * passes code 0 with the throwable. Only a response for a user with access is stored and
     * bound.
     */
    private void loadTaskInfo(final String taskId) {
        ApiFactory.createTaskApi().getInternalTestTaskInfo(taskId)
                .enqueue(new ResponseCallback<BusinessTypeResp>(this) {
                    @Override
                    public void onSuccess(final Response<ResponseMsg<BusinessTypeResp>> response, final ResponseMsg<BusinessTypeResp> msg, final BusinessTypeResp resp) {
                        if (resp == null) {
                            showResultState(false, getString(R.string.view_failure_content_error_hint), null);
                            return;
                        }
                        // Only when the user has access is the response stored; otherwise taskInfo
                        // keeps its previous value.
                        if (resp.isUserJurisdiction()) {
                            taskInfo = resp;
                            bindTaskInfo();
                            showLoadResult(true, 0, null);
                        } else {
                            // Without access the title is blanked. The "show_org" preference then
                            // picks the error view: a value of 1 shows the server's description,
                            // while an unset preference (default 0) or any other value shows the
                            // fixed error state.
                            setTitleText("", TitleBarEnum.NORMAL);
                            if (SpUtil.getInt(OCSPApplication.getInstance(), "show_org", 0) == 1) {
                                showResultState(false, resp.getBusinessPmDesc(), null);
                            } else {
                                showErrorState(40000);
                            }
                        }
                    }

                    @Override
                    public void onHttpError(final int httpCode) {
                        showLoadResult(false, httpCode, null);
                    }

                    @Override
                    public void onNetworkError(final Throwable t) {
                        showLoadResult(false, 0, t);
                    }

                    @Override
                    public void onServerError(final int retCode, final String message) {
                        showResultState(false, message, null);
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void bindTaskInfo() {
        // Guards against being called before a response for a user with access has been stored.
        if (taskInfo == null) {
            return;
        }
        ImageLoadUtils.loadImage(taskInfo.getBusinessIconUrl(), appImage);
        appName.setText(taskInfo.getBusinessName());
        time.setText(taskInfo.getTaskStartDate());
        downloadNum.setText(String.valueOf(taskInfo.getTaskDownloadNum()));
        version.setText(taskInfo.getTaskVersion());
        // Counts are joined to unit strings, so 12 downloaders becomes "12" followed by the
        // general_people text.
        downloadPersonNum.setText(taskInfo.getTaskDownloaderNum() + getString(R.string.general_people));
        feedbackPerson.setText(taskInfo.getFeedbackUv() + getString(R.string.general_people));
        feedbackNum.setText(taskInfo.getDefectNum() + getString(R.string.general_number));
        // Reward labels are updated only when both the scenario and its bug reward exist;
        // otherwise they keep whatever text they had.
        if (taskInfo.getTaskScenario() != null && taskInfo.getTaskScenario().getBugReward() != null) {
            // Each value is padded with one leading and two trailing spaces, so 5 is shown as " 5
            // ".
            slightNumber.setText(" " + taskInfo.getTaskScenario().getBugReward().getMinor() + "  ");
            ordinaryNumber.setText(" " + taskInfo.getTaskScenario().getBugReward().getOrdinary() + "  ");
            seriousNumber.setText(" " + taskInfo.getTaskScenario().getBugReward().getCritical() + "  ");
            blockingNumber.setText(" " + taskInfo.getTaskScenario().getBugReward().getBlock() + "  ");
            repeatNumber.setText(" " + taskInfo.getTaskScenario().getBugReward().getBlock0() + "  ");
            highText.setText(" " + taskInfo.getTaskScenario().getBugReward().getHigh() + "  ");
            middleText.setText(" " + taskInfo.getTaskScenario().getBugReward().getMedium() + "  ");
            lowText.setText(" " + taskInfo.getTaskScenario().getBugReward().getLow() + "  ");
            repeatText.setText(" " + taskInfo.getTaskScenario().getBugReward().getHigh0() + "  ");
        }
        subscriptionImage.setImageResource(taskInfo.isCollect() ? R.drawable.ic_already_subscription : R.drawable.ic_subscription);
        // toggleSubscription decides the direction of the next toggle from this tag, so the tag
        // must mirror isCollect here.
        subscriptionImage.setTag(taskInfo.isCollect());
        // Tabs are rebuilt on each bind so that the pages receive the latest taskInfo.
        setupTabs();
        title.setText(taskInfo.getTaskName());
    }

    /**
     * The drawer panel is three quarters of the screen width in integer arithmetic, so a
     * 1080-pixel-wide screen gives 810. Locking it closed stops an edge swipe from opening it; it
     * opens only through drawerImage's click handler.
     */
    private void setupDrawer() {
        ViewGroup.LayoutParams lp = drawerContent.getLayoutParams();
        Point screenSize = DisplayUtils.getScreenSize(this);
        lp.width = screenSize.x * 3 / 4;
        drawerContent.setLayoutParams(lp);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    private void setupTabs() {
        // Both lists are cleared first, so a repeated bind replaces the three pages instead of
        // appending three more.
        tabTitles.clear();
        tabTitles.add(getString(R.string.task_des));
        tabTitles.add(getString(R.string.general_apk));
        tabTitles.add(getString(R.string.task_info));
        fragments.clear();
        fragments.add(InternalTaskDetailDesFragment.newInstance(taskInfo));
        fragments.add(InternalTaskDetailApkDownloadFragment.newInstance(taskInfo));
        fragments.add(InternalTaskDetailInfoFragment.newInstance(taskInfo));
        // The adapter hands out the prebuilt fragments by position rather than creating new ones.
        viewPager2.setAdapter(new FragmentStateAdapter(InternalTaskDetailActivity.this) {
            @Override
            public Fragment createFragment(final int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // A limit of 2 keeps pages within two positions of the current one, which with three pages
        // keeps all of them alive.
        viewPager2.setOffscreenPageLimit(2);
        // The mediator labels each tab through bindTabTitle, so tabTitles must hold at least as
        // many entries as fragments.
        new TabLayoutMediator(nearTabLayout, viewPager2,
                (tab, position) -> bindTabTitle(tab, position)).attach();
    }

    private static void onDrawerContentClick(final View view) {

    }

    private void bindListeners() {
        drawerContent.setOnClickListener(view -> onDrawerContentClick(view));
        // The drawer is unlocked while open so it can be swiped shut, and it is locked closed
        // again once it closes, so opening it still needs the button.
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull final View drawerView) {
                super.onDrawerOpened(drawerView);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(@NonNull final View drawerView) {
                super.onDrawerClosed(drawerView);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(final int newState) {
                super.onDrawerStateChanged(newState);
            }
            @Override
            public void onDrawerSlide(@NonNull final View drawerView, final float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
            }
        });
        downloadPersonNumLayout.setOnClickListener(view -> onDownloadPersonClick(view));
        feedbackPersonLayout.setOnClickListener(view -> onFeedbackPersonClick(view));
        feedbackNumLayout.setOnClickListener(view -> onFeedbackNumClick(view));
        historyTaskLayout.setOnClickListener(view -> onHistoryClick(view));
        subscriptionImage.setOnClickListener(view -> onSubscriptionClick(view));
        drawerImage.setOnClickListener(view -> closeRightDrawer(view));
        personLayout.setOnClickListener(view -> onPersonLayoutClick(view));
        feedbackLayout.setOnClickListener(view -> onFeedbackLayoutClick(view));
    }

    private void bindTabTitle(final NearTabLayout.Tab tab, final int position) {
        tab.setText(tabTitles.get(position));
    }

    /**
     * Opens the person screen with position 0. onFeedbackPersonClick sends 1, and the drawer's
     * onPersonLayoutClick sends no position.
     */
    private void onDownloadPersonClick(final View view) {
        final Intent intent = new Intent(this, InternalTaskPersonActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("position", 0);
        startActivity(intent);
    }

    /**
     * Drawer entries close the end drawer before starting the next screen.
     */
    private void onPersonLayoutClick(final View view) {
        drawerLayout.closeDrawer(Gravity.END);
        final Intent intent = new Intent(this, InternalTaskPersonActivity.class);
        intent.putExtra("taskId", taskId);
        startActivity(intent);
    }

    private void onFeedbackLayoutClick(final View view) {
        drawerLayout.closeDrawer(Gravity.END);
        ActivityNavigator.startInternalFeedback(this, taskId);
    }

    private void onFeedbackPersonClick(final View view) {
        final Intent intent = new Intent(this, InternalTaskPersonActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("position", 1);
        startActivity(intent);
    }

    private void onFeedbackNumClick(final View view) {
        ActivityNavigator.startInternalFeedback(InternalTaskDetailActivity.this, taskId);
    }

    /**
     * The drawer is closed even when no task is loaded yet; the history screen needs the business
     * id from taskInfo.
     */
    private void onHistoryClick(final View view) {
        drawerLayout.closeDrawer(Gravity.END);
        if (taskInfo == null) {
            return;
        }
        Intent intent = new Intent(this, InternalTaskHistoryActivity.class);
        intent.putExtra("businessId", taskInfo.getBusinessId());
        startActivity(intent);
    }

    private void onSubscriptionClick(final View view) {
        // Needs taskInfo to be loaded, since the business id comes from it.
        toggleSubscription(taskInfo.getBusinessId());
    }

    /**
     * Before a task is loaded, the base class handles the icon. After loading, it opens a share
     * dialog. The link is the H5 base URL plus "task_detail?id=<taskId>&type=25", so taskId 123
     * gives "task_detail?id=123&type=25" after the base URL. The message has the task name filled
     * into task_link_message_content.
     */
    @Override
    protected void onRightIconClick(final View view) {
        if (taskInfo == null) {
            super.onRightIconClick(view);
            return;
        }
        final String url = Constants.getBaseUrlH5() + "task_detail?id=" + taskId + "&type=25";
        final String messageContent = String.format(getString(R.string.task_link_message_content), taskInfo.getTaskName());
        ShareHelper.showShareDialog(this, new ShareDialog(this),
                6, url, "", "", messageContent, "");
    }

    /**
     * On success the icon, toast text, taskInfo and tag all flip according to the tag's previous
     * value; the response data is not read. A server error shows its message as a toast.
     */
    private void toggleSubscription(final int businessId) {
        ApiFactory.createTaskApi().collectInternalTestTask(businessId).enqueue(new ResponseCallback<Object>(this) {
            @Override
            public void onSuccess(final Response<ResponseMsg<Object>> response, final ResponseMsg<Object> msg, final Object data) {
                if ((boolean) subscriptionImage.getTag()) {
                    subscriptionImage.setImageResource(R.drawable.ic_subscription);
                    ToastUtil.showShortToast(getString(R.string.toast_unsubscribe_success));
                    taskInfo.setCollect(false);
                    subscriptionImage.setTag(false);
                } else {
                    subscriptionImage.setImageResource(R.drawable.ic_already_subscription);
                    ToastUtil.showShortToast(getString(R.string.view_failure_subscribe_success));
                    taskInfo.setCollect(true);
                    subscriptionImage.setTag(true);
                }
            }

            @Override
            public void onServerError(final int retCode, final String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }

    /**
     * Opens the drawer at the end edge; it is wired to drawerImage.
     */
    private void closeRightDrawer(final View view) {
        drawerLayout.openDrawer(Gravity.END);
    }
}
