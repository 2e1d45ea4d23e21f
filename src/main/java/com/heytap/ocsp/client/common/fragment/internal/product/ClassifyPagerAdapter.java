/*
 * Feeds a ViewPager2 one fragment per classification entry, with page 0 always showing the
 * internal page instead of a classification list. setClassifies swaps in a new list and rebuilds
 * every page.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.heytap.ocsp.client.network.domain.resp.AppListClassifyResp;

import java.util.ArrayList;
import java.util.List;

public class ClassifyPagerAdapter extends FragmentStateAdapter {

    List<AppListClassifyResp> classifyList = new ArrayList<>();

    public ClassifyPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        // Entry 0 counts toward the page total, but its id is never read. With three entries, page
        // 0 is the internal page and pages 1 and 2 list the apps for entries 1 and 2.
        if (position == 0) {
            return InternalPageFragment.newInstance();
        } else {
            int id = classifyList.get(position).getClassifyId();
            return ClassifyAppListFragment.newInstance(id);
        }
    }

    @Override
    public int getItemCount() {
        return classifyList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setClassifies(List<AppListClassifyResp> classifies) {
        classifyList.clear();
        classifyList.addAll(classifies);
        notifyDataSetChanged();
    }
}
