/*
 * ButterKnife binding for AccountActivity: the constructor looks up the tab layout and the pager
 * in the given root view and assigns them to the activity's fields, failing if either is missing
 * or of the wrong type. unbind nulls both fields; the string names each field for the lookup's
 * failure message.
 */
package com.heytap.ocsp.client.points.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class AccountActivity_ViewBinding implements Unbinder {
    private AccountActivity target;

    public AccountActivity_ViewBinding(AccountActivity target, View source) {
        this.target = target;
        target.nearTabLayout = Utils.findRequiredViewAsType(source,
                R.id.bottomNavigationView, "field 'nearTabLayout'", NearTabLayout.class);
        target.viewPager2 = Utils.findRequiredViewAsType(source,
                R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        AccountActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call reaches this check and
        // throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nearTabLayout = null;
        target.viewPager2 = null;
    }
}
