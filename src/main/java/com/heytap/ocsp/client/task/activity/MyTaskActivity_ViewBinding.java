/*
 * Fills MyTaskActivity's tab layout, pager and loading-area fields by looking up each id under the
 * given source view and checking the view's type. The quoted field name labels the error when a
 * required view is missing or has the wrong type.
 */
package com.heytap.ocsp.client.task.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class MyTaskActivity_ViewBinding implements Unbinder {


    public MyTaskActivity_ViewBinding(MyTaskActivity target, View source) {
        target.nearTabLayout = Utils.findRequiredViewAsType(source, R.id.near_tab_layout, "field 'nearTabLayout'", NearTabLayout.class);
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
        target.loadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'loadLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
