/*
 * Binds the viewPager, indicator and go fields of GuideActivity by id. The viewPager and indicator
 * ids come from com.platform.oms.oauth.R, and go from the app's own R. Each lookup throws
 * IllegalStateException when the id is missing or the view's type differs.
 */
package com.heytap.ocsp.client.common.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearPageIndicator;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class GuideActivity_ViewBinding implements Unbinder {
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", NearPageIndicator.class);
    target.go = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.R.id.go, "field 'go'", ShapeTextView.class);
  }

  @Override
  public void unbind() {
  }
}
