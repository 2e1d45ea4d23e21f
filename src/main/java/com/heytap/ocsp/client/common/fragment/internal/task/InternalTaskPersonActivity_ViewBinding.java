package com.heytap.ocsp.client.common.fragment.internal.task;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearTabLayout;

import butterknife.internal.Utils;

public class InternalTaskPersonActivity_ViewBinding implements Unbinder {
  public InternalTaskPersonActivity_ViewBinding(InternalTaskPersonActivity target, View source) {
    // Both views are required, so the layout set in onCreate must contain the tab layout and the
    // pager.
    target.nearTabLayout = Utils.findRequiredViewAsType(source, 2131297632, "field 'nearTabLayout'", NearTabLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, 2131298721, "field 'viewPager2'", ViewPager2.class);
  }

  @Override
  public void unbind() {
  }
}
