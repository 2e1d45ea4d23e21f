/*
 * Fills ComplainActivity's view pager and tab layout fields by looking up required views by id in
 * the given source view; unbind does nothing, so the fields keep their views afterwards.
 */
package com.heytap.ocsp.client.defect.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class ComplainActivity_ViewBinding implements Unbinder {
  public ComplainActivity_ViewBinding(ComplainActivity target, View source) {
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.nearTabLayout = Utils.findRequiredViewAsType(source, R.id.nearTabLayout, "field 'nearTabLayout'", NearTabLayout.class);
  }

  @Override
  public void unbind() {
  }
}
