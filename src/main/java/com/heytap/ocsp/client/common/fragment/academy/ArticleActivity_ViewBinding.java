/*
 * Assigns ArticleActivity's tab layout and pager fields from views under the given root;
 * findRequiredViewAsType throws when a view is absent or has another type, and unbind releases
 * nothing.
 */
package com.heytap.ocsp.client.common.fragment.academy;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.platform.oms.oauth.R;

public class ArticleActivity_ViewBinding implements Unbinder {
    public ArticleActivity_ViewBinding(ArticleActivity target, View source) {
        target.nearTabLayout = Utils.findRequiredViewAsType(source, R.id.id_0560, "field 'nearTabLayout'", NearTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
