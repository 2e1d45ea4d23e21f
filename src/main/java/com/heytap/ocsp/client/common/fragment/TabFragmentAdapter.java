/*
 * Feeds a pager its pages. setFragments replaces the page list and calls notifyDataSetChanged,
 * while setTitlesArr only swaps the array without notifying. Titles set after the fragments may
 * therefore not show until the next change.
 */
package com.heytap.ocsp.client.common.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments with a title each, titles and fragments paired by index.
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private String[] titlesArr = new String[0];

    public TabFragmentAdapter(FragmentManager fm) {
        // Only the visible fragment is moved to RESUMED; the others are held at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void setTitlesArr(String[] titlesArr) {
        this.titlesArr = titlesArr;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There may be fewer titles than pages. With 3 fragments and 2 titles, position 2 gets
        // null instead of an index error.
        return position < titlesArr.length ? titlesArr[position] : null;
    }
}
