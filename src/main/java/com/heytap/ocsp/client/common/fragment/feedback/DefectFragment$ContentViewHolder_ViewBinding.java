/*
 * Sets all fourteen view fields of the defect screen's holder from the inflated layout, each
 * looked up by id and type. ButterKnife.bind in the holder's constructor finds this class by name.
 * Any id that is missing, or a view of the wrong type, throws an exception naming the field, so
 * every one of these views must be in the layout.
 */
package com.heytap.ocsp.client.common.fragment.feedback;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class DefectFragment$ContentViewHolder_ViewBinding implements Unbinder {
    public DefectFragment$ContentViewHolder_ViewBinding(DefectFragment.ContentViewHolder contentViewHolder, View view) {
        // The tab bar and pager come first. The filter icon opens the drawer that is bound next.
        contentViewHolder.nearTabLayout = Utils.findRequiredViewAsType(view, R.id.near_tab_layout, "field 'nearTabLayout'", NearTabLayout.class);
        contentViewHolder.filterImage = Utils.findRequiredViewAsType(view, R.id.filterImage, "field 'filterImage'", AppCompatImageView.class);
        contentViewHolder.viewPager2 = Utils.findRequiredViewAsType(view, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
        contentViewHolder.drawerLayout = Utils.findRequiredViewAsType(view, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        // The drawer's panel. DefectFragment resizes it to three quarters of the screen width.
        contentViewHolder.drawerContent = Utils.findRequiredViewAsType(view, R.id.drawer_content, "field 'drawerContent'", LinearLayout.class);
        // These three lists show the task, cloud and account filter options in DefectFragment's
        // drawer.
        contentViewHolder.taskRv = Utils.findRequiredViewAsType(view, R.id.task_rv, "field 'taskRv'", RecyclerView.class);
        contentViewHolder.cloudText = Utils.findRequiredViewAsType(view, R.id.cloud_text, "field 'cloudText'", AppCompatTextView.class);
        contentViewHolder.cloudRv = Utils.findRequiredViewAsType(view, R.id.cloud_rv, "field 'cloudRv'", RecyclerView.class);
        contentViewHolder.accountRv = Utils.findRequiredViewAsType(view, R.id.account_rv, "field 'accountRv'", RecyclerView.class);
        // These three sections wrap the filter lists. DefectFragment shows or hides the task and
        // cloud sections by user role.
        contentViewHolder.accountFilterLayout = Utils.findRequiredViewAsType(view, R.id.account_filter_layout, "field 'accountFilterLayout'", LinearLayout.class);
        contentViewHolder.taskFilterLayout = Utils.findRequiredViewAsType(view, R.id.task_filter_layout, "field 'taskFilterLayout'", LinearLayout.class);
        contentViewHolder.cloudFilterLayout = Utils.findRequiredViewAsType(view, R.id.cloud_filter_layout, "field 'cloudFilterLayout'", LinearLayout.class);
        // The confirm button commits the drawer choices. goLogin is the prompt shown only to
        // tourists.
        contentViewHolder.sure = Utils.findRequiredViewAsType(view, R.id.sure, "field 'sure'", ShapeTextView.class);
        contentViewHolder.goLogin = Utils.findRequiredViewAsType(view, R.id.goLogin, "field 'goLogin'", AppCompatTextView.class);
    }

    /**
     * unbind leaves every assigned reference in place.
     */
    @Override
    public void unbind() {
    }
}
