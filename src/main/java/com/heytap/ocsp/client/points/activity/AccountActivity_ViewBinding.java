package com.heytap.ocsp.client.points.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.platform.oms.oauth.R;

import app.binding.ViewFinder;

public class AccountActivity_ViewBinding implements Unbinder {
    public AccountActivity_ViewBinding(AccountActivity target, View source) {
        // The tab layout field is bound to the view with id bottomNavigationView; the field name
        // and the id differ.
        target.nearTabLayout = ViewFinder.findRequiredViewAsType(source,
                R.id.bottomNavigationView, "field 'nearTabLayout'", NearTabLayout.class);
        target.viewPager2 = ViewFinder.findRequiredViewAsType(source,
                R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    }
}
