/*
 * Builds a tab strip with one page per article category, each page an AcademyArticleFragment for
 * its category. Categories are read from the local database through DBManager; if none are stored,
 * four defaults are used instead, with ids and order numbers 1 to 4. updateTabs sizes tabNames to
 * the category count, which the pager adapter reads as its page count, then attaches a new adapter
 * and tab mediator. notifyContent repeats this only when the database returns categories.
 */
package com.heytap.ocsp.client.common.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.heytap.nearx.uikit.NearManager;
import com.heytap.nearx.uikit.design.widget.NearTabLayoutMediator;
import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.entity.ArticleCategoryListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AcademyFragment#getInstance()} factory method to
 * create an instance of this fragment.
 */
public class AcademyFragment extends Fragment {
    public static final String TAG = "AcademyFragment";
    private View viewContent;
    private NearTabLayout mTabLayout;
    private ViewPager2 mViewPager;
    private NearTabLayoutMediator mTabLayoutMediator;
    private String[] tabNames;

    public static AcademyFragment getInstance() {
        return new AcademyFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewContent = inflater.inflate(R.layout.fragment_academy, container, false);
        mTabLayout = viewContent.findViewById(R.id.tab_layout);
        mViewPager = viewContent.findViewById(R.id.viewpager);
        List<ArticleCategoryListBean> list = DBManager.getDaoSession().getArticleCategoryListBeanDao().loadAll();

        // Fall back to the default categories when none are stored yet
        if (list == null || list.size() == 0) {
            list = new ArrayList<>();
            // i runs from 1 to 4, and each value serves as both the id and the order number of one
            // fixed label.
            for (int i = 1; i < 5; i++) {
                ArticleCategoryListBean dbcategory = new ArticleCategoryListBean();
                dbcategory.setId(i);
                if (i == 1) {
                    dbcategory.setName("平台指南");
                } else if (i == 2) {
                    dbcategory.setName("BUG探索");
                } else if (i == 3) {
                    dbcategory.setName("用户体验");
                } else {
                    dbcategory.setName("内容质量");
                }
                dbcategory.setOrderNumber(i);
                list.add(dbcategory);
            }
        }
        updateTabs(0, list);

        return viewContent;
    }

    /**
     * An empty result keeps the current tabs, so the defaults stay in place until real categories
     * are stored.
     */
    public void notifyContent() {
        List<ArticleCategoryListBean> list = DBManager.getDaoSession().getArticleCategoryListBeanDao().loadAll();
        if (list != null && list.size() != 0) {
            updateTabs(0, list);
        }
    }

    private void updateTabs(int mode, List<ArticleCategoryListBean> articleCategoryListBeans) {
        // Only its length is used, as the pager's item count; the slots stay null and tab titles
        // come from the category names.
        tabNames = new String[articleCategoryListBeans.size()];

        // Set above the category count, so ViewPager2 keeps every category page instead of
        // recreating pages while swiping.
        mViewPager.setOffscreenPageLimit(articleCategoryListBeans.size() + 1);

        changeTab(articleCategoryListBeans);
        mTabLayout.setTabMode(mode);
        mTabLayout.setTabTextSize(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        // Example: at density 3, 64dp is 192px; with 48px already on the left, the start padding
        // and indicator offset both become 144px.
        if (NearManager.INSTANCE.isTheme2() && mode == 0) {
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources()
                    .getDisplayMetrics());
            int currentPadding = mTabLayout.getPaddingLeft();
            mTabLayout.setPaddingRelative(padding - currentPadding, mTabLayout.getPaddingTop(),
                    mTabLayout.getPaddingEnd(), mTabLayout.getPaddingBottom());
            mTabLayout.setIndicatorBackgroundPaddingLeft(padding - currentPadding);
        }
        mTabLayout.removeAllButtons(mode);

    }


    private void changeTab(List<ArticleCategoryListBean> articleCategoryListBeans) {
        // A new adapter is built on each update, so the page count and categories match the list
        // just passed in.
        mViewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                Fragment fragment = new AcademyArticleFragment();
                Bundle bundle = new Bundle();
                // Uses the same key that AcademyArticleFragment.onCreate reads, giving the same
                // bundle that its getInstance builds.
                bundle.putSerializable("articleCategoryListBean", articleCategoryListBeans.get(position));
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getItemCount() {
                return tabNames.length;
            }
        });
        // Titles each tab by position with its category name; nothing is applied until attach is
        // called.
        mTabLayoutMediator = new NearTabLayoutMediator(mTabLayout, mViewPager, new NearTabLayoutMediator.OnConfigureTabCallback() {
            @Override
            public void onConfigureTab(@NonNull NearTabLayout.Tab tab, int position) {
                tab.setText(articleCategoryListBeans.get(position).getName());
            }
        });
        mTabLayoutMediator.attach();
    }
}
