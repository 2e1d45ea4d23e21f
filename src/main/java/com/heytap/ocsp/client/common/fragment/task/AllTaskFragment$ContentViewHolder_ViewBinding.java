/*
 * Fills the seven view fields of AllTaskFragment's ContentViewHolder from the inflated task-screen
 * layout when that holder calls ButterKnife.bind. Each field is looked up by resource id and cast
 * to its declared widget type.
 */
package com.heytap.ocsp.client.common.fragment.task;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.platform.oms.oauth.R;

public class AllTaskFragment$ContentViewHolder_ViewBinding implements Unbinder {

    public AllTaskFragment$ContentViewHolder_ViewBinding(AllTaskFragment.ContentViewHolder contentViewHolder, View view) {
        // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the
        // id is missing from the layout, so a layout without any of these views fails at bind time
        // rather than leaving a null field.
        contentViewHolder.filterLayout = Utils.findRequiredViewAsType(view, R.id.filter_layout, "field 'filterLayout'", LinearLayout.class);
        contentViewHolder.orderText = Utils.findRequiredViewAsType(view, R.id.order_text, "field 'orderText'", AppCompatTextView.class);
        contentViewHolder.searchImage = Utils.findRequiredViewAsType(view, R.id.search_image, "field 'searchImage'", AppCompatImageView.class);
        contentViewHolder.viewPager2 = Utils.findRequiredViewAsType(view, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
        contentViewHolder.nearTabLayout = Utils.findRequiredViewAsType(view, R.id.id_0560, "field 'nearTabLayout'", NearTabLayout.class);
        contentViewHolder.loadingLayout = Utils.findRequiredViewAsType(view, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
        contentViewHolder.goLogin = Utils.findRequiredViewAsType(view, R.id.go_login, "field 'goLogin'", AppCompatTextView.class);
    }

    /**
     * Nothing is released here: the holder's fields keep pointing at their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
