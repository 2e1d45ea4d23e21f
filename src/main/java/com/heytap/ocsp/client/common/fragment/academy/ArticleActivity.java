/*
 * Shows article categories as scrollable tabs over a ViewPager2, with one ArticleListFragment page
 * per category. onCreate binds the views and reads the requested category id from the intent extra
 * "id". loadArticleTypes then reads the categories from the local database and falls back to four
 * built-in ones when none are stored. initTabs builds the pager adapter and tab mediator through
 * setupViewPager, then jumps to the page whose id matches the requested one. The mediator created
 * there is detached again in onDestroy.
 */
package com.heytap.ocsp.client.common.fragment.academy;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.entity.ArticleTypeBean;
import com.heytap.ocsp.client.fenum.ArticleType;
import com.platform.oms.oauth.R;

import app.util.ActivityUtils;

import tablayout.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class ArticleActivity extends BaseActivity {
    @BindView(R.id.id_0560)
    NearTabLayout nearTabLayout;
    @BindView(R.id.viewpager)
    ViewPager2 viewpager;
    private TabLayoutMediator tabMediator;
    /**
     * Backing list for the pager, cleared and refilled in loadArticleTypes; this same instance is
     * what the adapter and the tab labeler read from.
     */
    private final List<ArticleTypeBean> articleTypes = new ArrayList<>();
    /**
     * Category id asked for by the caller; it is -1 when the intent has no "id" extra, and then no
     * tab matches, so the pager stays on its first page.
     */
    private int articleId;

    private void setupViewPager(List<ArticleTypeBean> types) {
        // The adapter creates a fresh ArticleListFragment for each position from the passed list,
        // so page count and order follow the list exactly.
        viewpager.setAdapter(new FragmentStateAdapter(this) {

            @Override
            public Fragment createFragment(int position) {
                return ArticleListFragment.newInstance(types.get(position));
            }

            @Override
            public int getItemCount() {
                return types.size();
            }
        });
        tabMediator = new TabLayoutMediator(nearTabLayout, viewpager, (tab, position) -> {
            // Any locale whose language code contains "zh" gets getName, every other locale gets
            // getEnName; for example "zh" shows the Chinese name and "en" the English one.
            if (Locale.getDefault().getLanguage().toLowerCase().contains("zh")) {
                tab.setText(types.get(position).getName());
            } else {
                tab.setText(types.get(position).getEnName());
            }
        });
        // attach has to come after the adapter is set, because the mediator builds its tabs from
        // the adapter's item count.
        tabMediator.attach();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_view);
        setTitleRes(R.string.string_04fb, TitleBarEnum.NORMAL);
        articleId = getIntent().getIntExtra("id", -1);
        loadArticleTypes();
    }

    private void loadArticleTypes() {
        // The database is read synchronously on the calling thread.
        List<ArticleTypeBean> articleTypeBeans = DBManager.getDaoSession().getArticleTypeBeanDao().loadAll();
        // Returns early if the activity is no longer alive, so the views of a finished activity
        // are never touched; tabMediator then stays null.
        if (!ActivityUtils.isAlive(this)) {
            return;
        }
        articleTypes.clear();
        // With a null or empty table, four default categories are built from string resources,
        // each using the same localized text as both its name and its English name, so the tab
        // label is the same in every locale.
        if (articleTypeBeans == null || articleTypeBeans.size() == 0) {
            String[] names = {
                    getString(R.string.string_0237),
                    getString(R.string.string_0238),
                    getString(R.string.string_0239),
                    getString(R.string.string_023a),
            };
            articleTypes.add(new ArticleTypeBean(ArticleType.PLATFORM_GUIDE.value, names[0], names[0], 1L));
            articleTypes.add(new ArticleTypeBean(ArticleType.BUG_EXPLORATION.value, names[1], names[1], 2L));
            articleTypes.add(new ArticleTypeBean(ArticleType.USER_EXPERIENCE.value, names[2], names[2], 3L));
            articleTypes.add(new ArticleTypeBean(ArticleType.CONTENT_QUALITY.value, names[3], names[3], 4L));

        } else {
            articleTypes.addAll(articleTypeBeans);
        }
        initTabs(articleTypes);
    }

    private void initTabs(List<ArticleTypeBean> types) {
        setupViewPager(types);
        // Scrollable mode lets the tabs run wider than the screen instead of being squeezed.
        nearTabLayout.setTabMode(NearTabLayout.MODE_SCROLLABLE);
        // Picks the first category whose id equals articleId; for example ids [1, 2, 3, 4] with
        // articleId 3 select page index 2.
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).getId() == articleId) {
                viewpager.setCurrentItem(i);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Null when loadArticleTypes returned early, so nothing is detached that was never
        // attached.
        if (tabMediator != null) {
            tabMediator.detach();
        }
        super.onDestroy();
    }
}
