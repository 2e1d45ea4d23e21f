/*
 * Points-exchange screen with one tab per account in GlobalVariable.accountInfo, each page being
 * an AccountFragment for that position. On creation it sets up the title bar with a right-side
 * detail link and, outside overseas and trial builds, loads exchange rules through a callback. It
 * then either builds the pager from the cached account list or first loads account info behind a
 * loading state. Fragments call getRuleText to read the localized rules kept here, so until those
 * rules arrive, or in builds that skip loading them, it returns null and the fragments use their
 * own strings.
 */
package com.heytap.ocsp.client.points.activity;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.util.AccountLoader;
import app.util.ActivityNavigator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.network.domain.resp.CloudPointRuleResp;

import service.PointRuleService;
import tablayout.TabLayoutMediator;

import java.util.List;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class AccountActivity extends BaseActivity {

    @BindView(R.id.bottomNavigationView)
    NearTabLayout nearTabLayout;
    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;
    TabLayoutMediator tabMediator;
    List<CloudPointRuleResp.PointExchangeRule> exchangeRules;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_view);
        bindViews(findViewById(R.id.loading_layout));
        setTitleRes(R.string.mine_points_exchange, TitleBarEnum.RIGHT_TEXT);
        titleHolder.mainRightTitle.setText(R.string.mine_points_detail);
        titleHolder.mainRightTitle.setTextColor(getColor(R.color.theme_green));
        titleHolder.mainRightTitle.setTypeface(null, Typeface.NORMAL);
        // Rules arrive through a callback; until setExchangeRules runs, exchangeRules stays null.
        if (!Constants.IS_OVERSEA && !Constants.IS_TRIAL) {
            PointRuleService.loadExchangeRules(this,
                    this::setExchangeRules
            );
        }
        // An empty account list leaves nothing to page through, so the pager is built only after a
        // load succeeds; otherwise the cached list is used at once.
        if (GlobalVariable.accountInfo.isEmpty()) {
            requestAccountInfo();
        } else {
            setupViewPager();
        }
        bindRightTitleClick();
    }

    private void requestAccountInfo() {
        showLoading();
        AccountLoader.loadAccountInfo(this,
                this::handleAccountResult
        );
    }

    private void bindRightTitleClick() {
        titleHolder.mainRightTitle.setOnClickListener(this::onRightTitleClick);
    }

    /**
     * On success the pager is built before the loading state is cleared; on failure the pager
     * stays unbuilt and the returned json goes to the error state.
     */
    private void handleAccountResult(boolean success, String json) {
        if (success) {
            setupViewPager();
            showLoadResult(true, 0, null);
        } else {
            showResultState(false, json, null);
        }
    }

    private void onRightTitleClick(View v) {
        ActivityNavigator.startPointDetail(this);
    }

    /**
     * Labels tab i with the name of account i, the same position the adapter passes to
     * AccountFragment.newInstance, so each tab and its page describe one account.
     */
    private static void bindTabTitle(NearTabLayout.Tab tab, int position) {
        String accountName = GlobalVariable.accountInfo.get(position).getAccountName();
        tab.setText(accountName);
    }

    /**
     * Stores the callback's raw list as is; getRuleText reads it later and treats null as no
     * rules.
     */
    private void setExchangeRules(List list) {
        exchangeRules = list;
    }

    /**
     * Page count reads the shared list on every call, and each page is created from its position
     * alone, so the fragment looks its account up by index.
     */
    private void setupViewPager() {
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return AccountFragment.newInstance(position);
            }

            @Override
            public int getItemCount() {
                return GlobalVariable.accountInfo.size();
            }
        });
        // The mediator is kept in a field so onDestroy can detach it.
        tabMediator = new TabLayoutMediator(nearTabLayout, viewPager2,
                (tab, position) -> bindTabTitle(tab, position));
        tabMediator.attach();
    }

    /**
     * Returns the rule text of the first entry whose type matches, Chinese when the default
     * locale's language contains "zh" and English otherwise. It returns null when rules are not
     * loaded or no entry matches. Example: language "zh" with an entry of type 3 gives that
     * entry's ruleZh for getRuleText(3).
     */
    public String getRuleText(int type) {
        if (exchangeRules != null) {
            for (int i = 0; i < exchangeRules.size(); i++) {
                if (exchangeRules.get(i).getType() == type) {
                    String rule;
                    Locale locale = Locale.getDefault();
                    String lang = locale.getLanguage().toLowerCase();
                    if (lang.contains("zh")) {
                        rule = exchangeRules.get(i).getRuleZh();
                    } else {
                        rule = exchangeRules.get(i).getRuleEn();
                    }
                    return rule;
                }
            }
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        // The mediator exists only if setupViewPager ran, which does not happen when the account
        // load failed.
        if (tabMediator != null) {
            tabMediator.detach();
        }
        super.onDestroy();
    }
}
