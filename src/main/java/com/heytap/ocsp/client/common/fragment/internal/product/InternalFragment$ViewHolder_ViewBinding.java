/*
 * Fills each view field of InternalFragment.ViewHolder from a source view by resource id, checking
 * each view's type as it goes. All of the work happens in the constructor, which
 * InternalFragment.ViewHolder reaches through ButterKnife.bind, and unbind then has nothing to
 * release.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.nearx.uikit.widget.progress.NearCircleProgressBar;
import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class InternalFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Every lookup is required, so ButterKnife's Utils throws if an id is missing from the layout or
   * the view has another type; the "field '...'" text names the field in that error.
   */
  public InternalFragment$ViewHolder_ViewBinding(InternalFragment.ViewHolder target, View source) {
    target.search = Utils.findRequiredViewAsType(source,R.id.search, "field 'search'", AppCompatTextView.class);
    target.nearTabLayout = Utils.findRequiredViewAsType(source,R.id.nearTabLayout, "field 'nearTabLayout'", NearTabLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source,R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.loadFrameLayout = Utils.findRequiredViewAsType(source,R.id.loadFrameLayout, "field 'loadFrameLayout'", FrameLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source,R.id.loadingLayout, "field 'loadingLayout'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source,R.id.loadingView, "field 'loadingView'", NearCircleProgressBar.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source,R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    target.emptyText = Utils.findRequiredViewAsType(source,R.id.emptyText, "field 'emptyText'", TextView.class);
    target.goLogin = Utils.findRequiredViewAsType(source,R.id.goLogin, "field 'goLogin'", AppCompatTextView.class);
  }

  /**
   * Because unbind is empty, the ViewHolder fields keep their view references after it is called.
   */
  @Override
  public void unbind() {
  }
}
