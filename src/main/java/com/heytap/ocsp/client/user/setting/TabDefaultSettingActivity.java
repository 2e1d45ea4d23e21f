/*
 * Lets the user choose which tab opens by default, either on the main screen or in the feedback
 * list, and stores that choice through SpUtil. onCreate reads the tabType extra and sets the
 * title, then applyDefaultTab inflates one of two radio layouts into parentPanelContainer. The
 * chosen setup method wraps that layout in a holder and checks the button for the stored value.
 * Only after that does it attach a listener, which writes each new selection back under
 * main_default_tab or feedback_default_tab.
 */
package com.heytap.ocsp.client.user.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.fenum.FeedbackTabEnum;
import com.heytap.ocsp.client.fenum.MainTabEnum;
import com.platform.oms.oauth.R;

import app.util.AccountLoader;
import app.util.SpUtil;

/**
 * 主页或反馈列表的默认tab设置页
 *
 */
@SuppressLint("NonConstantResourceId")
public class TabDefaultSettingActivity extends BaseActivity {

    /**
     * Container that receives the single radio layout inflated by setupMainTab or
     * setupFeedbackTab.
     */
    @BindView(R.id.parentPanelContainer)
    FrameLayout parentPanelContainer;

    /**
     * Set once in onCreate from the intent extra, and 1 when the extra is absent.
     */
    private int tabType;

    /**
     * Each holder is assigned only by its own setup method, and applyDefaultTab calls at most one
     * of them, so at most one holder is non-null.
     */
    MainViewHolder mainViewHolder;
    FeedbackViewHolder feedbackViewHolder;

    // tabType: 1 为主页tab，2 为反馈tab
    private void applyDefaultTab() {
        // Values other than 1 and 2 inflate no layout, which leaves the container empty under the
        // feedback title.
        if (tabType == 1) {
            setupMainTab();
        } else if (tabType == 2) {
            setupFeedbackTab();
        }
    }

    private void setupFeedbackTab() {
        // Passing the container with attachToRoot false gives the view layout params for that
        // container; the next line then attaches it.
        View subViewLayout = LayoutInflater.from(this).inflate(R.layout.activity_tab_default_setting, parentPanelContainer, false);
        parentPanelContainer.addView(subViewLayout);

        feedbackViewHolder = new FeedbackViewHolder(subViewLayout);
        // Reads the stored status id, or -1 when nothing has been saved yet.
        int defaultTab = SpUtil.getInt(this, "feedback_default_tab", -1);
        if (defaultTab == FeedbackTabEnum.FEEDBACK_STATUS_DRAFT.statusId) {
            feedbackViewHolder.feedbackTabDraft.setChecked(true);
        } else if (defaultTab == FeedbackTabEnum.FEEDBACK_STATUS_SUBMITTING.statusId) {
            feedbackViewHolder.feedbackTabSubmitting.setChecked(true);
        } else if (defaultTab == FeedbackTabEnum.FEEDBACK_STATUS_DEALING.statusId) {
            feedbackViewHolder.feedbackTabDealing.setChecked(true);
        } else if (defaultTab == FeedbackTabEnum.FEEDBACK_STATUS_VALID.statusId) {
            feedbackViewHolder.feedbackTabValid.setChecked(true);
        } else if (defaultTab == FeedbackTabEnum.FEEDBACK_STATUS_INVALID.statusId) {
            feedbackViewHolder.feedbackTabInvalid.setChecked(true);
        } else {
            // Every value not matched above, including -1, checks the audit button.
            feedbackViewHolder.feedbackTabAudit.setChecked(true);
        }

        // Attached only after the stored value is restored above, so that initial check does not
        // trigger a save.
        feedbackViewHolder.parentPanel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            // Kept across callbacks: an id matching none of the six buttons leaves it at its
            // previous value, which is 0 before the first match, and that value is still saved.
            int selectedTab;

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == feedbackViewHolder.feedbackTabDraft.getId()) {
                    selectedTab = FeedbackTabEnum.FEEDBACK_STATUS_DRAFT.statusId;
                } else if (checkedId == feedbackViewHolder.feedbackTabSubmitting.getId()) {
                    selectedTab = FeedbackTabEnum.FEEDBACK_STATUS_SUBMITTING.statusId;
                } else if (checkedId == feedbackViewHolder.feedbackTabAudit.getId()) {
                    selectedTab = FeedbackTabEnum.FEEDBACK_STATUS_AUDIT.statusId;
                } else if (checkedId == feedbackViewHolder.feedbackTabDealing.getId()) {
                    selectedTab = FeedbackTabEnum.FEEDBACK_STATUS_DEALING.statusId;
                } else if (checkedId == feedbackViewHolder.feedbackTabValid.getId()) {
                    selectedTab = FeedbackTabEnum.FEEDBACK_STATUS_VALID.statusId;
                } else if (checkedId == feedbackViewHolder.feedbackTabInvalid.getId()) {
                    selectedTab = FeedbackTabEnum.FEEDBACK_STATUS_INVALID.statusId;
                }
                // Saves on every check change, so the latest tap becomes the stored default with
                // no separate confirm step.
                SpUtil.putValues(TabDefaultSettingActivity.this, new SpUtil.KeyValue("feedback_default_tab", selectedTab));
            }
        });
    }

    private void setupMainTab() {
        // Uses a second layout that holds the five main tab buttons.
        View subViewLayout = LayoutInflater.from(this).inflate(R.layout.activity_tab_default_setting_2, parentPanelContainer, false);
        parentPanelContainer.addView(subViewLayout);

        mainViewHolder = new MainViewHolder(subViewLayout);
        // Limited accounts see only the defect and mine buttons, because the other three are
        // hidden; for all other accounts they are shown.
        if (AccountLoader.isLimitedAccount()) {
            mainViewHolder.mainTabCommunity.setVisibility(View.GONE);
            mainViewHolder.mainTabTask.setVisibility(View.GONE);
            mainViewHolder.mainTabInternal.setVisibility(View.GONE);
        } else {
            mainViewHolder.mainTabCommunity.setVisibility(View.VISIBLE);
            mainViewHolder.mainTabTask.setVisibility(View.VISIBLE);
            mainViewHolder.mainTabInternal.setVisibility(View.VISIBLE);
        }
        // Example: a stored value equal to MAIN_TAB_MINE.menuIid checks the mine button, while -1,
        // the community id or any unmatched id falls through to the community button.
        int defaultTab = SpUtil.getInt(this, "main_default_tab", -1);
        if (defaultTab == MainTabEnum.MAIN_TAB_TASK.menuIid) {
            mainViewHolder.mainTabTask.setChecked(true);
        } else if (defaultTab == MainTabEnum.MAIN_TAB_APP.menuIid) {
            mainViewHolder.mainTabInternal.setChecked(true);
        } else if (defaultTab == MainTabEnum.MAIN_TAB_FEEDBACK.menuIid) {
            mainViewHolder.mainTabDefect.setChecked(true);
        } else if (defaultTab == MainTabEnum.MAIN_TAB_MINE.menuIid) {
            mainViewHolder.mainTabMine.setChecked(true);
        } else {
            mainViewHolder.mainTabCommunity.setChecked(true);
        }

        // Set after the restore above, so restoring the stored value does not write it back.
        mainViewHolder.parentPanel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            int selectedTab;

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                if (checkId == mainViewHolder.mainTabCommunity.getId()) {
                    selectedTab = MainTabEnum.MAIN_TAB_COMMUNITY.menuIid;
                } else if (checkId == mainViewHolder.mainTabTask.getId()) {
                    selectedTab = MainTabEnum.MAIN_TAB_TASK.menuIid;
                } else if (checkId == mainViewHolder.mainTabInternal.getId()) {
                    selectedTab = MainTabEnum.MAIN_TAB_APP.menuIid;
                } else if (checkId == mainViewHolder.mainTabDefect.getId()) {
                    selectedTab = MainTabEnum.MAIN_TAB_FEEDBACK.menuIid;
                } else if (checkId == mainViewHolder.mainTabMine.getId()) {
                    selectedTab = MainTabEnum.MAIN_TAB_MINE.menuIid;
                }
                // selectedTab keeps its last value when checkId matches no button, as in the
                // feedback listener.
                SpUtil.putValues(TabDefaultSettingActivity.this, new SpUtil.KeyValue("main_default_tab", selectedTab));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This content layout must hold titleContainer and parentPanelContainer; ButterKnife.bind
        // fills the container field through the activity's binding class.
        setContentView(R.layout.activity_tab_default_setting_3);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.titleContainer);
        Intent intent = getIntent();
        // Without an intent there is no tabType to read, so the activity closes before setting a
        // title.
        if (intent == null) {
            finish();
            return;
        }
        tabType = intent.getIntExtra("tabType", 1);
        // Only tabType 1 gets the main tab title; every other value shows the feedback title.
        setTitleRes(tabType == 1 ? R.string.mine_main_tab_setting : R.string.mine_feedback_tab_setting,
                TitleBarEnum.NORMAL);
        applyDefaultTab();
    }

    /**
     * Holds the radio group and five buttons of the main tab layout; it is created directly on the
     * inflated view rather than by an adapter.
     */
    @SuppressLint("NonConstantResourceId")
    static class MainViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.parentPanel)
        RadioGroup parentPanel;

        @BindView(R.id.mainTabCommunity)
        RadioButton mainTabCommunity;
        @BindView(R.id.mainTabTask)
        RadioButton mainTabTask;
        @BindView(R.id.mainTabInternal)
        RadioButton mainTabInternal;
        @BindView(R.id.mainTabDefect)
        RadioButton mainTabDefect;
        @BindView(R.id.mainTabMine)
        RadioButton mainTabMine;

        public MainViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields from itemView through the matching binding class, which
            // throws if a required view is missing.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the radio group and six status buttons of the feedback tab layout, created directly on
     * the inflated view.
     */
    @SuppressLint("NonConstantResourceId")
    static class FeedbackViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.parentPanel)
        RadioGroup parentPanel;

        @BindView(R.id.feedbackTabDraft)
        RadioButton feedbackTabDraft;
        @BindView(R.id.feedbackTabSubmitting)
        RadioButton feedbackTabSubmitting;
        @BindView(R.id.feedbackTabAudit)
        RadioButton feedbackTabAudit;
        @BindView(R.id.feedbackTabDealing)
        RadioButton feedbackTabDealing;
        @BindView(R.id.feedbackTabValid)
        RadioButton feedbackTabValid;
        @BindView(R.id.feedbackTabInvalid)
        RadioButton feedbackTabInvalid;

        public FeedbackViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
