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

import f0.c_2;

public class InternalFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Assigns all nine ViewHolder fields from views under source, one per id. The id, the field
   * label and the class must change together when a field is renamed or retyped.
   */
  public InternalFragment$ViewHolder_ViewBinding(InternalFragment.ViewHolder target, View source) {
    target.search = c_2.c(source,R.id.search, "field 'search'", AppCompatTextView.class);
    target.nearTabLayout = c_2.c(source,R.id.nearTabLayout, "field 'nearTabLayout'", NearTabLayout.class);
    target.viewPager2 = c_2.c(source,R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.loadFrameLayout = c_2.c(source,R.id.loadFrameLayout, "field 'loadFrameLayout'", FrameLayout.class);
    target.loadingLayout = c_2.c(source,R.id.loadingLayout, "field 'loadingLayout'", LinearLayout.class);
    target.loadingView = c_2.c(source,R.id.loadingView, "field 'loadingView'", NearCircleProgressBar.class);
    target.emptyLayout = c_2.c(source,R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    target.emptyText = c_2.c(source,R.id.emptyText, "field 'emptyText'", TextView.class);
    target.goLogin = c_2.c(source,R.id.goLogin, "field 'goLogin'", AppCompatTextView.class);
  }

  /**
   * Nothing is released here, so the ViewHolder fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
