/*
 * Looks up every view MainActivity uses in the given root view by resource id and writes each one
 * straight into the activity's package-visible field. ButterKnife's findRequiredViewAsType throws
 * when an id is absent or the view has a different class, and names the quoted field in that
 * error. Binding happens once, in the constructor; unbind is empty, so the fields keep their views
 * afterwards.
 */
package com.heytap.ocsp.client.common.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearBottomNavigationView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Assignments run in declaration order, so the first missing or mistyped view stops the rest
     * from being bound.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        target.goFeedback = Utils.findRequiredViewAsType(source, R.id.btn_feedback, "field 'goFeedback'", ShapeTextView.class);
        target.loadUserRoleLayout = Utils.findRequiredViewAsType(source, R.id.ll_load_user_role, "field 'loadUserRoleLayout'", FrameLayout.class);
        target.loadUserRoleProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_load_user_role, "field 'loadUserRoleProgressBar'", ProgressBar.class);
        target.loadUserRoleMessage = Utils.findRequiredViewAsType(source, R.id.tv_load_user_role, "field 'loadUserRoleMessage'", AppCompatTextView.class);
        target.switchAccount = Utils.findRequiredViewAsType(source, R.id.tv_switch_account, "field 'switchAccount'", AppCompatTextView.class);
        target.nearBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.main_bottom_navigation, "field 'nearBottomNavigationView'", NearBottomNavigationView.class);
        target.mainViewPager2 = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mainViewPager2'", ViewPager2.class);
    }

    public void unbind() {
    }
}
