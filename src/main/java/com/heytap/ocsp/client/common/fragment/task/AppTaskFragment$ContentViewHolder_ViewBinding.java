/*
 * Fills the tab RecyclerView and the ViewPager2 of AppTaskFragment's view holder by resource id.
 * Each lookup throws an IllegalStateException naming the field when the view is missing; unbind
 * releases nothing.
 */
package com.heytap.ocsp.client.common.fragment.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;

public class AppTaskFragment$ContentViewHolder_ViewBinding implements Unbinder {

    public AppTaskFragment$ContentViewHolder_ViewBinding(AppTaskFragment.ContentViewHolder contentViewHolder, View view) {
        contentViewHolder.taskTypeRv = Utils.findRequiredViewAsType(view, R.id.task_type_rv, "field 'taskTypeRv'", RecyclerView.class);
        contentViewHolder.viewPager2 = Utils.findRequiredViewAsType(view, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    }

    @Override
    public void unbind() {
    }
}
