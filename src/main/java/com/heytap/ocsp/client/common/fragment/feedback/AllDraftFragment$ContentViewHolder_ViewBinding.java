/*
 * Sets the holder's tab bar and pager fields from an inflated view by id and type.
 * ButterKnife.bind in the holder's constructor finds this class by name and runs this constructor.
 */
package com.heytap.ocsp.client.common.fragment.feedback;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class AllDraftFragment$ContentViewHolder_ViewBinding implements Unbinder {
    public AllDraftFragment$ContentViewHolder_ViewBinding(AllDraftFragment.ContentViewHolder contentViewHolder, View view) {
        // If the id is missing or the view has another type, this fails with an exception that
        // names the field.
        contentViewHolder.nearTabLayout = Utils.findRequiredViewAsType(view, R.id.near_tab_layout, "field 'nearTabLayout'", NearTabLayout.class);
        contentViewHolder.viewPager2 = Utils.findRequiredViewAsType(view, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    }

    @Override
    public void unbind() {
    }
}
